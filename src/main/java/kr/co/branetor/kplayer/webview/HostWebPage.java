package kr.co.branetor.kplayer.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.onesignal.OneSignal;

import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.fragment.BaseFragment;

/**
 * The main content of MainActivity: an HTML5 menu page (the GNB menu named by the argument
 * "gnb_code", or the page in "outsideUrl" / "outsidePopupUrl") under a header bar. Pages ask it
 * to open another page ("WEBVIEW", address in "url") or the player ("PLAYER", handed to
 * MainActivity's player), and the app sends commands to the page through openMenu.
 */
public class HostWebPage extends BaseFragment {
	public static final String TYPE_PLAYER = "PLAYER";
	public static final String TYPE_WEBVIEW = "WEBVIEW";

	/** The header bar over the page. */
	public View headerView;
	/** The player fragment shown in this page, if any. */
	public BaseFragment playerFragment;
	/** The code of the menu shown. */
	public String menuId;

	private TextView titleView;
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(getActivity());
		headerView = titleView;
		webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		loadFromArguments(getArguments());
		return root;
	}

	private void loadFromArguments(Bundle args) {
		if (args == null) {
			return;
		}
		String popupUrl = args.getString("outsidePopupUrl");
		String outsideUrl = args.getString("outsideUrl");
		MainMenuV3 menu = findMenu(args.getString("gnb_code"));
		if (menu != null) {
			menuId = menu.getCode();
			load(menu.getName(), menu.getUrl());
		}
		if (outsideUrl != null) {
			load(null, outsideUrl);
		} else if (popupUrl != null) {
			load(args.getString("outsidePopupTitle"), popupUrl);
		}
	}

	private static MainMenuV3 findMenu(String code) {
		for (MainMenuV3 menu : AppEnvironmentFactory.getDefaultEnvironment().getGNBMenuControl()) {
			if (code == null ? menu.getUse() : code.equals(menu.getCode())) {
				return menu;
			}
		}
		return null;
	}

	private void load(String title, String url) {
		if (title != null && titleView != null) {
			titleView.setText(title);
		}
		if (url != null && webView != null) {
			webView.loadUrl(url);
		}
	}

	/** Sends a command of the app to the page's script. */
	public void openMenu(String command, String value) {
		if (webView != null && command != null) {
			webView.evaluateJavascript(command + "(" + org.json.JSONObject.quote(value == null ? "" : value) + ")", null);
		}
	}

	/** Opens a page ("WEBVIEW": title and url) or the player ("PLAYER"). */
	public void openPage(String type, Bundle args) {
		showFragment(type, args);
	}

	public void showFragment(String type, Bundle args) {
		if (TYPE_WEBVIEW.equals(type)) {
			load(args != null ? args.getString("title") : null, args != null ? args.getString("url") : null);
		} else if (TYPE_PLAYER.equals(type) && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).showMainPlayerFragment(args);
		}
	}

	/** An action a page asks for: see showFragment. */
	public void handleAction(String type, Bundle args) {
		showFragment(type, args);
	}

	/** A request a page makes: see showFragment. */
	public void handleRequest(String type, Bundle args) {
		showFragment(type, args);
	}

	/** Ties the push registration to the signed-in member. */
	public void setPushId(String userId) {
		if (userId != null && userId.length() > 0) {
			OneSignal.setExternalUserId(userId);
		} else {
			OneSignal.removeExternalUserId();
		}
	}
}
