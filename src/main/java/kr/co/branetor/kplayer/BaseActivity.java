/*
 * Base activity for the player screens. It records its lifecycle stage, joins and leaves the
 * application's activity list, binds to the alarm service and offers helpers for dialogs,
 * orientation, sign-in and the app's shared objects. A single handler ties much of this together:
 * it is registered with the alarm binder on connection, askAlarm schedules a 30-second stop
 * through it, and updateMemoryState reschedules itself on it. The sign-in helpers store a
 * listener, start the sign-in activity for a result, and onActivityResult reports the outcome to
 * that listener once.
 */
package kr.co.branetor.kplayer;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.sec.multiwindow.MultiWindow;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.spen.lib.multiwindow.SMultiWindowManager;

import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.LauncherSettingDialog;
import kr.co.branetor.kplayer.view.LoginDialog;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.pref.Setting;

public class BaseActivity extends FragmentActivity {

	/**
	 * Stays null when the device lacks multi-window support or creating it throws; isMultiWindow
	 * treats null as false.
	 */
	MultiWindow mMultiWindow;
	
	/**
	 * Message code for refreshing the memory overlay, kept apart from the codes 0, 1 and 30 that
	 * the same handler switch also handles.
	 */
	protected static final int UPDATE_MEMORY_STATE = 10000;
	/**
	 * Lifecycle stages written into mActivityStatus by onCreate, onStart, onResume, onPause,
	 * onStop and onDestroy, and read back through getActivityStatus.
	 */
	public static final int ACTIVITY_STATUS_UNKNOWN = 0;
	public static final int ACTIVITY_STATUS_CREATED = 1;
	public static final int ACTIVITY_STATUS_STARTED = 2;
	public static final int ACTIVITY_STATUS_RESUMED = 3;
	public static final int ACTIVITY_STATUS_PAUSED = 4;
	public static final int ACTIVITY_STATUS_STOPED = 5;
	public static final int ACTIVITY_STATUS_DESTROIED = 10;
	
	int mActivityStatus = ACTIVITY_STATUS_UNKNOWN;

	/**
	 * True only between onResume and onPause, so the alarm prompt appears only while the screen is
	 * in front.
	 */
	private boolean isVisible = false;

	/**
	 * Message code that stops every alarm through the binder when it is handled.
	 */
	public static final int COUNT_30_SECS = 30;
	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper. The
	 * same instance is handed to the alarm binder in onServiceConnected, and askAlarm and
	 * updateMemoryState post delayed messages to it.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: // 알람: 화면에 보일 때만 종료 여부 확인
				if(isVisible){
					askAlarm();
				}
				break;
			case 1: // 종료
				finish();
				break;
			case COUNT_30_SECS:
				// Reached only when the prompt from askAlarm was not cancelled within 30 seconds.
				mAlarm.stopAll();
				break;
			case UPDATE_MEMORY_STATE:
				updateMemoryState();
				break;
			}
		}

	};

	protected KAlarmService.AlarmBinder mAlarm;

	TextView memoryUpdateView = null;

	/**
	 * Shows Java heap usage in a small overlay at the bottom of the screen and refreshes it every
	 * 3 seconds. Nothing in this class posts the first UPDATE_MEMORY_STATE message; once one
	 * arrives, the refresh keeps itself going.
	 */
	private void updateMemoryState() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		// The overlay is built once and added on top of the content frame, 100 px above the bottom
		// edge. Later calls only change its text.
		if (memoryUpdateView == null) {
			memoryUpdateView = new TextView(this);
			memoryUpdateView.setTextColor(0x88FFFFFF);
			memoryUpdateView.setBackgroundResource(R.drawable.mem_bg);
			memoryUpdateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.text_size_mem));

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM | Gravity.CENTER);
			params.bottomMargin = 100;
			FrameLayout fm = (FrameLayout) findViewById(android.R.id.content);
			fm.addView(memoryUpdateView, params);
		}

		if (outInfo == null) {
			outInfo = new ActivityManager.MemoryInfo();
		}
		am.getMemoryInfo(outInfo);
		Runtime info = Runtime.getRuntime();
		
		
		// These figures come from the process heap (Runtime), not from the system-wide memory
		// info. Dividing by 1048576 turns bytes into MB: a free size of 3145728 bytes shows as
		// "free = 3.00 MB".
		long freeSize = info.freeMemory();
		long totalSize = info.totalMemory();
		long usedSize = totalSize - freeSize;
		
		memoryUpdateView.setText(String.format(
				"free = %.02f MB, used = %.02f MB, total = %.02f MB", freeSize / 1048576.0F, usedSize / 1048576.0F,
				totalSize / 1048576.0F));
		

		// Re-posting the message at the end makes the refresh repeat every 3000 ms for as long as
		// the message is not removed.
		mHandler.sendEmptyMessageDelayed(UPDATE_MEMORY_STATE, 3000);
	}

	ActivityManager.MemoryInfo outInfo;

	public void showFailDialog(int stringId, String tag) {
		showFailDialog(getString(stringId), tag);
	}

	/**
	 * Shows an alert with a single OK button under the given fragment tag. If building or showing
	 * the dialog throws, the same text is shown as a short toast instead.
	 */
	public void showFailDialog(String text, String tag) {
		try {
			new KAlertDialog.Builder(this)
					.setTitle(R.string.alert_title)
					.setMessage(text)
					.setNeutralButton(android.R.string.ok, null)
					.show(getSupportFragmentManager(), tag);
		} catch (Exception e) {
			KToast.makeText(this, text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same as the two-argument form, but OK runs onclick. The toast fallback never calls onclick.
	 */
	public void showFailDialog(String text, String tag,
			DialogInterface.OnClickListener onclick) {
		try {
			new KAlertDialog.Builder(this)
					.setTitle(R.string.alert_title)
					.setMessage(text)
					.setNeutralButton(android.R.string.ok, onclick)
					.show(getSupportFragmentManager(), tag);
		} catch (Exception e) {
			KToast.makeText(this, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Schedules a stop of every alarm in 30 seconds, then asks the user. The button labelled
	 * cancel removes that pending message; any other way of closing the dialog leaves the stop
	 * scheduled.
	 */
	private void askAlarm() {
		mHandler.sendEmptyMessageDelayed(COUNT_30_SECS, 30 * 1000);
		KAlertDialog.Builder builder = new KAlertDialog.Builder(this)
		.setTitle(R.string.app_name)
		.setMessage(R.string.setting_shutdown_on_alarm_text)
		.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Removing the pending message is what prevents mAlarm.stopAll from running.
				mHandler.removeMessages(COUNT_30_SECS);
			}	
		});
		builder.show(getSupportFragmentManager(), "alarm_close");
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The contains check keeps the shared list free of duplicates if onCreate runs again for
		// the same instance.
		if (!MainApp.app.activities.contains(this))
			MainApp.app.activities.add(this);

		mActivityStatus = ACTIVITY_STATUS_CREATED;
		try {
			// Any exception from the multi-window library is swallowed, which leaves mMultiWindow
			// null.
			if(SMultiWindowManager.isMultiWindowSupport(this)){
				mMultiWindow = MultiWindow.createInstance(this);
			}
		} catch (Exception e) {
		}
		
		// Flags 0 means the binding does not create the service. The connection callback fires
		// only while the service is running by other means.
		bindService(new Intent(this, KAlarmService.class), conn, 0);

		
	}
	
	ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The alarm is registered under the concrete subclass name, which is the same key
			// unregiAlarm uses in onDestroy.
			if(service instanceof KAlarmService.AlarmBinder){
				mAlarm = (KAlarmService.AlarmBinder) service;
				mAlarm.regiAlarm(BaseActivity.this.getClass().getName(), mHandler);
			}
		}
	};

	public int getActivityStatus() {
		return mActivityStatus;
	}

	public boolean isMultiWindow(){
		return mMultiWindow == null ? false : mMultiWindow.isMultiWindow();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown mirrors onCreate: the activity leaves the shared list, removes its alarm
		// registration while the binder is still held, then unbinds.
		if (MainApp.app.activities.contains(this))
			MainApp.app.activities.remove(this);
		mActivityStatus = ACTIVITY_STATUS_DESTROIED;
		if (mAlarm != null)
			mAlarm.unregiAlarm(getClass().getName());
		
		unbindService(conn);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mActivityStatus = ACTIVITY_STATUS_STARTED;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mActivityStatus = ACTIVITY_STATUS_STOPED;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mActivityStatus = ACTIVITY_STATUS_RESUMED;
		isVisible = true;
		returnDefaultOrientation();
		
	}

	/**
	 * Hook called on every resume. It does nothing here, so the orientation stays as it is unless
	 * a subclass overrides this.
	 */
	public void returnDefaultOrientation(){
		
	}
	
	/**
	 * Reads the saved "orientation" setting. A value of 0 selects sensor landscape; every other
	 * value, including the default when nothing is saved, selects sensor portrait.
	 */
	public void returnOrientation(){
		int ori = getSetting().getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		if(ori == 0)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}
	
	/**
	 * Three-way version of returnOrientation: 0 gives landscape, 1 gives portrait, and anything
	 * else, including the default when nothing is saved, lets the sensor choose freely.
	 */
	public void returnDefaultOrientationForGNB(){
		int ori = getSetting().getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		
		if(ori == 0){		
			// The sensor-constrained landscape and portrait constants exist only from Gingerbread
			// on, so older releases get the fixed orientations.
			setRequestedOrientation(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}else if(ori == 1){
			setRequestedOrientation(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mActivityStatus = ACTIVITY_STATUS_PAUSED;
		isVisible = false;
	}

	public KAlarmService.AlarmBinder getAlarm() {
		return mAlarm;
	}
	
	public BaseHttpParser getParser() {
		return MainApp.app.getParser();
	}

	public MainApp getMainApplication() {
		return MainApp.app;
	}
	
	public DBManager getDB(){
		return MainApp.app.getDB();
	}
	
	public Setting getSetting(){
		return MainApp.app.getSetting();
	}
	
	public LoginManager getLoginManager(){
		return MainApp.app.getLoginManager();
	}
	
	public DataGetter getDataGetter(){
		return MainApp.app.getDataGetter();
	}
	
	ConnectivityManager manager;
	/**
	 * The ConnectivityManager is looked up once and cached for later calls.
	 */
	public boolean isWifi(){
		if(manager == null)
			manager = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE));
		
		return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
	}
	
	/**
	 * Every showDialog overload uses the fragment tag "dialog", and each returns the dialog
	 * instance created by the builder.
	 */
	public KAlertDialog showDialog(String title, String content){
		KAlertDialog d = new KAlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(content)
			.setNeutralButton(R.string.comfirm, null)
			.show(getSupportFragmentManager(), "dialog");
		return d;
	}
	
	public KAlertDialog showDialog(String content){
		return showDialog(content, (DialogInterface.OnDismissListener) null);
	}
	
	public KAlertDialog showDialog(String content, DialogInterface.OnDismissListener listener){
		KAlertDialog d = new KAlertDialog.Builder(this)
		.setMessage(content)
		.setNeutralButton(R.string.comfirm, null)
		.setOnDismissListener(listener)
		.show(getSupportFragmentManager(), "dialog");
		return d;
	}
	
	public boolean isLogin() {
		return getLoginManager().isLogin();
	}
	
	public void showLoginDialog() {
		showLoginDialog(null);
	}

	/**
	 * Without a network it shows the app's network error and leaves the previous listener
	 * untouched. Otherwise it stores the listener and starts the sign-in activity with request
	 * code 100.
	 */
	public void showLoginDialog(LoginDialog.OnLoginFinishListener listener) {
		if(!MainApp.app.isCheckNetwork()){
			MainApp.app.showDialogNetworkException();
			return;
		}
		mLoginFinishListener = listener;
		Intent intent = new Intent(this, SSOLoginActivity.class);
		startActivityForResult(intent, 100);
	}

	/** The listener given with the sign-in screen started last; told of its result, then dropped. */
	private LoginDialog.OnLoginFinishListener mLoginFinishListener;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for both sign-in request codes, 100 and 5838, go to the same stored listener.
		// When no listener is stored, the result is ignored.
		if ((requestCode == 100 || requestCode == 5838) && mLoginFinishListener != null) {
			LoginDialog.OnLoginFinishListener listener = mLoginFinishListener;
			// The field is cleared before the callback runs, so each listener is told at most
			// once. A listener that starts another sign-in from inside its callback keeps its new
			// listener.
			mLoginFinishListener = null;
			if (resultCode == RESULT_OK) listener.onSuccess();
			else listener.onFail();
		}
	}
	
	/**
	 * Same flow as showLoginDialog, but with request code 5838. onActivityResult treats both codes
	 * the same way.
	 */
	public void showLoginPersonalDialog(LoginDialog.OnLoginFinishListener listener) {
		if(!MainApp.app.isCheckNetwork()){
			MainApp.app.showDialogNetworkException();
			return;
		}

		mLoginFinishListener = listener;
		Intent intent = new Intent(this, SSOLoginActivity.class);
		startActivityForResult(intent, 5838);
	}
	
	
	public static final int SNS_IMAGE_CODE = 50;
	
	/**
	 * The type must be set on the new dialog before show, because it is passed by field rather
	 * than as an argument.
	 */
	public void showLauncherSettingDialog(int type){
		FragmentManager fm = getSupportFragmentManager();
		LauncherSettingDialog dialog = LauncherSettingDialog.newInstance();
		dialog.type = type;
		dialog.show(fm, "dialog");
	}
}
