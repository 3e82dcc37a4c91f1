package kr.co.branetor.kplayer.view;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.sso.data.SSOStat;

/**
 * The member sign-in page of the sign-in server. When it signs the member in, the page goes to
 * sso://login with token_id, user_id and encstr; those are kept, the member is signed in with them
 * (auto-login) and the screen closes with RESULT_OK, or RESULT_CANCELED when that fails.
 */
public class SSOLoginActivity extends Activity {
	public static final String REDIRECT = "sso://login";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the redirect is intercepted; returning false lets the WebView load every
				// other page itself.
				if (url != null && url.startsWith(REDIRECT)) {
					onSignedIn(Uri.parse(url));
					return true;
				}
				return false;
			}
		});
		setContentView(webView);
		AppEnvironment env = AppEnvironmentFactory.getDefaultEnvironment();
		// Both parameters are URL-encoded, so the redirect's colon and slashes arrive as one
		// value.
		webView.loadUrl(env.getLoginUrl() + "?svccode=" + Uri.encode(env.getSvcCode()) + "&redirect=" + Uri.encode(REDIRECT));
	}

	private void onSignedIn(Uri uri) {
		String tokenId = uri.getQueryParameter("token_id");
		String userId = uri.getQueryParameter("user_id");
		String encStr = uri.getQueryParameter("encstr");
		// Without a token or user id nothing is stored; a missing encstr is stored as an empty
		// string.
		if (tokenId == null || userId == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		SSOStat.tokenId = tokenId;
		Setting setting = MainApp.instance.getSettings();
		setting.input("kbs_login_token", tokenId);
		setting.input("user_id", userId);
		setting.input("kbs_login_encstr", encStr != null ? encStr : "");
		MainApp.instance.getLoginManager().setAutoLogin(true);
		new AutoLoginTask().execute();
	}

	private class AutoLoginTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				HttpResultDTO<UserInfo> result = MainApp.instance.getLoginManager().ssoAutoLoginNoAsync();
				// Any exception, or a result other than RESULT_OK, finishes the screen with
				// RESULT_CANCELED, while the values stored in onSignedIn remain.
				return result != null && result.getResult() == HttpResultDTO.RESULT_OK;
			} catch (Exception e) {
				BaseLog.e(e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			setResult(ok ? RESULT_OK : RESULT_CANCELED);
			finish();
		}
	}
}
