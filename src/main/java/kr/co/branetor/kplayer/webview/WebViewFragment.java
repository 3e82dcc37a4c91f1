/*
 * Shows web pages inside a fragment and links them to the app's native features through a
 * JavaScript bridge. The arguments "mode", "url", "title" and "keyword" decide whether the top
 * bar, back button or close button is shown and which URL loads in onStart. The bridge answers
 * only while pageUrl is an app page, and it turns JSON requests into player actions, new web
 * screens, intents, dialogs or push-notification tasks. After an app page finishes loading, and
 * after some activity results, the user info JSON is pushed back into the page by calling
 * responseMykUserReady. The WebView is held in a static field so that the static sendUserReady and
 * the push tasks can reach it, and releaseWebView nulls it when the fragment is destroyed.
 */
package kr.co.branetor.kplayer.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.WebViewActivity;
import kr.co.branetor.kplayer.base.BaseFragment;
import kr.co.branetor.kplayer.widget.AlertDialogs;
import kr.co.branetor.kplayer.widget.AppToast;
import kr.co.branetor.kplayer.widget.ProgressDialogs;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own back and close buttons, and every press goes back through the host activity.
 */
public class WebViewFragment extends BaseFragment implements View.OnClickListener {
	
	WebViewClient webViewClient;
	WebChromeClient webChromeClient;
	
	/**
	 * Static so that sendUserReady, which has no instance, can post to the view. Only one live
	 * view is tracked at a time, and every use checks for null because releaseWebView clears it.
	 */
	private static WebView webView;
	TextView titleView; 
	ImageView backButton;
	Button closeButton; 
	/**
	 * Filled from the arguments in onCreateView or applyArguments and loaded in onStart. When it
	 * is empty, onStart reloads the current page.
	 */
	String url = ""; 
	volatile String pageUrl; // the page shown (onPageStarted): the script interface serves only the app's own pages
	AppEnvironment environment = null;
	private LinearLayout progressLayout;
	LinearLayout topLayout; 
	
	public WebViewFragment() {
	}
	
	/**
	 * Returns the fragment already registered under the tag "WebViewFragment", or a new unattached
	 * one. onCreateView reads getArguments without a null check, so the caller must set arguments
	 * before the view is created.
	 */
	public static WebViewFragment getOrCreate(FragmentManager fm) {
		WebViewFragment fragment = (WebViewFragment) fm.findFragmentByTag("WebViewFragment");
		if (fragment == null) {
			fragment = new WebViewFragment();
		}

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.popup_activity, container, false);
		progressLayout = (LinearLayout)view.findViewById(R.id.popup_activity_layout_progressbar);		
		topLayout = (LinearLayout)view.findViewById(R.id.popup_activity_layout_top);
		environment = AppEnvironmentFactory.getDefaultEnvironment();
		
		
		Bundle arg = getArguments();
		// Mode 0 shows the close button and appends the keyword, mode 2 hides the top bar, and any
		// other value shows the back button. The default here is 0, while applyArguments defaults
		// to 1.
		int mode = arg.getInt("mode", 0);
		url = arg.getString("url", "");

		if(mode != 2){
			if(topLayout.getVisibility() == View.GONE) topLayout.setVisibility(View.VISIBLE);

			backButton = (ImageView)view.findViewById(R.id.popup_activity_btn_back);				
			backButton.setOnClickListener(this);
			
			closeButton = (Button)view.findViewById(R.id.popup_activity_btn_close);				
			closeButton.setOnClickListener(this);		
			
			titleView= (TextView)view.findViewById(R.id.popup_activity_text_title);
			String title = arg.getString("title","");
			if( title != null ) {
				titleView.setText(title);
			}

			if(mode==0){ 
				backButton.setVisibility(View.INVISIBLE); 
				closeButton.setVisibility(View.VISIBLE);
				String keyword = arg.getString("keyword","");
				if(!AppUtils.isEmpty(keyword)){
					// The keyword joins with "&" when the URL already has a query. For example,
					// "list?p=1" with keyword "a b" becomes "list?p=1&kwd=a%20b".
					url += (url.contains("?") ? "&" : "?") + "kwd="+Uri.encode(keyword);
				}
			}
			else{
				backButton.setVisibility(View.VISIBLE); 
				closeButton.setVisibility(View.INVISIBLE);
			}			
		}else{
			topLayout.setVisibility(View.GONE);
		}

		webView = (WebView)view.findViewById(R.id.popup_activity_webview);		
		webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        
        if (Build.VERSION.SDK_INT > 16) {
        	// Pages loaded from file URLs may not read other files or other origins, even though
        	// file access is enabled above.
        	webView.getSettings().setAllowFileAccessFromFileURLs(false);
        	webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
        	// On API 21 and up, https pages may still load some http content, such as images, in
        	// compatibility mode.
        	webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);        
        
        webViewClient = new WebViewClient(){  
        	 
			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				// Credentials are supplied only to hosts that isAppHost accepts. Any other host
				// gets the default WebViewClient handling, which cancels the request.
				if(!WebViewActivity.isAppHost(host)){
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
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				// The progress bar appears when a navigation starts and onPageFinished hides it.
				// Returning the super value lets the WebView load the URL itself.
				if(progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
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
				// Recorded at the start of every load, so the bridge checks follow the page now
				// being shown and not the one before it.
				pageUrl = url;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				if(progressLayout != null) progressLayout.setVisibility(View.GONE);
				
				// User info is resent after every app page finishes, including reloads and in-page
				// navigations.
				if(WebViewActivity.isAppPage(url)) WebViewFragment.sendUserReady();
				
			}
        };  
             
        webView.setWebViewClient(webViewClient);
        webChromeClient = new WebChromeClient() {
			@Override 
			public boolean onJsBeforeUnload(WebView view, String url,
					String message, JsResult result) {
				
				BaseLog.e("WebChromeClient", "onJsBeforeUnload : url = "+url);
				return super.onJsBeforeUnload(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {
				
				BaseLog.e("WebChromeClient", "onJsPrompt : url = "+url);
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				
				BaseLog.e("WebChromeClient", "onJsAlert :url = "+url);

				// Returning true means the app shows the alert itself, so result.confirm must be
				// called or the page's script stays blocked. Because the dialog cannot be
				// cancelled, OK is the only way to release it.
				new AlertDialogs.AlertDialogBuilder(getActivity())
				.setTitle(R.string.alert_title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				})
				.setCancelable(false).create().show(getActivity().getSupportFragmentManager(), "webViewAlert");

				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url,
					String message, JsResult result) {				
				BaseLog.e("WebChromeClient", "onJsConfirm : url = "+url);

				// OK resolves the page's confirm() call as true through result.confirm, and Cancel
				// resolves it as false through result.cancel.
				new AlertDialogs.AlertDialogBuilder(getActivity())
				.setTitle(R.string.alert_title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {						
						result.cancel();	
					}
				})
				.setCancelable(false).create().show(getActivity().getSupportFragmentManager(), "webViewAlert");

				return true;
			}

			
		}; 
        webView.setWebChromeClient(webChromeClient);
		
        // Pages see the bridge as window.mykapp. Its methods run on a WebView background thread,
        // which is why UI work inside it goes through runOnUiThread.
        webView.addJavascriptInterface(new mykappJavaScriptInterface(),"mykapp");
        
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so returning from another screen reloads the URL, or the current
		// page when the URL is empty.
		if(webView != null) {
			if (!AppUtils.isEmpty(url)) {
				webView.loadUrl(url);

			} else{
				webView.reload();
			}						
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Posted to the UI thread so the method can also be called from the bridge thread.
	 */
	private void goBack(){
		getActivity().runOnUiThread(new Runnable() {							
			@Override
			public void run() {
				getActivity().onBackPressed();
			}
		});
	}
	
	@Override
	public void onDestroy() {

		// Release is posted rather than run inline. getActivity must still be non-null at this
		// point for the post to work.
		getActivity().runOnUiThread(new Runnable() {							
			@Override
			public void run() {
				releaseWebView();	
			}
		});
		
		super.onDestroy();
		
	}	
	
	/**
	 * Clearing history and cache and loading about:blank stop the current content before the view
	 * is paused and destroyed. Nulling the static field makes pending posts and later
	 * sendUserReady calls skip the view.
	 */
	private void releaseWebView(){
		if(webView != null){
			webView.clearHistory();
			webView.clearCache(true);
			webView.loadUrl("about:blank");
			webView.onPause();
			webView.removeAllViews();
			webView.destroyDrawingCache();
			webView.destroy();
			webView = null;
		}
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.popup_activity_btn_back:
				goBack();
				break;
			case R.id.popup_activity_btn_close:
				getActivity().runOnUiThread(new Runnable() {							
					@Override
					public void run() {
						getActivity().onBackPressed();
					}
				});				
				break;
		}
		
	}

	/**
	 * Reuses the existing view for new arguments and loads the URL at once, so it must be called
	 * after onCreateView has found the views. A missing "mode" means 1 here, not 0.
	 */
	public void applyArguments(final Bundle arguments) {
		final int mode = arguments.getInt("mode", 1);
		url = arguments.getString("url", "");

		// The keyword is appended inside the UI-thread runnable, just before the load, so the url
		// field only changes on that thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mode != 2) {
					if (topLayout.getVisibility() == View.GONE)
						topLayout.setVisibility(View.VISIBLE);

					String title = arguments.getString("title", "");
					String keyword = arguments.getString("keyword", "");

					if (mode == 0) {
						if (!AppUtils.isEmpty(keyword)) {
							StringBuilder builder = new StringBuilder(url).append(url.contains("?") ? "&" : "?").append("kwd=").append(Uri.encode(keyword));
							url = builder.toString();
						}

						backButton.setVisibility(View.INVISIBLE);
						closeButton.setVisibility(View.VISIBLE);
					}
					else {
						backButton.setVisibility(View.VISIBLE);
						closeButton.setVisibility(View.INVISIBLE);
					}

					if (title != null)
						titleView.setText(title);
				} else {
					topLayout.setVisibility(View.GONE);
				}

				webView.loadUrl(url);
			}
		});
	}

	/**
	 * Stores one push toggle on the server and then mirrors the result in local settings.
	 * params[2] is the event toggle and params[3] the contents toggle, while params[0] and
	 * params[1] are passed to the data getter as its first and fourth arguments.
	 */
	private static class PushToggleTask extends AsyncTask {

		private ProgressDialogs progressDialog;
		private WeakReference<Activity> activityRef;

		private PushToggleTask(Activity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			Activity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {
				progressDialog = ProgressDialogs.show(activity, "", "알림을 등록중입니다.", false, false, null, null);
			} else {
				// Calling onCancelled here only runs its cleanup and does not cancel the task, so
				// doInBackground still runs and checks the activity again.
				onCancelled();
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return setPushToggle((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleToggleResult((Integer)result);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}

		String eventToggle;
		String contentsToggle;
		/**
		 * Returns 0 only when the data getter returns 0. Any other code, any exception, or a
		 * finished or collected activity gives 1.
		 */
		protected Integer setPushToggle(String... params) {

			Activity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {
				try {
					eventToggle = params[2];
					contentsToggle = params[3];
					int errorCode = MainApp.instance.getDataGetter().setPersonalPushDeviceToggle(params[0], params[2], params[3], params[1]);
					if (errorCode == 0) {
						return errorCode;
					} else {
						return 1;// 에러처리용
					}
				} catch (Exception e) {
					BaseLog.e(e);
				}
			} else {
				onCancelled();
			}

			return 1;
		}

		/**
		 * On success the requested state is written. On failure the opposite is written, so the
		 * stored flag never shows a toggle the server rejected.
		 */
		protected void handleToggleResult(Integer result) {
			super.onPostExecute(result);

			Activity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				// The event flag is chosen when eventToggle is non-empty, otherwise the contents
				// flag. For example, booking passes event "" and contents "on", so success stores
				// contents "on" and failure stores contents "off".
				if (result == 0) {//성공
					if(!AppUtils.isEmpty(eventToggle))
					{
						if (eventToggle.equals("on")) {
							MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
						} else {
							MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
						}
					}
					else
					{
						if (contentsToggle.equals("on")) {
							MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "on");
						} else {
							MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "off");
						}
					}
				} else {//실패
					if(!AppUtils.isEmpty(eventToggle))
					{
						if (eventToggle.equals("on")) {
							MainApp.instance.getSettings().input("onesignal_push_event_onoff", "off");
						} else {
							MainApp.instance.getSettings().input("onesignal_push_event_onoff", "on");
						}
					}
					else
					{
						if (contentsToggle.equals("on")) {
							MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "off");
						} else {
							MainApp.instance.getSettings().input("onesignal_push_contents_onoff", "on");
						}
					}
				}

				WebViewFragment.sendUserReady();
			} else {
				onCancelled();
			}
		}
	}

	/**
	 * Registers the push token and user id with the server. Only when that succeeds does it chain
	 * a PushToggleTask with the same four values.
	 */
	private static class PushDeviceTask extends AsyncTask {

		private WeakReference<MainActivity> activityRef;

		private PushDeviceTask(MainActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			MainActivity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {

			} else {
				onCancelled();
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return registerPushDevice((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleRegisterResult((Integer) result);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}

		String token;
		String userId;
		String extra;
		String toggle;
		/**
		 * params[0] is the token and params[1] the user id, and both are sent to
		 * setPersonalPushDevice. params[2] and params[3] are only kept for the chained toggle
		 * task. A gone activity returns null rather than 1.
		 */
		protected Integer registerPushDevice(String... params) {

			MainActivity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {
				token = params[0];
				userId = params[1];
				extra = params[2];
				toggle = params[3];
				try {
					int errorCode = MainApp.instance.getDataGetter().setPersonalPushDevice(token, userId);
					if (errorCode == 0) {
						return errorCode;
					} else {
						return 1;// 에러처리용
					}
				} catch (Exception e) {
					BaseLog.e(e);
					return 1;
				}
			} else {
				onCancelled();
			}

			return null;
		}

		protected void handleRegisterResult(Integer result) {
			super.onPostExecute(result);

			MainActivity activity = activityRef.get();
			if (activity != null && !activity.isFinishing()) {


				// On success the user id becomes the activity's push id, and the toggle task gets
				// {token, userId, extra, toggle} in that order. On failure a dialog is shown and
				// nothing is stored.
				if (result == 0) {//성공
					activity.setPushId(userId);

					PushToggleTask task = new PushToggleTask(activity);
					task.execute(new String[]{token, userId, extra, toggle});

				} else {//실패

					new AlertDialogs.AlertDialogBuilder(activity)
							.setMessage("알림 설정 도중 오류가 발생하였습니다.")
							.setPositiveButton("확인", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.setCancelable(false)
							.create().show();
				}
			} else {
				onCancelled();
			}
		}
	}


	/**
	 * Does nothing when the main activity is missing or finishing, or when no view is held.
	 * Otherwise it builds {"userinfo": ...} from the main activity.
	 */
	private static void sendUserReady() {
		if(MainApp.instance.getMainActivity() == null || MainApp.instance.getMainActivity().isFinishing())
			return;
		
		if(webView != null) {
			JSONObject obj = new JSONObject();
	        try {
				obj.put("userinfo", MainApp.instance.getMainActivity().getUserInfoJson());								
			} catch (JSONException e) {
				e.printStackTrace();
		        return; 
			}
	        
	        final String json = obj.toString();
	        
	        // Posting runs the JavaScript call on the view's thread, whichever thread called this
	        // method.
	        webView.post(new Runnable() {
	            @Override
	            public void run() {
	            	// Checked again because releaseWebView may null the field between the post and
	            	// the run.
	            	if(webView != null) {
		            	if(!AppUtils.isEmpty(json))
		            		// passed as a quoted JS string literal so quotes in the data cannot break out of the call
		            		webView.loadUrl("javascript:responseMykUserReady(" + JSONObject.quote(json) + ")");
	            	}
	            }
	        });
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 100 and 6000 resend user info, and 6000 is the code the devicepush action uses
		// when it opens the notification settings. Code 2844 reloads the page.
		switch(requestCode){
		case 100:
			sendUserReady();
			break;

			case 2844:
				if(webView != null) {
					webView.post(new Runnable() {
						@Override
						public void run() {
							if (webView != null) {
								webView.reload();
							}
						}
					});
				}
				break;

		case 6000:
			sendUserReady();
			break;
		}
	}
	
	/**
	 * An inner, non-static class so that it can read pageUrl and call the fragment's
	 * startActivity, getActivity and requestLogin.
	 */
	private class mykappJavaScriptInterface {
		@JavascriptInterface
		public String requestUserAction(String param) {
			// Every request from a page that isAppPage rejects is answered with "" and has no
			// effect.
			if(!WebViewActivity.isAppPage(pageUrl))
				return "";
			
			JSONObject object = null;
			// A null or empty param leaves object null, so nothing is done and the param comes
			// back as given. Text that does not parse as JSON returns "".
			if(param != null && param.length() > 0){
				try {
					object = new JSONObject(param);
				} catch (JSONException e) {
					return "";
				}
			}
			
			if(object != null){
				try {
					String type = object.getString("type");
					String value = object.getString("value");

					// Player types build a play URL and hand a "PLAYER" action to the main
					// activity's current fragment. For "scf" with theme_yn "y", "&theme_yn=y" is
					// appended.
					if(type.equals("live") || type.equals("clip") || type.equals("segment") || type.equals("vod") || type.equals("bora") || type.equals("scf")){
						Bundle arg = new Bundle();
						arg.putString("type", type);
						arg.putString("value", value);
						
						String url = MainApp.instance.getMainActivity().buildPlayUrl(type, value);
						
						//scf테마영상을 위한 인자값 추가
						if(type.equals("scf") && !AppUtils.isEmpty(object.optString("theme_yn")) && object.optString("theme_yn").equals("y")){
							url += "&theme_yn=y";
						}
						arg.putString("url", url);

						// A missing "norefresh" keeps the empty default. The "option" extra is "y"
						// when norefresh is "y" and the play URL otherwise.
						String norefresh = "";
						try{
							norefresh = object.getString("norefresh");
						}
						catch(JSONException e1){}

						if(norefresh != null && norefresh.equals("y"))
							arg.putString("option", norefresh);
						else
							arg.putString("option", url);
												
						// The action is skipped when the current fragment is null.
						HostWebPage activity = (HostWebPage)MainApp.instance.getMainActivity().currentFragment;
						if(activity != null) activity.handleAction("PLAYER", arg);
					}else if(type.equals("mykoutlink")){
						try {
							// Opens value with ACTION_VIEW. When no app can handle it, the error
							// is only logged.
							Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(value));
							startActivity(viewIntent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}else if(type.equals("mykinlink")){
						// Opens value in a new WebViewActivity with an optional "title". With
						// userinfo "y", the encoded user info JSON is appended to the URL.
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						String title = "";
						try{
							title = object.getString("title");
						}
						catch(JSONException e1){}
						intent.putExtra("title", title);

						String userinfo = "";
						String userinfoyn = "";
						try{
							userinfoyn = object.getString("userinfo");
						}
						catch(JSONException e1){}

						if(userinfoyn != null && userinfoyn.equals("y")){
							if(MainApp.instance.getMainActivity() != null)
								userinfo = MainApp.instance.getMainActivity().getUserInfoJson().toString();
						}
						if(userinfo != null && userinfo.length() > 0){
							// For example, "page?a=1" with user info {"id":1} becomes
							// "page?a=1&userinfo=%7B%22id%22%3A1%7D".
							value += (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo);
						}

						// Any URL that contains "lnb_event" opens in mode 3, and every other URL
						// opens in mode 1.
						if(value.contains("lnb_event"))
							intent.putExtra("mode", 3);
						else
							intent.putExtra("mode", 1);
						
						intent.putExtra("url", value);								
						getActivity().startActivity(intent);
						
					}else if(type.equals("popup")){
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						// Mode 2 hides the top bar. The screen is started for a result with code
						// 2834 from the activity, not from this fragment.
						intent.putExtra("mode", 2);

						String userinfo = "";
						String userinfoyn = "";
						try{
							userinfoyn = object.getString("userinfo");
						}
						catch(JSONException e1){}

						if(userinfoyn != null && userinfoyn.equals("y")){
							if(MainApp.instance.getMainActivity() != null)
								userinfo = MainApp.instance.getMainActivity().getUserInfoJson().toString();
						}
						
						if(userinfo != null && userinfo.length() > 0 ){
							value += (value.contains("?") ? "&" : "?") + "userinfo="+Uri.encode(userinfo);
						}

						intent.putExtra("url", value);								
						getActivity().startActivityForResult(intent, 2834);	
					}else if(type.equals("mykshare")){
						try {							
							
							// Sends value as plain text through the system chooser.
							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
							sendIntent.putExtra(Intent.EXTRA_TEXT, value);
							sendIntent.setType("text/plain");
							
							startActivity(Intent.createChooser(sendIntent, "공유하기"));
							
						} catch (android.content.ActivityNotFoundException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}else if(type.equals("closepopup")){
						// Goes back on the UI thread, because this method runs on the bridge
						// thread.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								getActivity().onBackPressed();					
							}
						});	
					}else if(type.equals("myklogin")){
						// When login is required, the exception is only logged and the request
						// still returns param.
						try {
							requestLogin();
						} catch (LoginRequiredException e) {							
							e.printStackTrace();
						}
					}else if(type.equals("servicecall")){	

						// Asks before dialing, and only when a number is given. ACTION_DIAL opens
						// the dialer with the number filled in and does not place the call.
						if(!AppUtils.isEmpty(value)){
							//고객센터 <call_number>으로 통화하시겠습니까?
							String body = "고객센터 "+value+"으로 통화하시겠습니까?";
							final String number = value;
							new AlertDialogs.AlertDialogBuilder(getActivity())			
							.setMessage(body)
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
									Intent callIntent = new Intent(Intent.ACTION_DIAL);
									if(number.length() > 0) callIntent.setData(Uri.parse("tel:"+number));
									else callIntent.setData(Uri.parse("tel:0200000000"));
									startActivity(callIntent);	
								}
							})
							.show();

						}						
					}else if(type.equals("servicemail")){						
						try {
							// Mails value when it is non-empty, and otherwise the "admin_email"
							// preference. The body carries the device model, OS release, app name
							// and app version, and leaves blank fields for the user to fill in.
							Intent intentEmail = new Intent(Intent.ACTION_SEND);									
							intentEmail.putExtra(Intent.EXTRA_EMAIL, value!=null&&value.length()>0 ? new String[] { value } : new String[] { getPreferences().getString("admin_email", "help@app.example") });
							intentEmail.putExtra(Intent.EXTRA_CC, "");
							intentEmail.putExtra(Intent.EXTRA_TEXT, "\n단말기 : "+android.os.Build.MODEL+"\n단말기 버전 : "+android.os.Build.VERSION.RELEASE+"\nAPP 명 : "+getString(R.string.app_name)+"\nAPP 버전 : "+ AppUtils.getAppVersion()+"\n이름 : \n연락처 : \n내용 : \n");
							intentEmail.putExtra(Intent.EXTRA_SUBJECT, "");
							intentEmail.setType("message/rfc822");							
							startActivity(Intent.createChooser(intentEmail, "Send mail..."));		
							
						} catch (LoginRequiredException e) {
							e.printStackTrace();
						} catch (NullPointerException e) {
							e.printStackTrace();
						}	
					}else if(type.equals("toast")){				
						// An empty or null value shows no toast.
						if(value != null && value.length() > 0){
							AppToast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
						}						
					}else if (type.equals("devicepush")) { //푸쉬 수신동의 없을 경우 설정으로 이동
						// Acts only when notifications are disabled, and picks the settings screen
						// and extras that match the API level.
						if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()){
							Intent intent = new Intent();
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
								intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
							} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
							} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
								intent.putExtra("app_package", getActivity().getPackageName());
								intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
							} else if ((Build.VERSION.SDK_INT) == Build.VERSION_CODES.KITKAT) {
								intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
								intent.addCategory(Intent.CATEGORY_DEFAULT);
								intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
							}
							getActivity().startActivityForResult(intent, 6000);
						}
					}	else if (type.equals("booking")){ // 푸쉬 이용시 예약버튼
						// With a usable push id, the toggle is sent at once. Otherwise the device
						// is registered first, which then chains the toggle. Both start with
						// {userId, token, "", "on"}, so the contents flag is the one switched on.
						String token = MainApp.instance.getMainActivity().getPushId();
						String userId = MainApp.instance.getSettings().getString("kbs_login_token", "");
						if(MainApp.instance.getMainActivity().checkPushIdAvailable()) {
							PushToggleTask task = new PushToggleTask(getActivity());
							task.execute(new String[]{userId, token, "", "on"});
						} else {
							PushDeviceTask task = new PushDeviceTask(MainApp.instance.getMainActivity());
							task.execute(new String[]{userId, token, "", "on"});
						}
					}
				} catch (JSONException e) {
					// Reached when "type" or "value" is missing, and the page gets "".
					return "";
				}
				
			}
			
			// Each handled or unknown type echoes the request back unchanged.
			return param;
		}

		/**
		 * Returns the main activity's user info as a JSON string, or "" when no main activity is
		 * set or the page is not an app page.
		 */
		@JavascriptInterface
		public String requestUserInfo(String param) {

			if(MainApp.instance.getMainActivity() == null || !WebViewActivity.isAppPage(pageUrl))
				return "";

			return MainApp.instance.getMainActivity().getUserInfoJson().toString();
		}
	}
}
