/*
 * Hosts a secondary WebView screen that loads a URL from its launching intent and lets page script
 * drive the app through a JavaScript bridge named "mykapp". onCreate wires the whole screen. The
 * intent mode and title pick the toolbar layout. A broadcast receiver lets other components swap
 * the URL, close the screen or change rotation rules. An orientation listener re-enables sensor
 * rotation once the device turns toward the saved orientation. Each finished page, and each return
 * from login or notification settings, pushes the user-info JSON into the page. The WebView and
 * the current instance sit in static fields, so static helpers and the push-setting tasks can
 * reach them until onDestroy clears them.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.NotificationManagerCompat;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog2;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Config;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.HeartThread;
import kr.co.branetor.kplayer.webview.GNBBaseFragment;
import kr.co.branetor.sso.data.SSOStat;
import kr.co.branetor.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DualActivity extends BaseActivity implements View.OnClickListener {

	public final static String TAG = "DualActivity";
	/**
	 * Set in onCreate and cleared in onDestroy. The orientation listener and its delayed runnables
	 * call through it, so they can meet null after destruction, which their NullPointerException
	 * catches absorb.
	 */
	public static DualActivity instance;
	/**
	 * True only between onResume and onPause.
	 */
	public static Boolean isResumed = false;

	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_URL = "url";
	public static final String MAIN_DISPLAY_TYPE = "display_type";
	public static final String EXTRA_MODE = "mode";
	public static final String EXTRA_KEYWORD = "keyword";

	/**
	 * Values of EXTRA_MODE, with WEB_SEARCH as the default when the extra is absent. Search shows
	 * only the close button and default shows only the back button. Popup hides the top bar. Board
	 * sends extra request headers and handles in-page login links.
	 */
	public static final int WEB_SEARCH = 0;
	public static final int WEB_DEFAULT = 1;
	public static final int WEB_POPUP = 2;
	public static final int WEB_BOARD = 3;

	/**
	 * onActivityResult in this class reacts only to request codes 100 and 6000, not to these.
	 */
	public static final int WEB_REQUEST_CODE = 2834;
	public static final int INTRO_WEB_REQUEST_CODE = 2838;
	public static final int WEB_INTRO_REQUEST_CODE = 2842;
	public static final int WEB_LOCATION_SETTING_CODE = 2843;
	public static final int WEB_POPUP_REQUEST_CODE = 2845;
	/**
	 * URL loaded with board headers. It is set from the intent in board mode and replaced by the
	 * "data" of an app_login link, so onActivityResult can reload it after login.
	 */
	String mURL = "";
	/**
	 * The URL the WebView is meant to show. Broadcast URLs are compared against it so the same
	 * page is not reloaded, and it is parsed for play_id to decide the multi-cam button.
	 */
	String bExtraUrl = "";

	private RelativeLayout mWebLayout;
	private LinearLayout progress;
	/**
	 * Static so the static responseUserInfoData and the push-setting tasks can reach it; a later
	 * instance overwrites it in onCreate.
	 */
	private static WebView mWebView;
	private CheckableImageButton btnMultiCam;
	/**
	 * Invisible anchor placed at the bottom-right of the web layout and handed to HeartThread for
	 * the like animation.
	 */
	private android.view.View viewLike;
	HeartThread mHeartThread;

	/**
	 * play_id of the current URL, recomputed by handleExtensionButton and used to pick the
	 * matching extension URL when multi-cam is checked.
	 */
	String channel_code;
	/**
	 * While true, onPause does not finish the activity; showLoginDialog sets it so the login
	 * screen can cover this one.
	 */
	public Boolean isLoginActivity = false;
	
	/**
	 * Taken from the main activity in onCreate. If the main activity has no alarm, it stays null
	 * and no alarm messages arrive.
	 */
	private KAlarmService.AlarmBinder mAlarm;
	private NonLeakHandler mHandler = new NonLeakHandler(this);
	int mMode;
	WebChromeClient chromeClient;
	WebViewClient client;
	/**
	 * Holds the activity weakly so queued alarm messages do not keep a destroyed activity alive.
	 * Messages are dropped once the activity is gone or finishing.
	 */
	private static class NonLeakHandler extends Handler {
		private final WeakReference<DualActivity> mActivity;

		private NonLeakHandler(DualActivity activity) {
			mActivity = new WeakReference<DualActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			DualActivity activity = mActivity.get();
			if(activity != null && !activity.isFinishing()) {
				activity.handleMessage(msg);
			}
		}
	}
	/**
	 * Message 10000 asks whether to close and 10001 closes; both arrive through the handler
	 * registered with the alarm binder in onCreate.
	 */
	private void handleMessage(Message msg) {
		switch(msg.what) {
			case 10000:
				askAlarm();
				break;
			case 10001:
				finish();
				break;
		}
	}

	private void askAlarm() {
		// Schedules message 10001 after 30000 ms, which handleMessage turns into finish(). The
		// dialog's only button calls reset() on the binder.
		mAlarm.sendHandlersMessage(10001, 30000L);
		new KAlertDialog2.Builder(DualActivity.this)
				.setMessage(R.string.setting_shutdown_on_alarm_text)
				.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mAlarm.reset();
					}
				})
				.show(getSupportFragmentManager(), "alarm_close");
	}

	@Override
	public void finish() {
		// Unregisters under the class name, the same key regiAlarm used in onCreate, so every path
		// through finish() removes the registration.
		if(mAlarm != null) {
			mAlarm.unregiAlarm(getClass().getName());
		}
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Captured before any flags change so the broadcast receiver and the multi-cam toggle can
		// restore it.
		defaultSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
		extensionItems = AppEnvironmentFactory.getDefaultEnvironment().getDualExtensionInfo();

		// Published before the listeners below are built because they call through instance.
		instance = this;
		setContentView(R.layout.popup_activity);

		mWebLayout = (RelativeLayout) findViewById(R.id.popup_activity_layout_web);
		progress = (LinearLayout) findViewById(R.id.popup_activity_layout_progressbar);

		mWebView = (WebView) findViewById(R.id.popup_activity_webview);
		btnMultiCam = (CheckableImageButton) findViewById(R.id.btn_multi_cam);
		mMode = getIntent().getIntExtra(EXTRA_MODE, WEB_SEARCH);
		String url = getIntent().getStringExtra(EXTRA_URL);
		// Starts as the raw intent URL; both load paths at the end of onCreate set it again, after
		// a keyword may have been appended.
		bExtraUrl = url;

		// Only this action is registered, so the receiver sees cover-display broadcasts and
		// nothing else.
		IntentFilter filter = new IntentFilter();
		filter.addAction("kr.co.branetor.kplayer.ACTION_ON_COVER_DISPLAY");


		// Must run after btnMultiCam is found and extensionItems is loaded, since it reads both.
		handleExtensionButton(bExtraUrl);

		orientationEventListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int angle) {
				try {
					// Auto-rotate switched off in system settings (value 0) leaves orientation
					// untouched.
					int isRotation = Settings.System.getInt(instance.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,0);
					if(isRotation == 0) return;
					int appType = AppEnvironmentFactory.getDefaultEnvironment().getAppType1();
					int savedOri = getSetting().getInt("orientation", 1);
					// Worked example: a raw 30° with app type 1 becomes -60, wrapped to 300, which
					// lands in the 225–310 band. App type 2 keeps the raw angle.
					if (appType != 2) {
						angle -=90;
						if (angle < 0){
							angle +=360;
						}
					}
					// Saved orientation 10 requests full-sensor rotation 500 ms later on every
					// callback and never disables the listener.
					if (savedOri == 10) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								try{
									instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
								}catch (NullPointerException e){
									e.printStackTrace();
								}
							}
						},500);
					}
					// One band is 0–45, 310–360 and 135–225, and the other is 45–135 and 225–310.
					// When the band matches saved value 1 or 0 respectively, the listener is
					// disabled and full-sensor rotation is requested 500 ms later. This fires once
					// until onResume or the receiver enables the listener again.
					if((angle<=45 && angle>=0) || (angle<360 && angle>310) || (angle>135&&angle<=225)){
						if (savedOri == 1) {
							orientationEventListener.disable();
							Timer timer = new Timer();
							timer.schedule(new TimerTask() {
								@Override
								public void run() {
									try{
										instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
									}catch (NullPointerException e){
										e.printStackTrace();
									}
								}
							},500);
						}

					} else if ((angle<=310 && angle>225) || (angle>45&&angle<=135)) {
						if (savedOri == 0) {
							orientationEventListener.disable();
							Timer timer = new Timer();
							timer.schedule(new TimerTask() {
								@Override
								public void run() {
									try{
										instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
									}catch (NullPointerException e){
										e.printStackTrace();
									}
								}
							},500);
						}
					}
				} catch (Exception e) {
					BaseLog.e(e);
				}
			}
		};

		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Status 5 and 4 both close the screen before any other extra is read; a missing
				// status reads as 0.
				int status = intent.getIntExtra("kr.co.branetor.kplayer.EXTRA_ON_COVER_DISPLAY_STATUS", 0);
				if(status == 5) {
					DualActivity.this.finish();
					return;
				}
				if (status == 4) {
					DualActivity.this.finish();
					return;
				}

				String url = intent.getStringExtra("url");

				// A non-empty URL replaces the page only when it differs from bExtraUrl. In either
				// case the multi-cam button is rechecked and the default system UI flags return,
				// which undoes the hidden bars set by the multi-cam toggle.
				if (!Utils.isObjectEmpty(url)) {
					if(bExtraUrl != null && !bExtraUrl.equals(url)) {
						bExtraUrl = url;
						mWebView.loadUrl(bExtraUrl);
					}
					handleExtensionButton(bExtraUrl);
					getWindow().getDecorView().setSystemUiVisibility(defaultSystemUiVisibility);

				}
				// -1 means the extra is absent; any other value is stored under "orientation" for
				// the listener to compare against.
				int orientation = intent.getIntExtra("kr.co.branetor.kplayer.EXTRA_ON_COVER_DISPLAY_ORIENTATION", -1);
				if(orientation != -1) {
					getSetting().input("orientation", orientation);
				}
				String displayType = intent.getStringExtra(MAIN_DISPLAY_TYPE);

				// Any display type other than "home", including none, enables the listener when
				// the sensor is usable. "home" disables it and pins portrait.
				if(orientationEventListener.canDetectOrientation() && ((!Utils.isObjectEmpty(displayType) && !displayType.equals("home")) || (Utils.isObjectEmpty(displayType)))) {
					orientationEventListener.enable();
				}

				if(!Utils.isObjectEmpty(displayType) && displayType.equals("home")) {
					orientationEventListener.disable();
					instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		};
		// RECEIVER_NOT_EXPORTED exists only on API 33+, where it keeps other apps from reaching
		// this receiver; older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}

		// Popup mode always hides the top bar; other modes hide it only when no title extra is
		// given.
		if (mMode != WEB_POPUP) {
			String txtTitle = getIntent().getStringExtra(EXTRA_TITLE);
			if(txtTitle != null) {
				((TextView) findViewById(R.id.popup_activity_text_title)).setText(txtTitle);
			} else {
				findViewById(R.id.popup_activity_layout_top).setVisibility(View.GONE);
			}

			String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
			if(keyword != null) {
				// The keyword becomes query parameter kwd, so "s?a=1" with keyword "x" becomes
				// "s?a=1&kwd=x".
				url = Uri.parse(url).buildUpon().appendQueryParameter("kwd", keyword).build().toString();
			}

			findViewById(R.id.popup_activity_btn_back).setOnClickListener(this);
			findViewById(R.id.popup_activity_btn_close).setOnClickListener(this);
			// Board mode leaves both buttons' visibility as the layout sets it.
			if (mMode == WEB_SEARCH) {		// 검색창인 경우
				findViewById(R.id.popup_activity_btn_back).setVisibility(View.INVISIBLE);
				findViewById(R.id.popup_activity_btn_close).setVisibility(View.VISIBLE);
			} else if (mMode == WEB_DEFAULT) {
				findViewById(R.id.popup_activity_btn_back).setVisibility(View.VISIBLE);
				findViewById(R.id.popup_activity_btn_close).setVisibility(View.INVISIBLE);
			}
		} else {				// 일반 팝업 창인 경우
			findViewById(R.id.popup_activity_layout_top).setVisibility(View.GONE);
		}

		// Returning true consumes long presses so the WebView's own long-press handling, such as
		// text selection, does not start.
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				return true;
			}
		});
		mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // File-scheme pages may not read other file URLs or other origins, while the file and
            // content access set above stays on.
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Compatibility mode lets an HTTPS page load some insecure subresources.
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setLoadWithOverviewMode(true);

		client = new WebViewClient() {

			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				// Hosts outside the app's own set get the default handling; app hosts are answered
				// with fixed credentials.
				if (!WebViewActivity.isAppHost(host)) {
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
					return;
				}
				handler.useHttpAuthUsernamePassword();
				handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The spinner appears on every navigation and is hidden again in onPageFinished.
				if (progress != null) { progress.setVisibility(View.VISIBLE); }

				if(mMode==WEB_BOARD) {
					Uri uri = Uri.parse(url);
					String scheme = uri.getScheme();
					String host = uri.getHost();

					// Example: a link whose text from the first '{' is
					// {"action":"app_login","data":"p"} opens the login dialog, stores "p" in mURL
					// and returns true so the WebView does not navigate. A missing key throws
					// JSONException, and the link then falls through to normal loading.
					if(scheme.equals("playerk") && host != null && host.equals("webview_control")) {
						String callbackUrl = uri.toString();
						int first = callbackUrl.indexOf("{");
						String jsonResult = first >= 0 ? callbackUrl.substring(first) : null;
						if(!Utils.isObjectEmpty(jsonResult)) {
							try {
								JSONObject jObj = new JSONObject(jsonResult);
								String actionValue = jObj.getString("action");
								String dataValue = jObj.getString("data");

								if(!Utils.isObjectEmpty(actionValue)) {
									if(actionValue.equals("app_login")) {
										showLoginDialog();
										if(!Utils.isObjectEmpty(dataValue) && dataValue.length() > 0) {
											mURL = dataValue;
										}
										return true;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onFormResubmission(WebView view, Message dontResend,
					Message resend) {
				super.onFormResubmission(view, dontResend, resend);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Each finished load hides the spinner and pushes the user info into the page.
				if (progress != null) { progress.setVisibility(View.GONE); }
				responseUserInfoData();
			}
		};
		mWebView.setWebViewClient(client);
		chromeClient = new WebChromeClient() {
			@Override
			public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
				BaseLog.e("WebChromeClient", "onJsBeforeUnload : url = " + url);
				return super.onJsBeforeUnload(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				BaseLog.e("WebChromeClient", "onJsPrompt : url = " + url);
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			// Returning true means the app resolves the JsResult itself. The dialog is not
			// cancelable, so OK is the only path to confirm(), and page script waits until then.
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				BaseLog.e("WebChromeClient", "onJsAlert :url = " + url);
				KAlertDialog2.Builder builder = new KAlertDialog2.Builder(DualActivity.this);
				builder
						.setTitle(R.string.alert_title)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										result.confirm();
									}
								})
						.setCancelable(false)
						.create()
						.show(getSupportFragmentManager(), "webViewAlert");

				return true;
			}

			// OK confirms, while both the cancel and the close buttons cancel, so page script's
			// confirm() returns false whenever the user declines.
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				BaseLog.e("WebChromeClient", "onJsConfirm : url = " + url);
				KAlertDialog2.Builder builder = new KAlertDialog2.Builder(DualActivity.this);
				builder
						.setTitle(R.string.alert_title)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										result.confirm();
									}
								})
						.setNegativeButton(android.R.string.cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										result.cancel();
									}
								})
						.setCloseButton(new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								result.cancel();
							}
						})
						.setCancelable(false)
						.create()
						.show(getSupportFragmentManager(), "webViewAlert");
				return true;
			}
		};
		mWebView.setWebChromeClient(chromeClient);
		// Exposes requestUserAction and requestUserInfo to page script as window.mykapp; on API
		// 17+ only methods annotated with @JavascriptInterface are reachable.
		mWebView.addJavascriptInterface(new mykappJavaScriptInterface(), "mykapp");

		// Board pages get AppName, svccode and tokenid headers. svccode and tokenid fall back to
		// empty strings, and tokenid is always empty when the user is logged out.
		if(mMode == WEB_BOARD) {
			Map<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("AppName", "myk");
			if( AppEnvironmentFactory.getDefaultEnvironment()!=null && !Utils.isObjectEmpty(AppEnvironmentFactory.getDefaultEnvironment().getSvcCode())) {
				extraHeaders.put("svccode",AppEnvironmentFactory.getDefaultEnvironment().getSvcCode());
			}else{
				extraHeaders.put("svccode","");
			}
			if(MainApp.app.getLoginManager().isLogin()) {
				if(!Utils.isObjectEmpty(SSOStat.tokenId)) {
					extraHeaders.put("tokenid", SSOStat.tokenId);
				} else {
					extraHeaders.put("tokenid", "");
				}
			}else{
				extraHeaders.put("tokenid", "");
			}
			// mURL keeps the board URL so onActivityResult can reload it with fresh headers after
			// login.
			mURL = url;
			bExtraUrl = mURL;
			mWebView.loadUrl(mURL, extraHeaders);
		} else {
			bExtraUrl = url;
			mWebView.loadUrl(url);
		}

		// Registers this activity's handler under its class name so alarm messages 10000 and 10001
		// reach handleMessage.
		if(mAlarm == null) {
			mAlarm = MainApp.app.getMainActivity().getAlarm();
			if(mAlarm != null) {
				mAlarm.regiAlarm(getClass().getName(), mHandler);
			}
		}
		viewLike = new View(this);
		// A 48 dp square, 8 dp from the right and 58 dp from the bottom. The alignment rules are
		// added after setLayoutParams but on the same params object, so they still apply at
		// layout.
		RelativeLayout.LayoutParams like_param = new RelativeLayout.LayoutParams(Utils.dpToPx(48), Utils.dpToPx(48));
		like_param.rightMargin = Utils.dpToPx(8);
		like_param.bottomMargin = Utils.dpToPx(58);
		viewLike.setLayoutParams(like_param);
		like_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		like_param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		viewLike.setVisibility(View.INVISIBLE);
		mWebLayout.addView(viewLike);

		btnMultiCam.setOnCheckedChangeListener(new CheckableImageButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CheckableImageButton view, boolean isChecked) {
				// Checking loads the extension URL whose channel code matches channel_code, or an
				// empty string if none matches, and hides the system bars. Unchecking goes back
				// one page, if there is one, and restores the saved UI flags.
				if(isChecked) {
					String dualUrl = "";
					if(channel_code != null && extensionItems != null) {
						for(Config.ExtensionItem item:extensionItems) {
							if(item.getChannelCode() != null && item.getUrl() != null)
							if(item.getChannelCode().equals(channel_code)) {
								dualUrl = item.getUrl();
								break;
							}
						}
					}
					mWebView.loadUrl(dualUrl);
					getWindow().getDecorView().setSystemUiVisibility(hideNavigationBarFlag);
				} else {
					if(mWebView.canGoBack()) {
						mWebView.goBack();
						getWindow().getDecorView().setSystemUiVisibility(defaultSystemUiVisibility);
					}
				}
			}
		});
	}


	
	@Override
	protected void onDestroy() {
		// Lets the main activity's display button show that this screen is gone.
		if(MainApp.app.getMainActivity() != null)
			MainApp.app.getMainActivity().setDisplayButtonChecked(false);
		// onDestroy runs on the UI thread, so runOnUiThread executes the teardown at once, before
		// the receiver is unregistered.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onDestoryWebView();
			}
		});

		unregisterReceiver(mReceiver);
		instance = null;
		super.onDestroy();
	}

	private void onDestoryWebView() {
		// The static field may already point at a newer instance's WebView; comparing it with this
		// activity's own view keeps this teardown from destroying that one.
		if(mWebView == findViewById(R.id.popup_activity_webview)) {
			if(mWebView != null) {
				// Clears history and cache, blanks and pauses the page before destroy(), then
				// nulls the static reference so static helpers see null.
				mWebView.clearHistory();
				mWebView.clearCache(true);
				mWebView.loadUrl("about:blank");
				mWebView.onPause();
				mWebView.removeAllViews();
				mWebView.destroyDrawingCache();
				mWebView.destroy();
				mWebView = null;
			}
		}
		// Stops the like animation thread started by the "like" action.
		if(mHeartThread !=null) {
			mHeartThread.interrupt();
			mHeartThread = null;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		if(orientationEventListener.canDetectOrientation()) {
			// Only landscape state re-enables rotation tracking on resume; otherwise the listener
			// keeps its current state.
			if(MainApp.app.isLand()) {
				orientationEventListener.enable();
			}
		}
		// Registered on resume and cleared on pause, so MainApp holds this activity only while it
		// is in front.
		MainApp.setDualActivity(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		// Leaving this screen closes it, except while isLoginActivity is set.
		if(!isLoginActivity) {
			finish();
		}
		MainApp.setDualActivity(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popup_activity_btn_back:
				onBackPressed();
				break;
			case R.id.popup_activity_btn_close:
				finish();
				break;
		}
	}
	
	/**
	 * Static so the push toggle task can call it. It does nothing when the main activity is
	 * missing or finishing or the WebView is gone. The JSON is wrapped as {"userinfo": ...},
	 * quoted as a JavaScript string literal and passed to the page's responseMykUserReady. The
	 * call is posted to the WebView's thread, where mWebView is checked again.
	 */
	private static void responseUserInfoData() {
		if (MainApp.app.getMainActivity() != null && 
				!MainApp.app.getMainActivity().isFinishing() && mWebView != null) {
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("userinfo", MainApp.app.getMainActivity().getUserInfoJson());
				if(!Utils.isObjectEmpty(jsonObj.toString())) {
					final String userinfo = jsonObj.toString();

					mWebView.post(new Runnable() {
						@Override
						public void run() {
							if(mWebView != null) {
								if(!Utils.isObjectEmpty(userinfo)) {
									mWebView.loadUrl("javascript:responseMykUserReady(" + JSONObject.quote(userinfo) + ")");
								}
							}
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 and code 6000 (the notification settings screen opened by "devicepush") are
		// both handled here. The main activity is told 100 with RESULT_OK, the page gets the user
		// info again, and board pages reload mURL with new headers.
		if(requestCode == 100 || requestCode == 6000) {
			if(MainApp.app.getMainActivity() != null && !MainApp.app.getMainActivity().isFinishing()) {
				MainApp.app.getMainActivity().onActivityResult(100, RESULT_OK, null);
			}
			// After forwarding, nothing touches the WebView if this screen is already closing.
			if(isFinishing()) return;
			responseUserInfoData();
			
			if(mMode == WEB_BOARD) {
				final Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("AppName", "myk");
				if(!Utils.isObjectEmpty(AppEnvironmentFactory.getDefaultEnvironment()) && !Utils.isObjectEmpty(AppEnvironmentFactory.getDefaultEnvironment().getSvcCode())) {
					extraHeaders.put("svccode",AppEnvironmentFactory.getDefaultEnvironment().getSvcCode());
				}else{
					extraHeaders.put("svccode","");
				}
				// Here a logged-in user with an empty token sends no tokenid header at all, while
				// the onCreate path sends an empty one.
				if(MainApp.app.getLoginManager().isLogin()) {
					if(!Utils.isObjectEmpty(SSOStat.tokenId)) {
						extraHeaders.put("tokenid", SSOStat.tokenId);
					}
				}else{
					extraHeaders.put("tokenid", "");
				}
				if(mWebView != null) {
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							if (mWebView != null) {
								// mURL may be the data value of an app_login link rather than the
								// starting URL.
								bExtraUrl = mURL;
								mWebView.loadUrl(mURL, extraHeaders);
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Page script calls both methods on the WebView's bridge thread, not the UI thread, so most
	 * WebView and dialog work below is wrapped in runOnUiThread.
	 */
	private class mykappJavaScriptInterface {
		@JavascriptInterface
		public String requestUserAction(String action) {
			JSONObject jObj = null;
			if(action != null && action.length() > 0) {
				try {
					jObj = new JSONObject(action);
				} catch (JSONException e) {
					return "";
				}
			}
			if(jObj != null) {
				try {
					final String type = jObj.getString("type");
					final String value = jObj.getString("value");
					if(!Utils.isObjectEmpty(type)) {
						// Player types are handed to the main activity's fragment. Example: menu
						// URL "m", value "123" and type "vod" give
						// "m?play_id=123&type=vod&device_type=" plus the device type. The bundle
						// carries type, value, url, option and, when the menu asks for it,
						// userinfo.
						if(type.equals("live") || type.equals("clip") ||
								type.equals("segment") || type.equals("vod") ||
								type.equals("bora") || type.equals("scf") ||
								type.equals("nonbroad")) {
							// live, clip, segment, vod, bora, scf, nonbroad 는 메인 플레이어로.
							if(MainApp.app.getMainActivity() != null) {
								MainActivity mainActivity = MainApp.app.getMainActivity();
								MainMenuV3 mainMenuV3 = mainActivity.getSubMenu(type);
								Bundle bundle = new Bundle();
								bundle.putString("type", type);
								bundle.putString("value", value);
								if(mainMenuV3 != null) {
									String optionUrl = mainMenuV3.getUrl();
									if(!Utils.isObjectEmpty(value)) {
										optionUrl += "?play_id=" + value + "&type=" + type + "&device_type=" + Utils.getDeviceType();
									}
									if(mainMenuV3.getUserInfo()) {
										bundle.putString("userinfo", mainActivity.getUserInfoJson().toString());
									}

									if(type.equals("scf") && !Utils.isObjectEmpty(jObj.optString("theme_yn")) && jObj.optString("theme_yn").equals("y")) {
										optionUrl += "&theme_yn=y";
									}

									bundle.putString("url", optionUrl);

									String refresh = "";
									try {
										refresh = jObj.getString("norefresh");
									} catch (JSONException e) {
									}

									// option is "y" when norefresh is "y"; otherwise it repeats
									// the play URL.
									if(refresh != null && refresh.equals("y")) {
										bundle.putString("option", refresh);
									} else {
										bundle.putString("option", optionUrl);
									}

									// Only a GNBBaseFragment on screen receives the request;
									// otherwise it is dropped.
									if(mainActivity.currentFragment != null && mainActivity.currentFragment instanceof GNBBaseFragment) {
										((GNBBaseFragment)mainActivity.currentFragment).onLoadFragment("PLAYER", bundle);
									}
								}
							}
						} else if (type.equals("mykoutlink")) {
							try {
								// value must be a URI another app can open; if none can, the
								// exception is only printed.
								Intent targetapp = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
								startActivity(targetapp);
							} catch(ActivityNotFoundException e) {
								e.printStackTrace();
							}
						} else if (type.equals("mykinlink")) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Loads value in this WebView and records it as the current
									// URL.
									bExtraUrl = value;
									mWebView.loadUrl(value);
								}
							});
						} else if(type.equals("popup")) {
							String userinfo = "";
							try {
								userinfo = jObj.getString("userinfo");
							} catch(JSONException e) {

							}
							// "y" attaches the live user info. Example: value "p?a=1" becomes
							// "p?a=1&userinfo=" followed by the encoded JSON, while "p" gets
							// "?userinfo=" instead.
							if(userinfo != null && userinfo.equals("y")) {
								userinfo = MainApp.app.getMainActivity().getUserInfoJson().toString();
							} else {
								userinfo = "";
							}
							String psValue = value;
							if(userinfo != null && userinfo.length() > 0) {
								psValue += (psValue.contains("?") ? "&" : "?") + "userinfo=" + Uri.encode(userinfo);
							}
							final String fValue = psValue;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									bExtraUrl = fValue;
									mWebView.loadUrl(fValue);
								}
							});
						} else if (type.equals("mykshare")) {
							try {
								Intent shareintent = new Intent(Intent.ACTION_SEND);
								shareintent.addCategory(Intent.CATEGORY_DEFAULT);
								shareintent.putExtra(Intent.EXTRA_TEXT, value);
								shareintent.setType("text/plain");
								startActivity(Intent.createChooser(shareintent, "공유하기"));
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (type.equals("closepopup")) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Runs the normal back handling, the same as the top-bar back
									// button.
									onBackPressed();
								}
							});
						} else if (type.equals("myklogin")) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Goes through showLoginDialog, which sets isLoginActivity so
									// the pause caused by the login screen keeps this activity
									// alive.
									showLoginDialog();
								}
							});
						} else if(type.equals("servicecall")) {
							// An empty value shows nothing. Otherwise a confirmation dialog opens
							// the dialer prefilled with value; ACTION_DIAL does not place the call
							// itself.
							if(!Utils.isObjectEmpty(value)) {
								final String callPhone = "my K 고객센터 " + value + " 으로 통화하시겠습니까?";
								final String callValue = value;
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
								new KAlertDialog2.Builder(DualActivity.this)
										.setMessage(callPhone)
										.setNegativeButton(R.string.quick_menu_cancel, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										})
										.setPositiveButton(R.string.quick_menu_ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												Intent callApp = new Intent(Intent.ACTION_DIAL);
												if(callValue.length() > 0) {
													callApp.setData(Uri.parse("tel:" + callValue));
												} else {
													callApp.setData(Uri.parse("tel:0200000000"));// 호출하고자 하는 전화번호
												}
												startActivity(callApp);
											}
										})
										.show();
									}
								});
							}
						} else if (type.equals("servicemail")) {
							try {
								Intent intent = new Intent(Intent.ACTION_SEND);
								// The recipient is value, or the stored admin_email setting when
								// value is empty. The body is a template listing device model, OS
								// version, app name and version, with blank fields for the user.
								String[] adminEmail = {value != null && value.length() > 0 ? value : getSetting().getString("admin_email", "mobile@service.example")};
								intent.putExtra(Intent.EXTRA_EMAIL, adminEmail);
								intent.putExtra(Intent.EXTRA_CC, "");
								intent.putExtra(
										Intent.EXTRA_TEXT,
										"\n단말기 : "+ Build.MODEL+
												"\n단말기 버전 : "+ Build.VERSION.RELEASE +
												"\nAPP 명 : "+getString(R.string.app_name)+
												"\nAPP 버전 : "+Utils.getVersionName()+
												"\n성함 : "+
												"\n연락처 : "+
												"\n내용 : "+"\n");
								intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.servicemail_subject));
								// message/rfc822 steers the chooser toward mail apps.
								intent.setType("message/rfc822");
								startActivity(Intent.createChooser(intent, "Send mail..."));
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						} else if (type.equals("toast")) {
							if(value != null && value.length() > 0) {
								KToast.makeText(DualActivity.this, value, Toast.LENGTH_SHORT).show();
							}
						} else if (type.equals("devicepush")) {
							// Acts only when notifications are off. It opens this app's settings
							// screen, chosen by SDK level: 26+ uses the public constants, 21–25
							// uses the same action with package and uid extras, and 19 uses the
							// app details screen. It waits for request code 6000.
							boolean isNotification = NotificationManagerCompat.from(DualActivity.this).areNotificationsEnabled();
							if(!isNotification) {
								Intent intent = new Intent();
								if( Build.VERSION.SDK_INT >= 26 ) {
									intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
									intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
								} else if(Build.VERSION.SDK_INT > 25) {
									intent.setAction( "android.settings.APP_NOTIFICATION_SETTINGS" );
									intent.putExtra( "android.provider.extra.APP_PACKAGE", getPackageName() );
								} else if(Build.VERSION.SDK_INT >= 21) {
									intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
									intent.putExtra("app_package", getPackageName());
									intent.putExtra("app_uid", getApplicationInfo().uid);
								} else if (Build.VERSION.SDK_INT == 19) {
									intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
									intent.addCategory(Intent.CATEGORY_DEFAULT);
									intent.setData(Uri.parse("package:" + getPackageName()));
								}
								DualActivity.this.startActivityForResult(intent, 6000);
							}
						} else if (type.equals("booking")) {
							// With a usable push id, the toggle task runs at once; otherwise the
							// register task runs first and chains into the toggle on success. Both
							// send the stored event setting (default "on") and "on" for contents.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
							String oneSignalId = MainApp.app.getMainActivity().getPushId();
							String kbsToken = MainApp.app.getSetting().getString("kbs_login_token", "");
							boolean isOneSignalAvaliable = MainApp.app.getMainActivity().checkPushIdAvailable();
							if(isOneSignalAvaliable) {
								new PersonalPushDeviceToggleTask(DualActivity.this).execute(kbsToken,oneSignalId,MainApp.app.getSetting().getString("onesignal_push_event_onoff","on"),"on");
							} else {
								new PersonalPushDeviceTask(MainApp.app.getMainActivity()).execute(kbsToken,oneSignalId,MainApp.app.getSetting().getString("onesignal_push_event_onoff","on"),"on");
							}
								}
							});
						} else if (type.equals("like")) {
							// value is the starting count and send defaults to "n". Any running
							// heart thread is interrupted before a new one starts on viewLike, so
							// one runs at a time.
							if(!Utils.isObjectEmpty(value)) {
								int startCount = Integer.parseInt(value);
								String like_send = "n";
								try {
									like_send = jObj.getString("send");
								} catch (JSONException e) {
								}

								if(mHeartThread!=null && mHeartThread.isAlive()) {
									mHeartThread.interrupt();
									mHeartThread = null;
								}
								mHeartThread = new HeartThread(instance,startCount,like_send,viewLike);
								mHeartThread.start();
							}
						}
					}
				} catch (JSONException e) {
					return "";
				}
			}
			return action;
		}

		@JavascriptInterface
		public String requestUserInfo(String value) {
			// Returns the main activity's user-info JSON, or "" when there is no main activity;
			// the argument is not used.
			return MainApp.app.getMainActivity() != null ? MainApp.app.getMainActivity().getUserInfoJson().toString() : "";
		}
	}

	/**
	 * A null or empty url does nothing. A non-empty postData is sent as a POST body "userinfo="
	 * plus its URL-encoded form, and only the GET path updates bExtraUrl.
	 */
	public void loadPostWebView(final String url, final String postData) {
		if(url != null && url.length() > 0) {
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					if (mWebView != null){
						if (!Utils.isObjectEmpty(postData)) {
							try {
								// URL-encoding leaves only ASCII, so getBytes gives the same bytes
								// in any default charset.
								String postBodyData = "userinfo=" + URLEncoder.encode(postData, "UTF-8");
								mWebView.postUrl(url, postBodyData.getBytes());

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						} else {
							bExtraUrl = url;
							mWebView.loadUrl(url);
						}

					}
				}
			});
		}
	}

	/**
	 * Extension entries from the environment, loaded in onCreate; each pairs a channel code with
	 * the URL the multi-cam button loads.
	 */
	List<Config.ExtensionItem> extensionItems;

	/**
	 * Created in onCreate, enabled by onResume in landscape and by the receiver, and disabled
	 * after a matching turn or on a "home" display type.
	 */
	OrientationEventListener orientationEventListener;

	BroadcastReceiver mReceiver;

	@Override
	public void showLoginDialog() {
		// Set before the dialog opens so the pause it causes does not finish this activity.
		isLoginActivity = true;
		super.showLoginDialog();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	int defaultSystemUiVisibility;
	/**
	 * Hides both system bars and lays content out behind them. It is applied when multi-cam is
	 * checked and undone with defaultSystemUiVisibility.
	 */
	final int hideNavigationBarFlag = 0x00001000 | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	/**
	 * Hides and unchecks the button first, so it becomes visible only when play_id in url matches
	 * the channel code of an extension item with a non-null URL.
	 */
	private void handleExtensionButton(String url) {
		btnMultiCam.setVisibility(View.GONE);
		btnMultiCam.setChecked(false);
		channel_code = getParamValue(url,"play_id");
		if(channel_code != null && extensionItems != null) {
			for(Config.ExtensionItem item:extensionItems) {
				if(item.getChannelCode() != null && item.getUrl() != null)
				if(item.getChannelCode().equals(channel_code)) {
					btnMultiCam.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
	}

	/**
	 * Returns the query value, null when the parameter is absent, or "" when the URL cannot be
	 * parsed or is null.
	 */
	private String getParamValue(String strURL, String param) {
		try {
			URL url = new URL(strURL);
			Map<String, String> queryInfos = Utils.splitQuery(url);
			return queryInfos.get(param);

		} catch (MalformedURLException e) {
			e.printStackTrace();
			return "";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		} catch (NullPointerException e){
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Parameters are token, push id, event and contents. It registers the push id for the token.
	 * On success it stores the id on the main activity and starts the toggle task with the same
	 * four values; otherwise it shows an error dialog.
	 */
	private static class PersonalPushDeviceTask extends AsyncTask<String, Void, Integer> {
		private WeakReference<MainActivity> contextWeakReference;
		String token;
		String oneSignal;
		String event;
		String contents;

		private PersonalPushDeviceTask(MainActivity context) {
			this.contextWeakReference = new WeakReference<>(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			MainActivity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
			}
		}

		@Override
		protected Integer doInBackground(String... params) {
			MainActivity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
				return null;
			}
			token = params[0];
			oneSignal = params[1];
			event = params[2];
			contents = params[3];
			try{
				int code = MainApp.app.getDataGetter().setPersonalPushDevice(token, oneSignal);
				// Any non-zero server code or exception is reported as 1.
				if(code ==0) {
					return code;
				} else {
					return 1;
				}
			} catch (Exception e) {
				BaseLog.e(e);
				return 1;
			}
		}

		@Override
		protected void onPostExecute(Integer code) {
			super.onPostExecute(code);
			MainActivity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
				return;
			}
			// The context check above runs first, so a null result from a vanished activity is
			// never compared here.
			if(code==0) {
				context.setPushId(oneSignal);
				new PersonalPushDeviceToggleTask(context).execute(new String[]{token,oneSignal,event,contents});
			} else {
				KAlertDialog2.Builder builder = new KAlertDialog2.Builder(context);
				builder.setMessage("알림 설정 도중 오류가 발생하였습니다.")
						.setPositiveButton("확인", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.setCancelable(false)
						.create()
						.show();
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * Sets the event and contents push flags on the server behind a non-cancelable progress
	 * dialog. Parameters arrive as token, push id, event and contents, and the server call takes
	 * them as token, event, contents and push id.
	 */
	private static class PersonalPushDeviceToggleTask extends AsyncTask<String, Void, Integer> {
		private WeakReference<Activity> contextWeakReference;
		String event;
		String contents;
		private KProgressDialog pDialog;

		private PersonalPushDeviceToggleTask(Activity context) {
			this.contextWeakReference = new WeakReference<>(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Activity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
			} else {
				pDialog = KProgressDialog.show(context, "", "알림을 등록중입니다.", false, false, null, null);
			}
		}

		@Override
		protected Integer doInBackground(String... params) {
			Activity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
				return 1;
			}
			try{
				event = params[2];
				contents = params[3];
				int code = MainApp.app.getDataGetter().setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
				if(code ==0) {
					return code;
				} else {
					return 1;
				}
			} catch (Exception e) {
				BaseLog.e(e);
				return 1;
			}
		}

		@Override
		protected void onPostExecute(Integer code) {
			super.onPostExecute(code);
			Activity context = contextWeakReference.get();
			if(context == null || context.isFinishing()) {
				onCancelled();
				return;
			}
			if(pDialog!=null) {
				pDialog.dismiss();
				pDialog = null;
			}
			// On success the requested "on" or "off" values are saved. On failure the opposite of
			// the request is saved: an event "on" that fails stores event "off". When event is
			// empty, the contents flag is flipped instead.
			if(code == 0) {
				/* Event Push, 콘텐츠 Push On/Off 수신 */
				if(event.equals("on")) {
					MainApp.app.getSetting().input("onesignal_push_event_onoff", "on");
				} else if(event.equals("off")) {
					MainApp.app.getSetting().input("onesignal_push_event_onoff", "off");
				}
				if(contents.equals("on")) {
					MainApp.app.getSetting().input("onesignal_push_contents_onoff", "on");
				} else if(contents.equals("off")) {
					MainApp.app.getSetting().input("onesignal_push_contents_onoff", "off");
				}
			}else {
				if (!Utils.isObjectEmpty(event)) {
					if (event.equals("on")) {
						MainApp.app.getSetting().input("onesignal_push_event_onoff", "off");
					} else {
						MainApp.app.getSetting().input("onesignal_push_event_onoff", "on");
					}
				} else {
					if(contents.equals("on")) {
						MainApp.app.getSetting().input("onesignal_push_contents_onoff", "off");
					}else {
						MainApp.app.getSetting().input("onesignal_push_contents_onoff", "on");
					}
				}
			}
			// Refreshes the page's user info so it sees the new push state, using the static
			// WebView of whichever instance is current.
			responseUserInfoData();
		}

		@Override
		protected void onCancelled() {
			// Dismisses the progress dialog so a cancelled run does not leave it on screen.
			if(pDialog != null) {
				pDialog.dismiss();
				pDialog = null;
			}
			super.onCancelled();
		}
	}
}
