/*
 * Runs a bound service that times two kinds of events on one Handler, mHandler: a shutdown time
 * held in mTime and fired as MESSAGE_ALARM, and reservation alarms from an AlarmList, each fired
 * as MESSAGE_ALARM_WHATCH a set number of minutes before its programme starts. Clients bind to get
 * an AlarmBinder and register Handlers by tag; MESSAGE_ALARM, MESSAGE_FINISH and unknown codes are
 * passed on to those handlers. When a reservation fires, the service skips it if that channel is
 * already playing, posts a notification if no handler is registered, or else opens a dialog
 * activity, and then calls applyAlarms again. On creation, and when a network connects, an
 * InitTask runs client init and auto-login in the background; the inited and initTask fields stop
 * it from running twice.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.service.KAlarmWakeLock;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.util.Utils;

/**
 * 예약 알람 서비스
 * 
 */
public class KAlarmService extends Service {

	/**
	 * mHandler handles these message codes; any code it does not list goes to the default branch,
	 * which passes it on to the registered handlers.
	 */
	public static final int MESSAGE_ALARM = 0;
	public static final int MESSAGE_FINISH = 1;
	public static final int MESSAGE_ALARM_WHATCH = 10;
	public static final int MESSAGE_PLAY_CHANNEL = 20;
	public static final int MESSAGE_SHOW_PUSH_DIALOG = 30;
	/**
	 * Request code of the notification's PendingIntent, reused so that each new alarm replaces the
	 * previous one.
	 */
	private static final int ALARM_REQUEST = 20;
	
	
	public static final String ACTION_SHOW_PUSH_POPUP = "kr.co.branetor.kplayer.SHOW_PUSH_POPUP";
	public static final String EXTRA_PUSH_MSG = "push_msg";
	private static final int NOTI_ID = 20;

	/**
	 * The reservation list that onUpdateAlarmInfo last received; applyAlarms schedules from it.
	 */
	AlarmList mAlarms;
	private GoogleCloudMessaging mGcm;
	/**
	 * Absolute epoch millis of the pending shutdown, or 0 when none is set; getRestTime counts
	 * down from it.
	 */
	long mTime;

	
	/**
	 * Registered in regiReceiver with a filter for connectivity changes only.
	 */
	BroadcastReceiver br = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context c, Intent intent) {
			String action = intent.getAction();
			if(ACTION_SHOW_PUSH_POPUP.equals(action)) {
				String pushMsg = intent.getStringExtra(EXTRA_PUSH_MSG);
				if(pushMsg != null) {
					mHandler.obtainMessage(MESSAGE_SHOW_PUSH_DIALOG, pushMsg).sendToTarget();
				}
			}
			
			if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				if(IsWifiAvailable(c) || Is3GAvailable(c)) {
					// Starts a new init only if no earlier run finished with inited set and none
					// is in progress; inited stays false when doInBackground failed client init or
					// threw, so a later connection tries again.
					if(!inited && initTask == null) {
						initTask = new InitTask();
						initTask.execute();
					}
				}
			}
		}
	};
	
	/**
	 * True only when the Wi-Fi NetworkInfo reports both available and connected; any exception,
	 * such as a null NetworkInfo on a device without Wi-Fi, gives false.
	 */
	public static boolean IsWifiAvailable(Context c) 
	{ 		
		boolean bConnect = false; 		
		ConnectivityManager m_NetConnectMgr = (ConnectivityManager)c.getSystemService (Context.CONNECTIVITY_SERVICE); 		
		if (m_NetConnectMgr != null) { 			
			try { 				
				NetworkInfo.State mWifiState = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isAvailable() 
						&& m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED; 				
				bConnect = (mWifiState == NetworkInfo.State.CONNECTED); 			
			} 			
			catch (Exception e) { 				
				bConnect = false; 			
			} 		
		} 		
		return	bConnect; 	
	}
	
	/**
	 * Same test as IsWifiAvailable, for the mobile network type.
	 */
	public static boolean Is3GAvailable(Context c) 
	{ 		
		boolean bConnect = false; 		
		ConnectivityManager m_NetConnectMgr = (ConnectivityManager)c.getSystemService (Context.CONNECTIVITY_SERVICE); 		
		if (m_NetConnectMgr != null) { 			
			try { 				
				NetworkInfo.State m3gState = m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isAvailable() 
						&& m_NetConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED; 				
				bConnect = (m3gState == NetworkInfo.State.CONNECTED); 			
			} 			
			catch (Exception e) { 				
				bConnect = false; 			
			} 		
		} 		
		return	bConnect; 	
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Makes this instance reachable app-wide; onDestroy sets it back to null.
		MainApp.app.alarmService = this;
		Setting setting = MainApp.app.getSetting();
		mTime = 0;
		long time = System.currentTimeMillis();
		// Stores the current time as shutdown_time, the same reset that AlarmBinder.reset does,
		// while mTime 0 marks that no shutdown is pending.
		setting.input("shutdown_time", time);
		mGcm = GoogleCloudMessaging.getInstance(getApplicationContext());
		
		BaseLog.d("KAlarmService :: onCreate");
		
		// Schedules any alarm list the app loaded before this service started.
		if(MainApp.app.alarmList != null)
			onUpdateAlarmInfo(MainApp.app.alarmList);
		regiReceiver();
		
		// The first init runs without a connectivity check; the receiver only starts another one
		// when this one ends without setting inited.
		initTask = new InitTask();
		initTask.execute();
	}

	private void regiReceiver() {
		registerReceiver(br, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public class AlarmBinder extends Binder {
		
		
		/**
		 * Remaining millis until shutdown, clamped at 0, so an unset mTime of 0 gives 0 and not a
		 * negative value.
		 */
		public long getRestTime() {
			long time = mTime - System.currentTimeMillis();
			if(time < 0) {
				time = 0;
			}
			return time;
		}
		
		/**
		 * Times that are not in the future are ignored by setAlarmInner.
		 */
		public void setAlarm(long time) {
			setAlarmInner(time);
		}

		/**
		 * Registering an existing tag replaces its handler; tags that contain "MainActivity" are
		 * treated apart by MESSAGE_PLAY_CHANNEL.
		 */
		public void regiAlarm(String tag, Handler handler) {
			alarmHandlers.put(tag, handler);
		}
		
		public void unregiAlarm(String tag) {
			alarmHandlers.remove(tag);
		}
		
		public void stopAll() {
			stopAllInner();
		}

		/**
		 * Cancels the pending shutdown without notifying any registered handler.
		 */
		public void reset() {
			mTime = 0;
			Setting setting = MainApp.app.getSetting();
			long time = System.currentTimeMillis();
			setting.input("shutdown_time", time);
			mHandler.removeMessages(MESSAGE_ALARM);
		}

		public void playChannel(String ch_code) {
			mHandler.obtainMessage(MESSAGE_PLAY_CHANNEL, ch_code).sendToTarget();
		}

		/** Sends the message to the registered handlers after the delay, replacing one not yet sent. */
		public void sendHandlersMessage(int what, long delay) {
			mHandler.removeMessages(what);
			mHandler.sendEmptyMessageDelayed(what, delay);
		}
	}

	/**
	 * Client handlers keyed by tag; whether this map is empty decides between a notification and a
	 * dialog in showAlarmDialog.
	 */
	HashMap<String, Handler> alarmHandlers = new HashMap<String, Handler>();
	
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		
		MainApp.app.alarmService = null;
		
		BaseLog.d("KAlarmService :: onDestroy");
		unregisterReceiver(br);
		// Drops pending shutdown and reservation messages so none is delivered after the service
		// is gone.
		mHandler.removeCallbacksAndMessages(null);
		if (alarmHandlers != null) {
			alarmHandlers.clear();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new AlarmBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	@SuppressLint("HandlerLeak")
	final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESSAGE_ALARM:
			case MESSAGE_FINISH:
				sendMessageToRegisteredHandlers(msg.what);
				break;
			case MESSAGE_ALARM_WHATCH:
				showAlarmDialog(msg.arg1, (Alarm) msg.obj);
				break;
			case MESSAGE_PLAY_CHANNEL:
				if (alarmHandlers != null) {
					// Iterates over an array copy of the tags, not the live key set.
					Set<String> keySet = alarmHandlers.keySet();
					int size = keySet.size();
					String[] keys = new String[size];
					keySet.toArray(keys);
					for(String key : keys) {
						// The MainActivity tag gets the channel played directly; every other
						// registered handler receives MESSAGE_FINISH.
						if(key.contains("MainActivity")) {
							if (MainApp.mainActivity != null && MainApp.app.channels != null) {
								String ch_code = (String) msg.obj;
								ChannelItem item = MainApp.app.channels.getChannelByCode(ch_code);
								MainApp.mainActivity.playChannel(item, true);
							}
						} else {
							Handler handler = alarmHandlers.get(key);
							if (handler != null) {
								handler.obtainMessage(MESSAGE_FINISH).sendToTarget();
							}
						}
					}
				}
				break;
			case MESSAGE_SHOW_PUSH_DIALOG:
				showPushDialog((String)msg.obj);
				break;
			default:
				sendMessageToRegisteredHandlers(msg.what);
				break;
			}
		}
	};
	
	
	private void showPushDialog(String msg) {
		
		
	}

	/**
	 * elapsedTime is the lead time in millis that applyAlarms stored in arg1, for example 60000
	 * for one minute.
	 */
	private void showAlarmDialog(int elapsedTime, Alarm alarm) {
		if (alarm != null) {
			BaseLog.writeAlarmLog("KAlarmService :: notiAlarm : time = " + alarm.getProgrammingDate()
					+ alarm.getProgrammingStartTime() + ", title = " + alarm.getProgramTitle());
			
			// No alert when the player already shows the alarmed channel, but the remaining alarms
			// are still rescheduled.
			if (MainPlayerFragment.fragment != null) {
				PlayerData data = MainPlayerFragment.fragment.mCurrentData;
				if (data != null && data instanceof ChannelItem) {
					ChannelItem channel = (ChannelItem) data;
					
					if (channel.getId().equals(alarm.getChannelCode())) {
						BaseLog.writeAlarmLog("KAlarmService :: not show Alarm");
						applyAlarms();
						return;
					}
				}
			}
			
			if (alarmHandlers != null) {
				Set<String> keySet = alarmHandlers.keySet();
				int size = keySet.size();
				// No handler is registered, so a status notification takes the place of the
				// dialog.
				if(size == 0) {
					NotificationManager nmgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					nmgr.cancel(NOTI_ID);
					
					BaseLog.writeAlarmLog("KAlarmService :: showNoti");
					
					// Joins the first 8 characters of the date and the first 4 of the start time
					// into the yyyyMMddHHmm form used by applyAlarms.
					String time = alarm.getProgrammingDate().substring(0, 8) + alarm.getProgrammingStartTime().substring(0, 4);
					String format = "yyyyMMddHHmm";
					Calendar aCal = KCalendarGetter.parseText(format, time);
					Calendar nowCal = KCalendarGetter.getInstance();
					long diff = aCal.getTimeInMillis() - nowCal.getTimeInMillis();
					
					// A negative diff means the programme has already started by the time the
					// message arrived, so nothing is shown.
					if (diff < 0) {
						BaseLog.writeAlarmLog("showNotiFail :: title = " + alarm.getProgramTitle() + ", time = " + time + ", dt = " + diff/(60*1000) + ", requested dt = " + elapsedTime/(60*1000));
						return;
					}
					
					
					BaseLog.writeAlarmLog("showNotiSuccess :: title = " + alarm.getProgramTitle() + ", time = " + time + ", dt = " + diff/(60*1000) + ", requested dt = " + elapsedTime/(60*1000));
					
					// 등록된 리스너가 하나도 없을때 -> 노티 띄운다.
					NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
					builder.setSmallIcon(R.drawable.ic_launcher);
					builder.setDefaults(Notification.DEFAULT_ALL);
					builder.setContentTitle(getString(R.string.app_name));
					// Converts the lead time to whole minutes for the text, so 60000 ms shows as
					// 1.
					builder.setContentText(getString(R.string.reserv_alarm_text_noti, (elapsedTime/(60*1000)), alarm.getProgramTitle()));
					
					Intent intent = new Intent("kr.co.branetor.kplayer.STATUS_LAUNCH");
					intent.putExtra("play_channel_code", alarm.getChannelCode());
					
					// With FLAG_IMMUTABLE alone, getActivity would hand back an existing
					// PendingIntent that still holds the old channel extra; cancelling it and
					// asking again builds one with this alarm's channel code.
					PendingIntent pIntent = PendingIntent.getActivity(this, ALARM_REQUEST, intent, PendingIntent.FLAG_IMMUTABLE);
					pIntent.cancel();
					pIntent = PendingIntent.getActivity(this, ALARM_REQUEST, intent, PendingIntent.FLAG_IMMUTABLE);

					builder.setContentIntent(pIntent);
					builder.setAutoCancel(true);
					Notification notification = builder.build();
					nmgr.notify(NOTI_ID, notification);


					applyAlarms();
					return;
				}
			}
			// At least one handler is registered; NEW_TASK is needed because the activity is
			// started from a service context.
			BaseLog.writeAlarmLog("KAlarmService :: showDialog");
			// 등록된 리스너가 하나라도 있으면 다이얼로그를 띄워준다.
			Intent intent = new Intent(this, ReservAlarmDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("alarm", alarm);
			intent.putExtra("rest_time", elapsedTime);
			startActivity(intent);
			applyAlarms();
		}
	}

	/**
	 * A null list keeps the previous mAlarms and only reschedules them.
	 */
	public void onUpdateAlarmInfo(AlarmList alarms) {
		if (alarms == null)
			applyAlarms();
		else {
			mAlarms = alarms;
			applyAlarms();
		}
	}

	private void applyAlarms() {
		// Clears every pending reservation message first, so repeated calls never schedule an
		// alarm twice.
		mHandler.removeMessages(MESSAGE_ALARM_WHATCH);
		BaseLog.writeAlarmLog("KAlarmService : applyAlarms()");

		if (mAlarms != null && mAlarms.getList() != null && mAlarms.getList().size() > 0) {
			String time;
			Alarm a;
			Message msg;
			String format = "yyyyMMddHHmm";
			BaseLog.writeAlarmLog("KAlarmService :: removeAlarms");
			Calendar nowCal = KCalendarGetter.getInstance();
			long diff;

			for (int i = 0; i < mAlarms.getList().size(); i++) {
				a = mAlarms.getList().get(i);
				try {
					time = a.getProgrammingDate().substring(0, 8) + a.getProgrammingStartTime().substring(0, 4);
					Calendar aCal = KCalendarGetter.parseText(format, time);

					// Skips programmes whose start time is not after now.
					if(!nowCal.before(aCal)) {
						continue;
					}
					
					int beforeTime = MainApp.app.getSetting().getInt("reservation_noti_before", 1);
					// Delay = start − now − lead; for a programme 10 minutes away with a lead of
					// 1, diff is 9 minutes. Programmes already inside the lead window give a
					// negative diff and are skipped.
					diff = aCal.getTimeInMillis() - nowCal.getTimeInMillis() - 60000 * beforeTime;
					
					if (diff >= 0) {
						// arg1 carries the lead in millis for showAlarmDialog's message text.
						msg = mHandler.obtainMessage(MESSAGE_ALARM_WHATCH, beforeTime*60000, 0, a);
						mHandler.sendMessageDelayed(msg, diff);
						BaseLog.writeAlarmLog("KAlarmService :: regiAlarms : time = " + time + ", title = " + a.getProgramTitle() + ", after = " + diff/(1000));
					}
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * A shutdown (MESSAGE_ALARM) stops playback at once when the screen is off or KAlarmWakeLock
	 * does not report the app as on; otherwise the registered handlers get it. Every other code is
	 * always passed on to them.
	 */
	private void sendMessageToRegisteredHandlers(int message) {
		if (message == MESSAGE_ALARM) {
			if (!KAlarmWakeLock.IsScreenOn(this)) {
				stopAllInner();
			} else if (KAlarmWakeLock.isAppOn(this, "kr.co.branetor.kplayer")) {
				if (alarmHandlers != null) {
					Set<String> keySet = alarmHandlers.keySet();
					int size = keySet.size();
					String[] keys = new String[size];
					keySet.toArray(keys);
					for (String key : keys) {
						Handler handler = alarmHandlers.get(key);
						if (handler != null) {
							handler.obtainMessage(message).sendToTarget();
						}
					}
				}
			} else {
				stopAllInner();
			}
		} else {
			if (alarmHandlers != null) {
				Set<String> keySet = alarmHandlers.keySet();
				int size = keySet.size();
				String[] keys = new String[size];
				keySet.toArray(keys);
				for (String key : keys) {
					Handler handler = alarmHandlers.get(key);
					if (handler != null) {
						handler.obtainMessage(message).sendToTarget();
					}
				}
			}
		}
	}

	/**
	 * Saves the shutdown time, replaces any pending MESSAGE_ALARM, and computes the delay from a
	 * fresh clock reading.
	 */
	private void setAlarmInner(long time) {
		if (System.currentTimeMillis() < time) {
			Setting setting = MainApp.app.getSetting();
			setting.input("shutdown_time", time);
			
			mTime = time;
			mHandler.removeMessages(MESSAGE_ALARM);
			mHandler.sendMessageDelayed(Message.obtain(mHandler, MESSAGE_ALARM), time - System.currentTimeMillis());
		}
	}

	public void stopAllInner() {
		// Broadcasts PLAYER_CLOSE, then posts a single MESSAGE_FINISH, which mHandler passes on to
		// every registered handler.
		sendStopPlayerBroadcast();
		mHandler.removeMessages(MESSAGE_FINISH);
		mHandler.obtainMessage(MESSAGE_FINISH).sendToTarget();
	}
	
	private void sendStopPlayerBroadcast() {
		Intent intent = new Intent("kr.co.branetor.kplayer.PLAYER_CLOSE");
		sendBroadcast(intent);
	}

	class InitTask extends AsyncTask<Void, String, HttpResultDTO<?>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected HttpResultDTO<?> doInBackground(Void... params) {

			try {
				LoginManager loginManager = MainApp.app.getLoginManager();
				// The network work runs only when the user is not logged in, auto-login is on, and
				// no alarm list is loaded yet; otherwise init counts as done.
				if(!loginManager.isLogin() && loginManager.isAutoLogin() && MainApp.app.alarmList == null) {
					DataGetter dg = MainApp.app.getDataGetter();
					AppEnvironment environment = AppEnvironmentFactory.getDefaultEnvironment();
					if (environment.getClientInitInfo() == null) {
						String versionCode = Utils.getVersionCode(KAlarmService.this);
						// Client init info is fetched only if absent; a nonzero result returns 1
						// and leaves inited false, so a later connection retries.
						if(dg.getClientInitInfo(versionCode).getResult() != 0) {
							return new HttpResultDTO<Object>(1, "");
						}
					}
					if (loginManager.isAutoLogin() && !loginManager.isLogin()) {
						HttpResultDTO<UserInfo> result = loginManager.ssoAutoLoginNoAsync();
						if(result.getResult() == 0) {
							// A failed auto-login still sets inited below, so it is not retried on
							// reconnect.
							MainApp.app.updateAlarmList();
						}
					}
					inited = true;
					return new HttpResultDTO<Object>(0, null);
				} else {
					inited = true;
					return new HttpResultDTO<Object>(0, null);
				}
			} catch (Exception e) {
				BaseLog.e(e);
				return new HttpResultDTO<Object>(1, e.getMessage(), e);
			}
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Clearing initTask on each exit path lets the connectivity receiver start a new task.
			initTask = null;
		}
		
		@Override
		protected void onCancelled(HttpResultDTO<?> result) {
			super.onCancelled(result);
			initTask = null;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<?> result) {
			super.onPostExecute(result);
			initTask = null;
			if (!isCancelled()) {
				switch (result.getResult()) {
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Set while a task is in progress and cleared when it ends or is cancelled.
	 */
	InitTask initTask;
	/**
	 * True once doInBackground has finished without an exception or a failed client init.
	 */
	boolean inited = false;
}
