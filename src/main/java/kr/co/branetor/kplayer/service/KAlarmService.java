/*
 * Runs a sleep timer and a player-close path for the app's screens through a bound AlarmBinder.
 * Screens register Handlers by tag. The timer posts message 10000 to a main-looper handler, and
 * when that message fires, dispatchMessage either forwards 10000 to each registered Handler or, if
 * the app's process is not found running, closes the player. closePlayer sends a PLAYER_CLOSE
 * broadcast and then forwards 10001 to the registered Handlers. While created, the service
 * publishes itself on MainApp.instance and mirrors the timer's end time into the settings under
 * shutdown_time.
 */
package kr.co.branetor.kplayer.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Set;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.pref.Setting;

public class KAlarmService extends Service {

	/**
	 * Registered screen handlers keyed by tag; registering the same tag again replaces the earlier
	 * handler. The map is cleared on destroy.
	 */
	HashMap<String, Handler> handlers = new HashMap<String, Handler>();
	AlarmList alarmList;
	/**
	 * End of the sleep timer in milliseconds since 1970, or 0 when none is set.
	 */
	long shutdownTime;
	/**
	 * Only logs the action of each connectivity change. It is registered in onCreate and
	 * unregistered in onDestroy, and those two calls must stay paired.
	 */
	BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BaseLog.e(intent.getAction());
		}
	};
	
	@Override
	public void onCreate() {
		super.onCreate();
		MainApp.instance.alarmService = this;
		Setting settings = MainApp.instance.getSettings();
		// Starts with no timer, and the stored shutdown_time becomes now, the same value reset()
		// writes.
		shutdownTime = 0L;
		settings.input("shutdown_time", System.currentTimeMillis());
		
		BaseLog.d("KAlarmService :: onCreate");
		if(MainApp.instance.alarmList != null)
			setAlarmList(MainApp.instance.alarmList);
		
		registerConnectivityReceiver();
	}
	
	private void registerConnectivityReceiver(){
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		MainApp.instance.alarmService = null;
		
		if(handlers != null){
			handlers.clear();
		}
		
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so this relies on onCreate having registered it.
		unregisterReceiver(connectivityReceiver);
	}
	
	public void setAlarmList(AlarmList alarmList) {
		this.alarmList = alarmList;
	}

	/**
	 * What the screens ask of the service: the sleep timer (message 10000 to the registered
	 * handlers when it runs out), closing the player (10001), and playing a channel.
	 */
	public class AlarmBinder extends Binder {
		public void regiAlarm(String tag, Handler handler) {
			handlers.put(tag, handler);
		}

		public void unregiAlarm(String tag) {
			handlers.remove(tag);
		}

		/** Sets the sleep timer to run out at the given time (milliseconds since 1970). */
		public void setAlarm(long time) {
			long now = System.currentTimeMillis();
			// A time at or before now is ignored and leaves any running timer as it was. Example:
			// time = now + 600000 sends 10000 in ten minutes and replaces any earlier pending
			// 10000.
			if (time <= now) {
				return;
			}
			shutdownTime = time;
			MainApp.instance.getSettings().input("shutdown_time", time);
			messageHandler.removeMessages(10000);
			messageHandler.sendEmptyMessageDelayed(10000, time - now);
		}

		/** Milliseconds left on the sleep timer; 0 when none is set. */
		public long getRestTime() {
			// With shutdownTime at 0 the difference is negative and clamps to 0.
			return Math.max(0L, shutdownTime - System.currentTimeMillis());
		}

		/** Cancels the sleep timer. */
		public void reset() {
			shutdownTime = 0L;
			MainApp.instance.getSettings().input("shutdown_time", System.currentTimeMillis());
			messageHandler.removeMessages(10000);
		}

		public void stopAll() {
			closePlayer();
		}

		/** Sends the message to the registered handlers after the delay, replacing one not yet sent. */
		public void sendHandlersMessage(int what, long delay) {
			messageHandler.removeMessages(what);
			messageHandler.sendEmptyMessageDelayed(what, delay);
		}

		/** Plays the live channel of the given code on the main screen. */
		public void playChannel(String channelCode) {
			MainActivity main = MainApp.instance.getMainActivity();
			// Returns without playing if the main screen, its channel list or the code is missing.
			// Otherwise the first channel whose id matches is played, and no match does nothing.
			if (main == null || main.channels == null || main.channels.getChannelItems() == null || channelCode == null) {
				return;
			}
			for (ChannelItem item : main.channels.getChannelItems()) {
				if (channelCode.equals(item.getId())) {
					main.playChannel(item, true);
					return;
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, but every binder acts on this service's shared handlers map
		// and timer.
		return new AlarmBinder();
		
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	/**
	 * Uses the main looper, so timer messages and dispatchMessage run on the UI thread, whatever
	 * thread scheduled them.
	 */
	final Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10000:
			case 10001:
				// Codes other than 10000 and 10001 are dropped here.
				KAlarmService.this.dispatchMessage(msg.what);
				break;

			}
		}
	};
	
	// 10000: check the player process, 10001: forward to the registered handlers
	private void dispatchMessage(int what) {
		if (10000 == what) {
			// 10000 reaches the handlers only when the app's process is found running. In every
			// other case it becomes closePlayer, which delivers 10001 instead.
			if (ProcessUtil.hasRunningProcesses(this)) {
				if(ProcessUtil.isProcessRunning(this, "kr.co.branetor.kplayer")){
					if (handlers != null) {
						Set<String> receivers = handlers.keySet();
						String[] receiverNames = new String[receivers.size()];
						receivers.toArray(receiverNames);
						// Walks a copy of the keys so that a change to the map during the loop
						// does not disturb the iteration; each handler gets its own message.
						for (String key : receiverNames) {
							Handler handler = handlers.get(key);
							if (handler != null) {
								handler.obtainMessage(what).sendToTarget();
							}
						}
					}
				}else{
					closePlayer();
				}
			} else {
				closePlayer();
			}

		} else {
			if (handlers != null) {
				Set<String> receivers = handlers.keySet();
				String[] receiverNames = new String[receivers.size()];
				receivers.toArray(receiverNames);
				for (String key : receiverNames) {
					Handler handler = handlers.get(key);
					if (handler != null) {
						handler.obtainMessage(what).sendToTarget();
					}
				}
			}
		}
	}
	
	
	public void closePlayer(){
        sendPlayerCloseBroadcast();
        // Removing a pending 10001 first keeps at most one queued, so repeated calls before the
        // queue runs deliver 10001 once.
        messageHandler.removeMessages(10001);
       
        messageHandler.obtainMessage(10001).sendToTarget();
	}
	
	private void sendPlayerCloseBroadcast(){
		sendBroadcast(new Intent("kr.co.branetor.kplayer.PLAYER_CLOSE"));
	}
	
}
