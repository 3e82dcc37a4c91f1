/*
 * A bound Android service that schedules alarm messages on a main-looper handler and relays each
 * delivered message to every handler registered by tag. Clients bind, get an AlarmServiceBinder
 * from onBind, register handlers with regiAlarm, then schedule with setAlarm or
 * sendHandlersMessage, or cancel everything with reset. Alarm messages are relayed, with their
 * tag, only when isAppOn finds activities in the package. Finish and cancel messages are relayed
 * with only their code. Registered handlers stay in the map until onDestroy clears it.
 */
package kr.co.branetor.kplayer;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;

public final class AlarmService extends Service
{
	public static final Companion Companion = new Companion();
	public static final int MESSAGE_ALARM = 10000;
	public static final int MESSAGE_CANCEL = 10004;
	public static final int MESSAGE_FINISH = 10002;

	private final Binder mBinder = new AlarmServiceBinder();
	/**
	 * Keyed by tag, so registering a second handler under the same tag replaces the first.
	 */
	private HashMap<String, Handler> mAlarmHandlers;
	/**
	 * Epoch milliseconds of the most recently scheduled alarm, or 0 after reset.
	 */
	private long mTime;
	private final Handler mHandler;

	private final boolean isAppOn()
	{
		try
		{
			// Without GET_ACTIVITIES the activities array is not filled in and this always
			// reports false.
			ActivityInfo[] activities = this.getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			// A null or empty activities array counts as the app being off.
			return activities != null && activities.length != 0;
		}
		catch (Throwable thrown)
		{
			// Rethrows unchecked, so a lookup failure reaches the caller as the original
			// exception.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.mAlarmHandlers.clear();
	}

	public final Handler getMHandler()
	{
		return this.mHandler;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return this.mBinder;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public AlarmService()
	{
		this.mAlarmHandlers = new HashMap<>();
		Looper mainLooper = Looper.getMainLooper();
		// Bound to the main looper, so every relay below runs on the main thread.
		this.mHandler = new Handler(mainLooper) {
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.what)
				{
					case 10000:
						// When this is false, control falls through to the default break and the
						// alarm is dropped.
						if (AlarmService.this.isAppOn())
						{
							for (Iterator<String> iterator = AlarmService.this.mAlarmHandlers.keySet().iterator(); iterator.hasNext(); )
							{
								String key = iterator.next();
								Handler handler = AlarmService.this.mAlarmHandlers.get(key);
								Message message = handler.obtainMessage(msg.what);
								// Each target gets a fresh Bundle holding only the tag, rather
								// than sharing the incoming message's data.
								if (msg.getData() != null && msg.getData().containsKey("tag"))
								{
									Bundle bundle = new Bundle();
									bundle.putString("tag", msg.getData().getString("tag"));
									message.setData(bundle);
								}
								message.sendToTarget();
							}
							return;
						}
					case 10001:
					case 10003:
					default:
						break;
					case 10002:
						for (String key : AlarmService.this.mAlarmHandlers.keySet())
						{
							Handler handler = AlarmService.this.mAlarmHandlers.get(key);
							handler.obtainMessage(msg.what).sendToTarget();
						}
						return;
					// Cancel is relayed exactly like finish: only the code, with no tag.
					case 10004:
						for (String key : AlarmService.this.mAlarmHandlers.keySet())
						{
							Handler handler = AlarmService.this.mAlarmHandlers.get(key);
							handler.obtainMessage(msg.what).sendToTarget();
						}
				}

			}
		};
	}

	public final class AlarmServiceBinder extends Binder
	{
		public final AlarmService getService()
		{
			return AlarmService.this;
		}

		public final void setAlarm(long time, String tag)
		{
			// Times at or before now are ignored, and any alarm already pending is kept.
			if (time > System.currentTimeMillis())
			{
				long remaining = time - System.currentTimeMillis();
				// Fire 30 seconds ahead of the requested time when there is enough lead.
				long delay = remaining > 30000L ? remaining - 30000L : remaining;
				// The requested time is stored, not the earlier firing time.
				KBSPlusApplication.Companion.getMyPrefs().put("sp_setting_app_exit_reservation", time);

				final Message message = Message.obtain(getMHandler(), MESSAGE_ALARM);
				final Bundle bundle = new Bundle();
				bundle.putString("tag", tag);
				message.setData(bundle);
				AlarmService.this.mTime = time;
				// Clearing first leaves only the newest alarm pending.
				getMHandler().removeMessages(MESSAGE_ALARM);
				getMHandler().sendMessageDelayed(message, delay);
			}

		}

		public final void reset()
		{
			AlarmService.this.mTime = 0L;
			// The preference is set to the current time, not cleared.
			KBSPlusApplication.Companion.getMyPrefs().put("sp_setting_app_exit_reservation", System.currentTimeMillis());
			// The null token removes every pending message and callback, including finish or
			// cancel messages queued through sendHandlersMessage.
			getMHandler().removeCallbacksAndMessages(null);
		}

		public final void regiAlarm(String tag, Handler handler)
		{
			AlarmService.this.mAlarmHandlers.put(tag, handler);
		}

		public final void sendHandlersMessage(int what, long delay)
		{
			// Replaces any pending message with the same code. For example, MESSAGE_FINISH with a
			// delay of 0 relays finish to all registered handlers on the next loop pass.
			getMHandler().removeMessages(what);
			getMHandler().sendMessageDelayed(Message.obtain(getMHandler(), what), delay);
		}

	}

	public static final class Companion {
		private Companion()
		{

		}
	}
}
