/*
 * Hosts an HTML5 page in a WebView and connects it to the native app in both directions. The page
 * calls the "mykapp" script object with JSON commands of the form {type, value}. These open
 * players, web views, share sheets, the dialer, mail, notification settings, heart animations and
 * push registration. The app answers by running the page functions responseMykUserReady or
 * responseMykUserAction through callJavascript, prompted by intents routed into handleIntent, by
 * activity results and by finished page loads. The WebView lives in a static field, set up by
 * bindViews during onCreateView and released in onDestroyView; pageUrl, recorded as each page
 * starts, gates both bridge methods.
 */
package kr.co.branetor.kplayer.webview;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.plattysoft.leonids.ParticleSystem;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.base.BaseFragment.LoginRequiredException;
import kr.co.branetor.kplayer.base.BaseFragment2;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.widget.AlertDialogs.AlertDialogBuilder;
import kr.co.branetor.kplayer.widget.AppToast;
import kr.co.branetor.kplayer.widget.ProgressDialogs;
import kr.co.branetor.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GNB WebView
 */
public class GNBHtml5WebFragment extends BaseFragment2 implements
		MainActivity.BackListener {
	/**
	 * Being static, this is one slot shared by every instance of the fragment: whichever instance
	 * ran bindViews last owns it, and releaseWebView or onDestroy sets it back to null for all of
	 * them.
	 */
	private static VideoEnabledWebView webView;
	private View progressBar;

	private VideoEnabledWebChromeClient chromeClient;

	private RelativeLayout nonVideoLayout;
	/**
	 * Inflated without a parent and passed to the chrome client, which owns where it is shown
	 * during full-screen video.
	 */
	private View loadingView;

	private LinearLayout errorImage;

	public static boolean pageLoaded;

	public static boolean fullscreenActive;

	/**
	 * callJavascript clears this to false before every call, including calls it then drops for
	 * null input.
	 */
	public static boolean responseSent;

	/**
	 * Cached in onCreateView so bindViews can read the "url" and "option" entries without fetching
	 * the arguments again.
	 */
	private Bundle arguments;

	/**
	 * An invisible 48dp marker used as the emitter position for the "like" heart particles; it
	 * exists only when a "player" argument was passed.
	 */
	private View hiddenAnchorView;

	/**
	 * Takes the "option" argument only when it is non-empty; otherwise it keeps its previous
	 * value, which is null for a new instance.
	 */
	private String option;

	/** The page shown (onPageStarted): the script interface serves only the app's own pages. */
	private volatile String pageUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		arguments = getArguments();
		View view = inflater.inflate(R.layout.fragment_gnb_html5_webview,
				container, false);
		nonVideoLayout = (RelativeLayout) view
				.findViewById(R.id.nonVideoLayout);
		// This must be inflated before bindViews runs, because the chrome client constructor
		// receives loadingView.
		loadingView = inflater.inflate(R.layout.view_loading_video, null);

		bindViews(view);

		// The anchor is created only for a non-empty "player" argument, so in every other case
		// hiddenAnchorView stays null when a like command arrives.
		if (arguments != null && !AppUtils.isEmpty(arguments.getString("player"))) {
			hiddenAnchorView = new View(getActivity());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					AppUtils.dpToPx(48), AppUtils.dpToPx(48));
			// -1 is the value of RelativeLayout.TRUE, so both rules pin the anchor to the parent's
			// bottom-right corner; the 8dp and 58dp margins then lift it away from that corner.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			params.rightMargin = AppUtils.dpToPx(8);
			params.bottomMargin = AppUtils.dpToPx(58);
			hiddenAnchorView.setLayoutParams(params);
			hiddenAnchorView.setVisibility(View.INVISIBLE);
			nonVideoLayout.addView(hiddenAnchorView);
		}

		return view;
	}

	private void bindViews(View view) {
		progressBar = view.findViewById(R.id.progressBar);
		webView = (VideoEnabledWebView) view.findViewById(R.id.webView);
		errorImage = (LinearLayout) view.findViewById(R.id.errorimg);

		View nonVideoView = view.findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) view.findViewById(R.id.videoLayout);
		chromeClient = new VideoEnabledWebChromeClient(nonVideoView,
				videoLayout, loadingView, webView) {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {

				BaseLog.e("WebChromeClient", "onJsAlert :url = " + url);
				// The dialog is not cancelable and each button resolves the JsResult, so the
				// page's alert() call is always released by a button press.
				new AlertDialogBuilder(getActivity())
						.setTitle(R.string.alert_title)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										result.confirm();
									}
								}).setCancelable(false).create()
						.show(getActivity().getSupportFragmentManager(), "webViewAlert");
				// Returning true tells the WebView the app shows the dialog itself, so the
				// built-in alert is suppressed.
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message,
					final JsResult result) {

				BaseLog.e("WebChromeClient", "onJsConfirm : url = " + url);
				new AlertDialogBuilder(getActivity())
						.setTitle(R.string.alert_title)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										result.confirm();
									}
								})
						.setNegativeButton(android.R.string.cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										result.cancel();
									}
								}).setCancelable(false).create()
						.show(getActivity().getSupportFragmentManager(), "webViewAlert");
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Grants location to any origin that asks, with retain false, so the prompt
				// callback runs again on the next request.
				callback.invoke(origin, true, false);
			}

		};

		chromeClient.setFullscreenListener(new VideoEnabledWebChromeClient.FullscreenListener() {
			@Override
			public void onFullscreenChanged(boolean fullscreen) {
				// Entering full screen hides the status bar and keeps the screen on; leaving
				// clears both flags. On API 14 and up, the system bars are also dimmed or
				// restored.
				Window window = getActivity().getWindow();
				if (fullscreen) {
					WindowManager.LayoutParams attrs = window.getAttributes();
					attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					window.setAttributes(attrs);
					if (android.os.Build.VERSION.SDK_INT >= 14) {
						window.getDecorView().setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LOW_PROFILE);
					}
				} else {
					WindowManager.LayoutParams attrs = window.getAttributes();
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					window.setAttributes(attrs);
					if (android.os.Build.VERSION.SDK_INT >= 14) {
						window.getDecorView().setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_VISIBLE);
					}
				}

				// Sent after the window flags change, so receivers see the window already in its
				// new state.
				sendFullscreenBroadcast(fullscreen);
			}
		});

		// The clients must be set before the loadUrl below, so the first page already gets error
		// handling and pageUrl tracking.
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new GnbWebViewClient());

		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		webView.getSettings().setDomStorageEnabled(true);

		// Exposes the bridge to page script as window.mykapp; its methods run on the WebView's
		// background thread, not the UI thread.
		webView.addJavascriptInterface(new mykappJavaScriptInterface(), "mykapp");
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		try {
			// Autoplay without a user tap is allowed only above API 22; the try guards devices
			// where the setter fails.
			if (Build.VERSION.SDK_INT > 22) {
				webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 혼합 콘텐츠 호환 모드
		if (Build.VERSION.SDK_INT >= 21) {
			// On API 21 and up, HTTPS pages may still load some plain-HTTP content such as media.
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// The initial URL is loaded only if it is non-empty; without it the WebView stays blank
		// until loadUrlWithParams or the page is driven otherwise.
		if (arguments != null) {
			String url = arguments.getString("url");
			String optionString = arguments.getString("option");

			if (url != null && url.length() > 0) {
				webView.loadUrl(url);
			}

			if (optionString != null && optionString.length() > 0) {
				option = optionString;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onBack() {
		// A listener is present only after the page sent backkey "on". The first Back press is
		// then handed to the page as {"backkey":""} and the listener is dropped, so the next press
		// falls through to the activity.
		if (MainApp.instance.getMainActivity().getBackListener() != null) {
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("backkey", "");
				String info = jObj.toString();

				callJavascript(webView, "responseMykUserAction", info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MainApp.instance.getMainActivity().setBackListener(
					(MainActivity.BackListener) null);
		} else {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onDestroyView() {
		if (webView != null) {
			releaseWebView();
		}
		// Clears the layout, including the heart anchor and any comment popup views, before the
		// view hierarchy goes away.
		nonVideoLayout.removeAllViews();
		super.onDestroyView();
	}

	/**
	 * WebView 릴리즈
	 */
	private void releaseWebView() {

		// Navigating to about:blank and pausing before destroy stops page media and script before
		// the WebView is torn down.
		webView.clearHistory();
		webView.clearCache(true);
		webView.loadUrl("about:blank");
		webView.onPause();
		webView.removeAllViews();
		webView.destroyDrawingCache();
		webView.destroy();
		// After this, onDestroy finds null and skips its own teardown, so the WebView is destroyed
		// once.
		webView = null;

	}

	/**
	 * Fullscreen 브로드캐스트
	 */
	private void sendFullscreenBroadcast(boolean fullscreen) {
		if (fullscreen) {
			Intent intent = new Intent("kr.co.branetor.kplayer.onFullscreen");
			getActivity().sendBroadcast(intent);
		} else {
			Intent intent = new Intent("kr.co.branetor.kplayer.offFullscreen");
			getActivity().sendBroadcast(intent);
		}
	}

	/**
	 * 클라이언트 정보 전달용 웹으로 요청
	 */
	public void loadUrlWithParams(final String url, Map<String, String> params) {

		// Null or empty URLs are ignored and nothing is posted.
		if (url == null || url.length() <= 0) {
			return;
		}

		if (params != null) {

			String paramQuery = "?";

			for (String key : params.keySet()) {
				paramQuery = paramQuery + key + "=" + params.get(key) + "&";
			}

			final String fullparam = paramQuery;

			// Posting defers the load to the WebView's UI thread; the null check inside covers a
			// WebView released before the runnable runs.
			webView.post(new Runnable() {
				@Override
				public void run() {
					if (webView != null) {
						webView.loadUrl(url + fullparam);
					}
				}
			});
		} else {
			webView.post(new Runnable() {
				@Override
				public void run() {
					if (webView != null) {
						webView.loadUrl(url);
					}
				}
			});
		}

	}

	private static void callJavascript(final WebView view,
			final String methodName, final String params) {
		responseSent = false;

		// Missing view, name or payload drops the call silently.
		if (view == null || methodName == null || params == null) {
			return;
		}
		view.post(new Runnable() {
			@Override
			public void run() {
				if (view != null) {
					// The payload reaches the page as a quoted JS string, not an object. For
					// example, {"type":"myreturn","value":"go"} becomes
					// javascript:responseMykUserAction("{\"type\":\"myreturn\",\"value\":\"go\"}"),
					// so the page must parse it.
					view.loadUrl("javascript:" + methodName + "("
							+ JSONObject.quote(params) + ")");
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Only reached with a non-null WebView if onDestroyView did not release it first.
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (webView != null) {
			webView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (webView != null) {
			webView.onResume();
		}
		super.onResume();
	}

	public VideoEnabledWebView getWebview() {
		return webView;
	}

	public void reload() {
		if (webView != null) {
			webView.reload();
		}
	}

	/** The player plays other data: the page shows it again. */
	public void onUpdateWebData(PlayerData data) {
		reload();
	}

	/** Hands the page the answer to what the intent's action reports. */
	public void sendResponseForJS(Intent intent) {
		handleIntent(intent);
	}

	/** Leaves a full-screen video or goes back in the page; false when there is nothing to go back to. */
	public boolean onBackPressed() {
		// A full-screen video is closed first. Only when none is active does Back walk the page
		// history, and false lets the caller handle Back itself.
		if (chromeClient != null && chromeClient.onBackPressed()) {
			return true;
		}
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public void handleIntent(Intent intent) {
		String action = intent.getAction();

		// Intents without an action, or with an action not listed below, are ignored.
		if (action == null) {
			return;
		}

		// Sends {"userinfo": user info JSON} to responseMykUserReady, but only while the main
		// activity exists.
		if (action.equals("kr.co.branetor.kplayer.user_login_yn")) {

			if (MainApp.instance.getMainActivity() != null) {
				JSONObject jObj = new JSONObject();
				try {
					jObj.put("userinfo", MainApp.instance.getMainActivity()
							.getUserInfoJson());

					String info = jObj.toString();
					callJavascript(webView, "responseMykUserReady", info);
				} catch (JSONException e) {
					BaseLog.e(e);
				}
			}

		} else if (action.equals("kr.co.branetor.kplayer.continue.play")) {
			// The remaining actions each send one {type, value} pair to responseMykUserAction:
			// endevent with the episodeid extra, inlineplay with "stop", and myreturn with "go".
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("type", "endevent");
				jObj.put("value", intent.getStringExtra("episodeid"));

				String info = jObj.toString();

				callJavascript(webView, "responseMykUserAction", info);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (action.equals("kr.co.branetor.kplayer.inline.play")) {
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("type", "inlineplay");
				jObj.put("value", "stop");

				String info = jObj.toString();

				callJavascript(webView, "responseMykUserAction", info);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (action.equals("kr.co.branetor.kplayer.my.reload")) {
			JSONObject jObj = new JSONObject();
			try {
				jObj.put("type", "myreturn");
				jObj.put("value", "go");

				String info = jObj.toString();

				callJavascript(webView, "responseMykUserAction", info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Request code 6000 is the one used when the notification settings screen is opened
			// for devicepush. Both codes re-send the user info to the page.
			case 100:
			case 6000:
				handleIntent(new Intent("kr.co.branetor.kplayer.user_login_yn"));
				break;
			// The catch covers a missing main activity. The my page reloads only when the current
			// host page's menuId is "gnb_my".
			case 2844:
				try {
					HostWebPage hostWebPage = (HostWebPage) MainApp.instance
							.getMainActivity().currentFragment;
					if (hostWebPage != null
							&& !AppUtils.isEmpty(hostWebPage.menuId)) {
						if (hostWebPage.menuId.equals("gnb_my")) {
							handleIntent(new Intent(
									"kr.co.branetor.kplayer.my.reload"));
						}
					}
				} catch (NullPointerException e) {
					BaseLog.e(e);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * my K App script interface
	 */
	class mykappJavaScriptInterface {
		@JavascriptInterface
		public String requestUserAction(String url) {
			// Called by page script on a background thread. Every command is refused with ""
			// unless pageUrl passes WebViewActivity.isAppPage.
			if (!WebViewActivity.isAppPage(pageUrl)) {
				return "";
			}
			JSONObject json = null;
			// A null or empty argument skips parsing and all commands and is returned as is;
			// malformed JSON returns "".
			if (url != null && url.length() > 0) {
				try {
					json = new JSONObject(url);

				} catch (JSONException e) {
					return "";
				}
			}

			if (json != null) {
				try {
					// Both "type" and "value" are required: a missing key throws and ends in the
					// outer catch, which returns "".
					String type = json.getString("type");
					String value = json.getString("value");
					// Play types open the PLAYER fragment in the current host page. Its arguments
					// carry the type, the value and the URL that buildPlayUrl makes from them.
					if (type.equals("live") || type.equals("clip")
							|| type.equals("segment") || type.equals("vod")
							|| type.equals("bora") || type.equals("scf")) {
						Bundle args = new Bundle();
						args.putString("type", type);
						args.putString("value", value);

						String playUrl = MainApp.instance.getMainActivity()
								.buildPlayUrl(type, value);
						// For scf, a theme_yn of "y" appends "&theme_yn=y" to the play URL; any
						// other or missing value leaves it unchanged.
						if (type.equals("scf")) {
							if (AppUtils.isEmpty(json.optString("theme_yn")) == false) {
								if (json.optString("theme_yn").equals("y")) {
									playUrl = playUrl + "&theme_yn=y";
								}
							}
						}
						args.putString("url", playUrl);

						String replay = "";
						try {
							replay = json.getString("norefresh");
						} catch (JSONException e) {
							replay = "";
						}

						// The "option" argument is "y" when norefresh is "y"; otherwise it repeats
						// the play URL.
						if (replay != null && replay.equals("y")) {
							args.putString("option", replay);
						} else {
							args.putString("option", playUrl);
						}

						HostWebPage hostWebPage = (HostWebPage) MainApp.instance
								.getMainActivity().currentFragment;
						if (hostWebPage != null) {
							hostWebPage.showFragment("PLAYER", args);
						}

					} else if (type.equals("mykoutlink")) {

						try {
							// Hands the value to any app that can view it as a URI, such as a
							// browser; the error is only logged when no app can.
							Intent httpIntent = new Intent(
									Intent.ACTION_VIEW, Uri.parse(value));
							startActivity(httpIntent);
						} catch (ActivityNotFoundException ex) {
							ex.printStackTrace();
						}

					} else if (type.equals("mykinlink")) {

						// While a PLAYER fragment is attached, the link opens in a separate
						// WebViewActivity for request code 2834; otherwise it replaces the content
						// as a WEBVIEW fragment inside the host page.
						Fragment frg = getFragmentManager().findFragmentByTag(
								"PLAYER");
						if (frg != null && frg.isAdded()) {
							Intent intent = new Intent(
									GNBHtml5WebFragment.this.getActivity(),
									WebViewActivity.class);
							intent.putExtra("mode", 1);
							String title="";
							try {
								title = json.getString("title");
							} catch (JSONException e) {
							}
							intent.putExtra("title",title);
							String userinfo="";
							try {
								userinfo = json.getString("userinfo");
							} catch (JSONException e) {
							}
							// Only a userinfo of exactly "y" keeps the user info. It becomes the
							// main activity's JSON, and any other value is cleared, so the URL
							// gets no extra query.
							if(userinfo!=null&&userinfo.length()>0){
								if(userinfo.equals("y")){
									if (MainApp.instance.getMainActivity() != null) {
										userinfo= MainApp.instance.getMainActivity().getUserInfoJson().toString();
									}else{
										userinfo="";
									}
								}else{
									userinfo="";
								}
							}
							intent.putExtra("url",userinfo!=null&&userinfo.length()>0?value+ (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo): value);

							getActivity()
									.startActivityForResult(intent, 2834);
						} else {
							Bundle args = new Bundle();
							args.putInt("mode", 1);
							String title="";
							try {
								title = json.getString("title");
							} catch (JSONException e) {
							}
							args.putString("title",title);
							String userinfo="";
							try {
								userinfo = json.getString("userinfo");
							} catch (JSONException e) {
							}
							if(userinfo!=null&&userinfo.length()>0){
								if(userinfo.equals("y")){
									if (MainApp.instance.getMainActivity() != null) {
										userinfo= MainApp.instance.getMainActivity().getUserInfoJson().toString();
									}else{
										userinfo="";
									}
								}else{
									userinfo="";
								}
							}
							args.putString("url", userinfo!=null&&userinfo.length()>0?value+ (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo): value);

							HostWebPage hostWebPage = (HostWebPage) MainApp.instance
									.getMainActivity().currentFragment;
							if (hostWebPage != null) {
								hostWebPage.showFragment("WEBVIEW", args);
							}
						}

					} else if (type.equals("popup")) {
						// A popup follows the same routing and userinfo rules as mykinlink, but
						// with mode 2 and no title.
						Fragment frg = getFragmentManager().findFragmentByTag(
								"PLAYER");
						if (frg != null && frg.isAdded()) {
							Intent intent = new Intent(
									GNBHtml5WebFragment.this.getActivity(),
									WebViewActivity.class);
							intent.putExtra("mode", 2);
							String userinfo="";
							try {
								userinfo = json.getString("userinfo");
							} catch (JSONException e) {
							}
							if(userinfo!=null&&userinfo.length()>0){
								if(userinfo.equals("y")){
									if (MainApp.instance.getMainActivity() != null) {
										userinfo= MainApp.instance.getMainActivity().getUserInfoJson().toString();
									}else{
										userinfo="";
									}
								}else{
									userinfo="";
								}
							}
							intent.putExtra("url",userinfo!=null&&userinfo.length()>0?value+ (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo): value);
							getActivity()
									.startActivityForResult(intent, 2834);
							
						} else {
							Bundle args = new Bundle();
							args.putInt("mode", 2);
							
							String userinfo="";
							try {
								userinfo = json.getString("userinfo");
							} catch (JSONException e) {
							}
							if(userinfo!=null&&userinfo.length()>0){
								if(userinfo.equals("y")){
									if (MainApp.instance.getMainActivity() != null) {
										userinfo= MainApp.instance.getMainActivity().getUserInfoJson().toString();
									}else{
										userinfo="";
									}
								}else{
									userinfo="";
								}
							}
							
							args.putString("url", userinfo!=null&&userinfo.length()>0?value+ (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo): value);

							HostWebPage hostWebPage = (HostWebPage) MainApp.instance
									.getMainActivity().currentFragment;
							
							if (hostWebPage != null) {
								hostWebPage.showFragment("WEBVIEW", args);
							}

						}

					} else if (type.equals("mykshare")) {
						try {
							// The value is shared as plain text through the system chooser.
							Intent it = new Intent(Intent.ACTION_SEND);
							it.addCategory(Intent.CATEGORY_DEFAULT);
							it.putExtra(Intent.EXTRA_TEXT, value);
							it.setType("text/plain");
							startActivity(Intent.createChooser(it, "공유하기"));

						} catch (ActivityNotFoundException ex) {
							ex.printStackTrace();

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (type.equals("continueplay")) {
						// Only "on" stores on; every other value stores off. The login check in
						// getPreferences can abort the write, and that is only logged.
						if (value.equals("on")) {
							try {
								getPreferences().input("continueplay", "on");
							} catch (LoginRequiredException e) {
								BaseLog.e(e);
							}
						} else {
							try {
								getPreferences().input("continueplay", "off");
							} catch (LoginRequiredException e) {
								BaseLog.e(e);
							}
						}

					}

					else if (type.equals("backkey")) {
						// "on" registers this fragment as the activity's back listener, clearing
						// any previous one first, so the next Back reaches onBack. "off" only
						// clears it.
						if (value.equals("on")) {
							if (MainApp.instance.getMainActivity()
									.getBackListener() != null) {
								MainApp.instance.getMainActivity()
										.setBackListener(
												(MainActivity.BackListener) null);
							}
							MainApp.instance.getMainActivity().setBackListener(
									GNBHtml5WebFragment.this);

						} else if (value.equals("off")) {
							if (MainApp.instance.getMainActivity()
									.getBackListener() != null) {
								MainApp.instance.getMainActivity()
										.setBackListener(
												(MainActivity.BackListener) null);
							}

						}

					} else if (type.equals("myklogin")) {

						try {
							requestLogin();
						} catch (LoginRequiredException e) {
							e.printStackTrace();
						}

					} else if (type.equals("servicecall")) {
						// An empty value shows no dialog. Otherwise the user confirms first, and
						// the dialer is only opened with the number filled in; no call is placed.
						if (AppUtils.isEmpty(value) == false) {

							String message = "my K 고객센터 " + value
									+ " 으로 통화하시겠습니까?";
							final String number = value;

							new AlertDialogBuilder(getActivity())
									.setMessage(message)
									.setNegativeButton(R.string.quick_menu_cancel,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													dialog.dismiss();
												}
											})
									.setPositiveButton(R.string.quick_menu_ok,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													dialog.dismiss();

													Intent dial = new Intent(
															Intent.ACTION_DIAL);
													if (number.length() > 0) {
														dial.setData(Uri.parse("tel:"
																+ number));
													} else {
														dial.setData(Uri.parse("tel:0200000000"));
													}
													startActivity(dial);

												}
											}).show();

						}

					} else if (type.equals("servicemail")) {
						try {
							Intent intent = new Intent(Intent.ACTION_SEND);
							String mail = "";
							// With no value, the recipient falls back to the stored admin_email
							// preference. The body is a template prefilled with device model, OS
							// release, app name and app version.
							if (value != null && value.length() > 0) {
								mail = value;
							} else {
								mail = getPreferences().getString(
										"admin_email",
										"support@mail.example");
							}
							intent.putExtra(Intent.EXTRA_EMAIL,
											new String[] { mail });
							intent.putExtra(Intent.EXTRA_CC, "");

							String content = "\n단말기 : " + Build.MODEL
									+ "\n단말기 버전 : " + Build.VERSION.RELEASE
									+ "\nAPP 명 : " + getString(R.string.app_name)
									+ "\nAPP 버전 : " + AppUtils.getAppVersion()

									+ "\n이름 : " + "" + "\n연락처 : " + ""
									+ "\n내용 : \n";
							intent.putExtra(Intent.EXTRA_TEXT, content);
							intent.putExtra(Intent.EXTRA_SUBJECT, "");
							intent.setType("message/rfc822");
							startActivity(Intent.createChooser(intent,
									"Send mail..."));
						} catch (LoginRequiredException e) {
							e.printStackTrace();
						} catch (NullPointerException npe) {
							npe.printStackTrace();
						}
					} else if (type.equals("toast")) {
						// Empty text shows nothing.
						if (value != null && value.length() > 0) {
							AppToast.makeText(getActivity(), value,
									Toast.LENGTH_SHORT).show();
						}
					} else if (type.equals("commentpopup")) {
						if (AppUtils.isEmpty(value) == false) {
							Bundle args = new Bundle();
							args.putString("url", value);
							// The comment popup is added over the page inside nonVideoLayout. Its
							// back-stack entry lets Back remove it, and commitAllowingStateLoss
							// lets the commit go through even after the state has been saved.
							FragmentTransaction tr = getChildFragmentManager()
									.beginTransaction();
							CommentPopupFragment commentDialog = new CommentPopupFragment();
							commentDialog.setArguments(args);
							tr.add(R.id.nonVideoLayout, commentDialog);
							tr.addToBackStack(null);
							tr.commitAllowingStateLoss();
						}
					} else if (type.equals("like")) {// 하트뿅뿅

						if (AppUtils.isEmpty(value) == false) {
							// The value is the heart count: "3" launches three one-shot particles.
							int value_int = Integer.parseInt(value);
							String is_mine = "n";
							try {
								is_mine = json.getString("send");
							} catch (JSONException e) {
							}
							// A send of "y" marks the user's own like and always uses the pink
							// heart; others get one random drawable from the like_image array,
							// shared by the whole batch.
							int imageId = R.drawable.heart_pink;
							if (!is_mine.equals("y")) {
								TypedArray inImage = getResources()
										.obtainTypedArray(R.array.like_image);
								imageId = inImage.getResourceId(
										new Random().nextInt(inImage.length()),
										0);
								inImage.recycle();
							}

							for (int i = 0; i < value_int; i++) {

								final int finalImageId = imageId;
								getActivity().runOnUiThread(new Runnable() {
									public void run() {
										// Each heart is one particle living 3000 ms, launched from
										// hiddenAnchorView. It drifts with a small random
										// horizontal speed and an upward vertical speed, a light
										// acceleration, and a random starting rotation.
										new ParticleSystem(getActivity(), 1,
												finalImageId, 3000)
												.setSpeedByComponentsRange(
														-0.025f, 0.025f,
														-0.08f, -0.1f)
												.setAcceleration(0.00001f, 30)
												.setInitialRotationRange(0, 360)
												.oneShot(hiddenAnchorView, 1);
									}
								});

							}
						}
					} else if (type.equals("devicepush")) {  //디바이스 푸시 설정
						boolean push_state;// push 상태 검증 값
						// Nothing happens when notifications are already enabled; only disabled
						// notifications lead to the settings screen.
						push_state = NotificationManagerCompat
								.from(GNBHtml5WebFragment.this.getActivity())
								.areNotificationsEnabled();

						if (push_state == false) {
							// 알림 설정 화면으로 이동
							Intent intent = new Intent();

							// API 26 and up passes the package through the standard app-package
							// extra. API 21 to 25 uses the app_package and app_uid extras, and API
							// 19 opens the app details screen instead.
							if (android.os.Build.VERSION.SDK_INT >= 26) {
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra(
										"android.provider.extra.APP_PACKAGE",
										GNBHtml5WebFragment.this.getActivity()
												.getPackageName());
							} else if (android.os.Build.VERSION.SDK_INT > 25) {
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra(
										"android.provider.extra.APP_PACKAGE",
										GNBHtml5WebFragment.this.getActivity()
												.getPackageName());
							} else if (android.os.Build.VERSION.SDK_INT >= 21) {
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra(
										"app_package",
										GNBHtml5WebFragment.this.getActivity()
												.getPackageName());
								intent.putExtra(
										"app_uid",
										GNBHtml5WebFragment.this.getActivity()
												.getApplicationInfo().uid);
							} else if (android.os.Build.VERSION.SDK_INT == 19) {
								intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
								intent.addCategory(Intent.CATEGORY_DEFAULT);
								intent.setData(Uri.parse("package:"
										+ GNBHtml5WebFragment.this
												.getActivity()
												.getPackageName()));
							}
							// Started from the activity with request code 6000, the code
							// onActivityResult maps to re-sending user info.
							GNBHtml5WebFragment.this.getActivity()
									.startActivityForResult(intent, 6000);
						}
					} else if (type.equals("booking")) {  //통합 디바이스 푸시 예약
						// The register and toggle tasks read their arguments by position. Here the
						// login token is params[0] and the push id is params[1], then an empty
						// field value and "on" for contents.
						String PushUserId = MainApp.instance.getMainActivity()
								.getPushId();
						String userId = MainApp.instance.getSettings()
								.getString("kbs_login_token", "");

						boolean flag = MainApp.instance.getMainActivity()
								.checkPushIdAvailable();

						// When the push id is already usable, only the toggle runs. Otherwise the
						// device is registered first, and that task chains into the same toggle on
						// success.
						if (flag) {
							new PersonalPushToggleTask(
									GNBHtml5WebFragment.this).execute(
									userId, PushUserId, "", "on");
						} else {
							new PersonalPushRegisterTask(
									GNBHtml5WebFragment.this).execute(
									userId, PushUserId, "", "on");
						}
					}
				} catch (JSONException e) {

					return "";
				}
			}

			// Any command that passed the checks echoes the original JSON text back to the page,
			// even if its type matched none of the branches.
			return url;
		}

		@JavascriptInterface
		public String requestUserInfo(String data) {

			String json = "";
			// Returns "" when the main activity is gone or the current page fails the app-page
			// check.
			if (MainApp.instance.getMainActivity() != null && WebViewActivity.isAppPage(pageUrl)) {
				json = MainApp.instance.getMainActivity().getUserInfoJson().toString();

			}
			return json;
		}
	}

	private class GnbWebViewClient extends WebViewClient {

		@Override
		public void onReceivedHttpAuthRequest(WebView view,
				HttpAuthHandler handler, String host, String realm) {
			// Hosts other than the app's get the default WebViewClient handling; only app hosts
			// get the built-in credentials.
			if (!WebViewActivity.isAppHost(host)) {
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
				return;
			}
			handler.useHttpAuthUsernamePassword();
			handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {

			// Shows the spinner for navigations started by the page; returning the default lets
			// the WebView load the URL itself.
			if (progressBar != null && progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}

			return super.shouldOverrideUrlLoading(webView, url);
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			super.onFormResubmission(view, dontResend, resend);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Recorded before the new page's script runs, so bridge calls are checked against the
			// page actually loading.
			pageUrl = url;
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}

			if ((errorImage != null) && (errorImage.getVisibility() == View.VISIBLE)) {
				errorImage.setVisibility(View.INVISIBLE);
			}

			// Here webView is the static field, so a page that starts loading undoes the error
			// state left by an earlier failure.
			if ((webView != null) && (webView.getVisibility() != View.VISIBLE)) {
				webView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}

			try {
				// An error is detected either by the fixed error-page URL or by a title containing
				// one of the known error-page texts. The catch covers views already released.
				if (url.equals("http://img.example/pageerror/")) {
					errorImage.setVisibility(View.VISIBLE);
					webView.setVisibility(View.INVISIBLE);
				} else {
					if ((view != null)
							&& (view.getTitle() != null)
							&& ((view.getTitle().contains("404 Not Found"))
									|| (view.getTitle().contains("웹페이지를 사용할 수 없음")) || (view.getTitle().contains("웹페이지를 표시할 수 없습니다.")))) {
						errorImage.setVisibility(View.VISIBLE);
						webView.setVisibility(View.INVISIBLE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Every finished app page gets the user info pushed to responseMykUserReady, so the
			// page does not have to ask for it.
			if (WebViewActivity.isAppPage(url)) {
				handleIntent(new Intent("kr.co.branetor.kplayer.user_login_yn"));
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Swaps the page for the error image; the next onPageStarted reverses this.
			errorImage.setVisibility(View.VISIBLE);
			webView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 통합 디바이스 등록
	 */

	private static class PersonalPushRegisterTask extends
			AsyncTask<String, Object, Integer> {

		/**
		 * A weak reference, so a running task does not keep a destroyed fragment alive.
		 */
		private WeakReference<GNBHtml5WebFragment> fragmentRef;
		String deviceToken;
		String userId;
		String pushContents;
		String pushToggleFields;

		private PersonalPushRegisterTask(GNBHtml5WebFragment fragment) {
			fragmentRef = new WeakReference<GNBHtml5WebFragment>(fragment);
		}

		@Override
		protected void onPreExecute() {
			GNBHtml5WebFragment fragment = fragmentRef.get();
			// If the fragment is gone, removing or detached, each stage returns early without
			// further action.
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return;
			}

			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... params) {
			GNBHtml5WebFragment fragment = fragmentRef.get();
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return null;
			}

			// Positional: params[0] is stored as deviceToken and params[1] as userId, and all four
			// values are later passed unchanged to the toggle task.
			deviceToken = params[0];
			userId = params[1];
			pushContents = params[2];
			pushToggleFields = params[3];

			int result;
			try {
				// Any exception counts as failure, and any non-zero server result is folded into
				// 1.
				result = MainApp.instance.getDataGetter().setPersonalPushDevice(deviceToken, userId);
			} catch (Exception e) {
				result = 1;
				BaseLog.e(e);
			}

			if (result == 0) {
				return result;
			} else {
				return 1;
			}

		}

		@Override
		protected void onPostExecute(Integer result) {

			GNBHtml5WebFragment fragment = fragmentRef.get();
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return;
			}

			super.onPostExecute(result);

			// A null result only comes from the early exit in doInBackground, and this line is
			// reached only after the fragment check passed.
			if (result == 0) {

				// On success, params[1] (the push id from booking) is stored as the activity's
				// push id before the toggle runs.
				MainApp.instance.getMainActivity().setPushId(userId);
				PersonalPushToggleTask task = new PersonalPushToggleTask(
						fragment);
				task.execute(
						deviceToken,userId,pushContents,pushToggleFields);
			} else {
				// On failure, an error dialog is shown and no toggle runs.
				new AlertDialogBuilder(fragment.getActivity())
						.setMessage("알림 설정 도중 오류가 발생하였습니다.")
						.setPositiveButton("확인",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {

										dialog.dismiss();
									}
								}).setCancelable(false).create().show();
			}

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

	}

	/**
	 * 통합 디바이스 예약
	 */

	private static class PersonalPushToggleTask extends
			AsyncTask<String, Object, Integer> {
		private WeakReference<GNBHtml5WebFragment> fragmentRef;
		/**
		 * Shown in onPreExecute and dismissed in onPostExecute or onCancelled, so it never
		 * outlives the task's normal end.
		 */
		private ProgressDialogs progressDialog;
		String pushContents;
		String pushToggleFields;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			GNBHtml5WebFragment fragment = fragmentRef.get();
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return;
			}

			// The dialog cannot be cancelled by the user, so it stays up until the request
			// finishes.
			progressDialog = ProgressDialogs.show(fragment.getActivity(),
					"", "알림을 등록중입니다.", false, false, null, null);
		}

		private PersonalPushToggleTask(GNBHtml5WebFragment fragment) {
			fragmentRef = new WeakReference<GNBHtml5WebFragment>(fragment);
		}

		@Override
		protected Integer doInBackground(String... params) {

			GNBHtml5WebFragment fragment = fragmentRef.get();
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return null;
			}

			int result;
			try {
				// params[2] is the event toggle and params[3] the contents toggle. From booking
				// they are "" and "on", so only the contents setting changes.
				pushToggleFields = params[2];

				pushContents = params[3];
				// The argument order differs from the task's: the service call receives params[0],
				// params[2], params[3], params[1].
				result = MainApp.instance.getDataGetter(). setPersonalPushDeviceToggle( params[0],  params[2],  params[3], params[1]);
			} catch (Exception e) {
				BaseLog.e(e);
				result = 1;

			}

			if (result == 0) {
				return result;
			} else {
				return 1;
			}

		}

		@Override
		protected void onPostExecute(Integer result) {

			super.onPostExecute(result);
			GNBHtml5WebFragment fragment = fragmentRef.get();
			if (fragment == null || fragment.isRemoving() || fragment.isDetached()) {
				onCancelled();
				return;
			}

			// The dialog is dismissed only when the fragment is still present.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A non-empty event toggle decides which setting is written. On success the requested
			// state is stored; on failure the opposite is stored.
			if (result == 0) {
				if (!AppUtils.isEmpty(pushToggleFields)) {
					if (pushToggleFields.equals("on")) {
						MainApp.instance.getSettings().input(
								"onesignal_push_event_onoff", "on");
					} else {
						MainApp.instance.getSettings().input(
								"onesignal_push_event_onoff", "off");
					}
				} else {
					if (pushContents.equals("on")) {
						MainApp.instance.getSettings().input(
								"onesignal_push_contents_onoff", "on");
					} else {
						MainApp.instance.getSettings().input(
								"onesignal_push_contents_onoff", "off");
					}
				}
			} else {
				// For example, contents "on" that fails stores onesignal_push_contents_onoff as
				// "off".
				if (!AppUtils.isEmpty(pushToggleFields)) {
					if (pushToggleFields.equals("on")) {
						MainApp.instance.getSettings().input(
								"onesignal_push_event_onoff", "off");
					} else {
						MainApp.instance.getSettings().input(
								"onesignal_push_event_onoff", "on");
					}
				} else {
					if (pushContents.equals("on")) {
						MainApp.instance.getSettings().input(
								"onesignal_push_contents_onoff", "off");
					} else {
						MainApp.instance.getSettings().input(
								"onesignal_push_contents_onoff", "on");
					}
				}
			}
			// The user info is re-sent to the page after the settings are written, so it gets the
			// latest data.
			fragment.handleIntent(new Intent("kr.co.branetor.kplayer.user_login_yn"));

		}

		@Override
		protected void onCancelled() {

			super.onCancelled();

			// Clears the progress dialog when the task is cancelled or an early exit calls this
			// directly.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}

	}

}
