/*
 * Signs the user in by two routes, an ID/password login and a single-sign-on (SSO) token login,
 * and reports background results to an OnLoginListener through AsyncTask wrappers whose
 * onPostExecute runs on the main thread. The synchronous *NoAsync methods call DataGetter, keep
 * the returned UserInfo in mUserInfo and set mIsLogin. SSO token details are copied into the
 * static SSOStat fields and also written to the app Setting under fixed keys. Each task field acts
 * as a guard: while it is non-null, a repeat call starts no new task, and the task's onPostExecute
 * clears it. Logout, one-time token fetching and WebView cookie clearing make up the rest of the
 * session handling.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import kr.co.branetor.comm.AESUtil;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.sso.data.SSOAuotLoginResult;
import kr.co.branetor.sso.data.SSOAutoLoginData;
import kr.co.branetor.sso.data.SSOOneTimeToken;
import kr.co.branetor.sso.data.SSOStat;

import org.apache.http.conn.ConnectTimeoutException;

public class LoginManager implements Serializable{
	private static final long serialVersionUID = 408428894451903868L;
	
	/**
	 * Error code that, in an "F" SSO response, makes ssoAutoLoginNoAsync and loginMeInfo drop
	 * mUserInfo, turn off auto-login and clear the stored ID and password.
	 */
	private static final String SERVER_RESPONSE_CODE_MEMBER_LEAVE = "1005";
	

	private Context mContext;
	private Setting mSetting;
	private DataGetter mDataGetter;
	
	/**
	 * Set true by a successful loginNoAsync or by loginMeInfo on a "T" response, and reset by
	 * logout; isLogin reads only this flag.
	 */
	private boolean mIsLogin;
	private UserInfo mUserInfo;

	/**
	 * Non-null while a LoginTask runs. The listener field is shared by both login tasks, so a
	 * later call replaces the callback target of a task already in flight.
	 */
	private LoginTask task;
	private OnLoginListener listener;
	
	/**
	 * Non-null while a one-time token request runs; the task's onPostExecute clears it.
	 */
	private OneTimeTokneTask oneTimeTask;
	private OnOneTimeTokenListener oneTimeTokenListener;
	
	private SSOLoginTask ssoTask;
	
	/**
	 * Guards ssoLogout so that only one logout request is in flight at a time.
	 */
	private LogoutTask logoutTask;
	
	public LoginManager(Context context, DataGetter getter, Setting setting){
		mContext = context;
		mDataGetter = getter;
		mSetting = setting;
		
		// A new manager starts logged out; session state is rebuilt only by one of the login
		// methods.
		mIsLogin = false;
	}
	
	//이메일 로그인
	public void loginAsync(boolean isAutoLogin , String id, String pw , String device , String pkgName , OnLoginListener listener){
		
		this.listener = listener;
		// The auto-login preference is saved before the credentials are checked, so it persists
		// even when the call fails on empty input.
		setAutoLogin(isAutoLogin);
		
		// Null or empty credentials fail at once with code -1, and onBeforeLogin is not called.
		if(id == null || pw == null || id.equals("") || pw.equals("")){
			
			if(this.listener != null)
				this.listener.onLoginFailed(-1, "ID or PW Null");
			
			return;
		}
			
		if(this.listener != null){
			this.listener.onBeforeLogin();
		}
		
		// If a LoginTask is already running, this call only swaps the listener, and the running
		// task's result goes to the new one.
		if(task == null)
		{
			task = new LoginTask();
			task.execute(id , pw , device , pkgName);
		}
	}
	
	//홈페이지 로그인
	public void ssologinAsync(boolean isAutoLogin , String id, String loginFlag , String snsGubun , OnLoginListener listener){
		
		this.listener = listener;
		// The preference is saved before validation, as in loginAsync. No onBeforeLogin callback
		// is made on this path.
		setAutoLogin(isAutoLogin);
		
		if(id == null || id.equals("")){
			
			if(this.listener != null)
				listener.onLoginFailed(-1, "ID or PW Null");
			
			return;
		}
			
		if(ssoTask == null)
		{
			ssoTask = new SSOLoginTask();
			ssoTask.execute(id , loginFlag , snsGubun);
		}
	}
	
	public interface OnLoginListener{
		public void onBeforeLogin();
		public void onLoginSuccess(UserInfo info);
		public void onLoginFailed(int code, String msg);
	}
	
	/**
	 * Expects four String parameters in the order id, password, device, package name.
	 */
	public class LoginTask extends AsyncTask<String, Void, HttpResultDTO<UserInfo>>{

		String userId = null;
		String userPW = null;
		@Override
		protected HttpResultDTO<UserInfo> doInBackground(String... params) {
			userId = params[0];
			userPW = params[1];
			
			String device = params[2];
			String pkgName = params[3];
			
			try {
				// Any exception is logged and turned into a failure result with code 1 and an
				// empty message.
				return loginNoAsync(userId , userPW ,  device ,pkgName);
				
			} catch (Exception e) {
				BaseLog.e(e);
			}

			return new HttpResultDTO<UserInfo>(1, "");
		}
		
		@Override
		protected void onPostExecute(HttpResultDTO<UserInfo> result) {
			super.onPostExecute(result);
			// The guard is cleared before the callbacks run, so a listener can start another login
			// from inside them.
			task = null;
			
			if(result.getResult() == 0){
				if(listener != null)
					listener.onLoginSuccess(mUserInfo);
			}
			else{
				if(listener != null){
					
					int code = result.getResult();
					
					// When the failed result carries a UserInfo, its result string becomes the
					// code. For example, "1005" gives 1005 and an unparsable string gives -1.
					// Without an object, the DTO code is kept, such as 1.
					if(result.getObject() != null){
						code = -1;
						try{
							code = Integer.parseInt(result.getObject().getResult());
						}catch(Exception e){}
					}

					listener.onLoginFailed(code, result.getMsg());
				}
			}
			
			// Dropping the listener means each attempt reports to it only once.
			listener = null;
			
		}
		
	}
	
	/**
	 * Reads only the first parameter as the user ID. Device info and the package name are fetched
	 * here instead.
	 */
	public class SSOLoginTask extends AsyncTask<String, Void, HttpResultDTO<UserInfo>>{

		@Override
		protected HttpResultDTO<UserInfo> doInBackground(String... params) {
			
			try {
				
				return ssoLoginNoAsync(params[0], AppUtils.getDeviceInfo(), mContext.getPackageName());
				
			} catch (Exception e) {
				BaseLog.e(e);
			}

			return new HttpResultDTO<UserInfo>(1, "");
		}
		
		@Override
		protected void onPostExecute(HttpResultDTO<UserInfo> result) {
			super.onPostExecute(result);
			
			// The guard is cleared before the callbacks, so a new SSO login can be started from
			// them.
			ssoTask = null;
			
			if(result.getResult() == 0){
				if(listener != null)
					listener.onLoginSuccess(mUserInfo);
			}
			else{
				// Failure codes are derived as in LoginTask: the object's result string if
				// present, otherwise -1 on a parse error, otherwise the DTO code.
				int code = result.getResult();
				if(result.getObject() != null){
					code = -1;
					try{
						code = Integer.parseInt(result.getObject().getResult());
					}catch(Exception e){}
				}
				if(listener != null)
					listener.onLoginFailed(code, result.getMsg());
			}
			listener = null;
		}
		
	}
	
	public void setAutoLogin(boolean isAutoLogin){
		mSetting.setAutoLogin(isAutoLogin);
	}

	public void logout(boolean isDisconnect){
		// In-memory state is cleared at once. The server logout then runs in the background with
		// the current SSOStat token, while stored login data is cleared immediately.
		mIsLogin = false;
		mUserInfo = null;
		
		ssoLogout(SSOStat.tokenId);
		
		mSetting.loginDataClear(isDisconnect);

	}
	
	public boolean isLogin(){
		if(mIsLogin)
			return true;
		
		return false;
	}
	
	public boolean isAutoLogin(){
		return mSetting.isAutoLogin();
	}
	
	public void setUserInfo(UserInfo info){
		mUserInfo = info;
	}
	
	public void setLoginInfo(String id, String pw){
		mSetting.setLoginInfo(id, pw);
	}
	
	public UserInfo getUserInfo(){
		return mUserInfo;
	}
	
	public String getUserId(){
		return mSetting.getUserID();
	}
	
	public String getSSOUserID(){
		return mSetting.getSSOUserID();
	}
	
	public String getSSOUserNickName(){
		return mSetting.getSSOUserNickName();
	}
	
	public String getSSOSNSFlag(){
		return mSetting.getSSOLoginFlag();
	}
	
	public String getUserPw(){
		return mSetting.getUserPW();
	}
	
	public HttpResultDTO<UserInfo> autoLoginNoAsync() throws IOException{
		
		// Uses the stored ID and password only when auto-login is on. A connect timeout yields
		// failure code 1 instead of throwing; other IOExceptions propagate to the caller.
		try{
			if(isAutoLogin()){
				String id = getUserId();
				String pw = getUserPw();
				
				if(id == null || pw == null || id.equals("") || pw.equals(""))
					return new HttpResultDTO<UserInfo>(1, "");
				
				return loginNoAsync(id , pw , AppUtils.getDeviceInfo() , mContext.getPackageName());
				
			}
		}
		catch(ConnectTimeoutException ce){
			// 서버와 통신이 안될 경우 예외 없이 실패 결과를 돌려준다
		}
		
		return new HttpResultDTO<UserInfo>(1, "");
	}
	
	// 간편 로그인
	public HttpResultDTO<UserInfo> ssoAutoLoginNoAsync() throws IOException {
		
		// Refreshes a stored SSO session. It reads the saved token, user ID and encoded string,
		// asks the server to renew them, then completes the app login through ssoLoginNoAsync.
		try{
			MainApp app = MainApp.instance;
			Setting aSetting = app.getSettings();
			if(isAutoLogin() && aSetting != null){
				
				String tokenId = aSetting.getString("kbs_login_token", "");
				String userId = aSetting.getString("user_id", "");
				String encString = aSetting.getString("kbs_login_encstr" , "");
				
				// All three stored values must be non-empty; otherwise the method returns failure
				// 1 without a network call.
				if(AppUtils.isEmpty(tokenId) || AppUtils.isEmpty(userId) || AppUtils.isEmpty(encString))
					return new HttpResultDTO<UserInfo>(1, "");
				
				SSOAuotLoginResult autoLoginResult = mDataGetter.ssoAutoLogin(userId, tokenId, encString);
				
				if(autoLoginResult != null && autoLoginResult.getData() != null){
					
					String loginResult = autoLoginResult.getResult();
					
					if(TextUtils.equals(loginResult, "T")){
						
						// On "T" the data field is parsed as JSON into SSOAutoLoginData and saved
						// to SSOStat and Setting. SSOStat.tokenId must be set before
						// ssoLoginNoAsync, because that method validates the token through
						// loginMeInfo.
						SSOAutoLoginData loginData = new Gson().fromJson(autoLoginResult.getData(), SSOAutoLoginData.class);
						
						if(loginData != null){
							
							SSOStat.tokenId = loginData.getTokenId();
							SSOStat.userId = loginData.getUid();
							SSOStat.name = loginData.getName();
							SSOStat.sFlag = loginData.getSFlag();
							SSOStat.ukey = loginData.getUkey();
							SSOStat.uborn = loginData.getUborn();
							SSOStat.kbsValue = loginData.getKbsvalue();
							
							if(aSetting != null){
								aSetting.input("kbs_login_token", SSOStat.tokenId);
								aSetting.input("user_id", SSOStat.userId);
								aSetting.input("kbs_login_sns_flag", SSOStat.sFlag);
								aSetting.input("kbs_login_name", SSOStat.name);
								aSetting.input("kbs_login_ukey", SSOStat.ukey);
								aSetting.input("kbs_login_uborn", SSOStat.uborn);
								aSetting.input("kbs_login_value", SSOStat.kbsValue);
							}
							
							return ssoLoginNoAsync(loginData.getUid() ,AppUtils.getDeviceInfo() , mContext.getPackageName());
							
						}
					}
					else if(TextUtils.equals(loginResult, "F")){
						
						// Only the member-leave code clears saved state; any other "F" code falls
						// through to failure 1.
						String errorCode = autoLoginResult.getErrorCode();
						
						if(autoLoginResult.getErrorCode() != null && TextUtils.equals(errorCode, SERVER_RESPONSE_CODE_MEMBER_LEAVE)){
					
							mUserInfo = null;
							mSetting.setAutoLogin(false);
							mSetting.setLoginInfo(null, null);
						}
						
					}
				}
			}
		}
		catch(ConnectTimeoutException ce){
			// 서버와 통신이 안될 경우 예외 없이 실패 결과를 돌려준다
			ce.printStackTrace();
		}
		
		return new HttpResultDTO<UserInfo>(1, "");
	}
	
	private String encryptString(String pw){
		String result = "";
		
		try {
			if(isAutoLogin(pw)){
				String svcCode = AppEnvironmentFactory.getDefaultEnvironment().getSvcCode();
				
		        // AES 키 길이(16)에 맞춰 0으로 채움
		        for (int i = svcCode.length(); i < 16; i++) {
		            svcCode += "0";
		        }
			
				result = AESUtil.encrypt(pw, svcCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	private boolean isAutoLogin(String pw){
		
		if((pw == null) || "".equals(pw))
			return false;
		
		return true;
	}
	
	public HttpResultDTO<UserInfo> loginNoAsyncWithLastLoginInfo() throws IOException {
		
		// Like ssoAutoLoginNoAsync, but it accepts any result other than "F" and copies nothing
		// into SSOStat, so loginMeInfo later checks whatever token SSOStat already holds.
		MainApp app = MainApp.instance;
		Setting aSetting = app.getSettings();
		if(isAutoLogin() && aSetting != null){
			
			String tokenId = aSetting.getString("kbs_login_token", "");
			String userId = aSetting.getString("user_id", "");
			String encString = aSetting.getString("kbs_login_encstr" , "");

			if(tokenId == null || userId == null || encString == null || encString.equals("") || tokenId.equals("") || userId.equals(""))
				return new HttpResultDTO<UserInfo>(1, "");

			SSOAuotLoginResult autoLoginResult = mDataGetter.ssoAutoLogin(userId, tokenId, encString);

			if(autoLoginResult != null && autoLoginResult.getData() != null && !TextUtils.equals(autoLoginResult.getResult(), "F")){

				SSOAutoLoginData loginData = new Gson().fromJson(autoLoginResult.getData(), SSOAutoLoginData.class);
				if(loginData != null)
					return ssoLoginNoAsync(loginData.getUid() ,AppUtils.getDeviceInfo() , mContext.getPackageName());
			}
		}
		
		return new HttpResultDTO<UserInfo>(1, "");
	}
	
	public HttpResultDTO<UserInfo> loginNoAsync(String loginId , String loginPw , String device , String pkgName) throws IOException{
		
		// Null credentials give failure 1. Empty strings are passed on to the server.
		if(loginId == null || loginPw == null)
			return new HttpResultDTO<UserInfo>(1, "");
		
		String deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		String gcmRegId = MainApp.instance.getSettings().getString("gcm_reg_id", "");
		// The SDK level is sent as a decimal string, for example "28" on API 28.
		String androidVer = Build.VERSION.SDK_INT + "";
		HttpResultDTO<UserInfo> result = mDataGetter.login(loginId , loginPw, deviceId, gcmRegId, pkgName, device, androidVer);
		
		// On success the user info is kept, the credentials are saved for autoLoginNoAsync, and
		// the session is marked logged in.
		if(result.getResult() == 0){
			
			setUserInfo(result.getObject());
			setLoginInfo(loginId, loginPw);
			mIsLogin = true;
		}
		
		return result;
	}
	
	private HttpResultDTO<UserInfo> ssoLoginNoAsync(String uid , String device , String pkgName){
		
		try {
			// The current SSOStat token is checked first. A null result (no token, an "F"
			// response, or no data) skips the server login and returns failure 1. Every exception
			// is logged and becomes the same failure.
			SSOAuotLoginResult loginMeInfoResult = loginMeInfo(SSOStat.tokenId);
			if(loginMeInfoResult != null) {
				String deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
				HttpResultDTO<UserInfo> result = mDataGetter.ssoLogin(uid, deviceId, MainApp.instance.getSettings().getString("gcm_reg_id", ""), pkgName, device, Build.VERSION.SDK_INT + "");
				if(result.getResult() == 0)
					setUserInfo(result.getObject());
				return result;
			}
			
		} catch (Exception e) {
			BaseLog.e(e);
		}
		
		return new HttpResultDTO<UserInfo>(1, "");
	}
	
	public SSOAuotLoginResult loginMeInfo(String tokenId) throws IOException{
		
		// A null token returns null without a network call.
		if(tokenId == null)
			return null;
		
		SSOAuotLoginResult autoLoginResult = mDataGetter.ssoMeInfo(tokenId);
		SSOAuotLoginResult returnResult = autoLoginResult;
		
		if(autoLoginResult == null || autoLoginResult.getData() == null)
			return null;
		
		MainApp app = MainApp.instance;
		Setting aSetting = app.getSettings();
		
		String result = autoLoginResult.getResult();
		
		// A "T" response with parsable data refreshes six SSOStat fields and their Setting keys,
		// sets mIsLogin, and returns the server result. Every other outcome returns null.
		if(TextUtils.equals(result, "T")){
			
			SSOAutoLoginData loginData = new Gson().fromJson(autoLoginResult.getData(), SSOAutoLoginData.class);
			
			if(loginData != null){
				SSOStat.tokenId = loginData.getTokenId();
				SSOStat.userId = loginData.getUid();
				SSOStat.name = loginData.getName();
				SSOStat.sFlag = loginData.getSFlag();
				SSOStat.ukey = loginData.getUkey();
				SSOStat.uborn = loginData.getUborn();
				
				if(aSetting != null){
					aSetting.input("kbs_login_token", SSOStat.tokenId);
					aSetting.input("user_id", SSOStat.userId);
					aSetting.input("kbs_login_sns_flag", SSOStat.sFlag);
					aSetting.input("kbs_login_name", SSOStat.name);
					aSetting.input("kbs_login_ukey", SSOStat.ukey);
					aSetting.input("kbs_login_uborn", SSOStat.uborn);
				}
				
				this.mIsLogin = true;
				
				return returnResult;
			}
			
		}
		else if(TextUtils.equals(result, "F")){
			
			String errorCode = autoLoginResult.getErrorCode();
			
			if(autoLoginResult.getErrorCode() != null && TextUtils.equals(errorCode, SERVER_RESPONSE_CODE_MEMBER_LEAVE)){
		
				mUserInfo = null;
				mSetting.setAutoLogin(false);
				mSetting.setLoginInfo(null, null);
			}
			
			return null;
		}
		
		return null;
	}
	
	public void getOneTimeToken(String token, String SVCCode, OnOneTimeTokenListener listener){
		// The listener is replaced on every call. While a task is running, the newer listener
		// receives that task's result and the new arguments are ignored.
		oneTimeTokenListener = listener;
		
		if(oneTimeTask == null){
			oneTimeTask = new OneTimeTokneTask();
			oneTimeTask.execute(token, SVCCode);
		}
	}
	
	public class OneTimeTokneTask extends AsyncTask<String, Void, SSOOneTimeToken>{

		String token = null;
		String svccode = null;
		
		@Override
		protected SSOOneTimeToken doInBackground(String... params) {
			token = params[0];
			svccode = params[1];
			
			try {
				SSOAuotLoginResult otResult = mDataGetter.oneTimeToken(token, svccode);
				// A null server result or bad JSON throws here; the exception is caught and the
				// listener then receives null.
				SSOOneTimeToken ssoOTToken = new Gson().fromJson(otResult.getData(), SSOOneTimeToken.class);
				return ssoOTToken;
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(SSOOneTimeToken result) {
			super.onPostExecute(result);
			oneTimeTask = null;
			
			MainApp app = MainApp.instance;
			Setting aSetting = app.getSettings();
			
			// The one-time ID is stored under "OneTimeToken" only for a non-null result, but the
			// listener is called either way.
			if(aSetting != null && result != null){
				aSetting.input("OneTimeToken", result.getOnetimeId());
			}
			
			if(oneTimeTokenListener != null){
				oneTimeTokenListener.onOneTimeTokenResult(result);
			}
		}
	}
	
	public interface OnOneTimeTokenListener{
		public void onOneTimeTokenResult(SSOOneTimeToken result);
	}
	
	public void ssoLogout(String tokenId){
		
		// A call made while a logout is running is ignored, including its token.
		if(logoutTask == null){
			logoutTask = new LogoutTask();
			logoutTask.execute(tokenId);
		}
	}
	
	public class LogoutTask extends AsyncTask<String, Void, SSOAuotLoginResult>{
		String token = null;
		@Override
		protected SSOAuotLoginResult doInBackground(String... params) {
			token = params[0];
			
			try {
				// Exceptions are printed and yield null; onPostExecute ignores the result and only
				// clears the guard.
				return mDataGetter.ssoLogout(token);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(SSOAuotLoginResult result) {
			super.onPostExecute(result);
			logoutTask = null;
		}
	}
	
	// KBS 쿠키 지우기
	public void removeKBSCookie(){
		
		Uri uri = Uri.parse(AppEnvironmentFactory.getDefaultEnvironment().getClientInitUrl());
		clearCookieByUrl(uri.getScheme() + "://" + uri.getHost(), CookieManager.getInstance(),
				CookieSyncManager.createInstance(mContext));
	}
	
	public void removeAllCookie(){
		
		CookieManager cookieManager = CookieManager.getInstance();
		
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		
		// Blocks the calling thread for 500 ms before persisting. API levels below 21 sync through
		// CookieSyncManager, and newer ones flush CookieManager.
		threadSleep();
		if(Build.VERSION.SDK_INT < 21){
			CookieSyncManager.getInstance().sync();
		}
		else{
			CookieManager.getInstance().flush();
		}
		
	}
	
	public void removeSessionCookies(){
		
		CookieManager cookieManager = CookieManager.getInstance();
		
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		
		// Same wait and version split as removeAllCookie, but only session cookies are removed.
		threadSleep();
		if(Build.VERSION.SDK_INT < 21){
			CookieSyncManager.getInstance().sync();
		}
		else{
			CookieManager.getInstance().flush();
		}
	}
	
	private void threadSleep(){
		try {
			Thread.sleep(500);
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}
	
	public static void clearCookieByUrl(String url, CookieManager cookieManager, CookieSyncManager asyncManager) {
		String host = Uri.parse(url).getHost();
		clearCookieByUrlInternal(url, cookieManager, asyncManager);
		clearCookieByUrlInternal("http://." + host, cookieManager, asyncManager);
		clearCookieByUrlInternal("https://." + host, cookieManager, asyncManager);
	}

	private static void clearCookieByUrlInternal(String url, CookieManager cookieManager, CookieSyncManager asyncManager) {
		if (TextUtils.isEmpty(url))
			return;

		// Names come from the Cookie header string for the URL. When there are none, nothing is
		// written and no sync happens.
		Vector<String> cookieNamesByUrl = getCookieNamesByUrl(cookieManager.getCookie(url));
		int size = -1;
		if (cookieNamesByUrl != null && cookieNamesByUrl.isEmpty() == false && (size = cookieNamesByUrl.size()) > -1) {
			int i = 0;
			// 값을 비워 각 쿠키를 무효화
			while (i < size) {
				cookieManager.setCookie(url, (String) cookieNamesByUrl.get(i) + "=");
				i++;
			}
			// A single sync follows all the writes for this URL.
			asyncManager.sync();
		}
	}

	private static Vector<String> getCookieNamesByUrl(String cookieString) {
		if (TextUtils.isEmpty(cookieString))
			return null;

		// Splits a header such as "a=1; b=2; c" on ';' and trims each part, so the names become
		// "a" and "b"; "c" is dropped because it has no '='.
		String[] cookies = cookieString.split(";");
		int size = cookies.length;
		for (int i = 0; i < size; i++)
			cookies[i] = cookies[i].trim();

		Vector<String> vector = new Vector<String>();
		for (int i = 0; i < size; i++) {
			if (TextUtils.isEmpty(cookies[i]) == false && cookies[i].contains("=")) {
				// Only the part before the first '=' is kept, so values that themselves contain
				// '=' do not matter.
				String[] pair = cookies[i].split("=");
				vector.add(pair[0]);
			}
		}
		// Returns null rather than an empty vector, and callers check for null.
		if (vector.isEmpty()) {
			return null;
		}

		return vector;
	}
	
}
