/*
 * Static helpers that wake the device screen and hold it on, and that report the state of the
 * screen, the keyguard and the app's activities. acquireCpuWakeLock and releaseCpuLock share one
 * static wake lock. The first creates and acquires it only when none is held. The second releases
 * it and clears the field, so a later acquire can make a new one. The query methods read fresh
 * state on each call and store nothing.
 */
package kr.co.branetor.kplayer.service;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.BaseActivity;
import kr.co.branetor.kplayer.MainApp;

public class KAlarmWakeLock
{
	private static PowerManager.WakeLock sCpuWakeLock = null;

	public static void acquireCpuWakeLock(Context context)
	{
		// A second call while a lock is held does nothing, so the lock is never acquired twice and
		// one release frees it.
		if (sCpuWakeLock != null)
		{
			return;
		}

		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		if (pm != null)
		{
			pm.isScreenOn();
			// Bright screen lock that turns the screen on when acquired and, through
			// ON_AFTER_RELEASE, keeps it on briefly after release; acquire() has no timeout, so it
			// stays held until releaseCpuLock.
			sCpuWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
					PowerManager.ACQUIRE_CAUSES_WAKEUP |
					PowerManager.ON_AFTER_RELEASE, "");
			sCpuWakeLock.acquire();
		}
	}

	public static void releaseCpuLock()
	{
		if (null != sCpuWakeLock)
		{
			try
			{
				sCpuWakeLock.release();
				// Cleared only after release succeeds; if release throws, the field keeps the lock
				// and later acquires return early.
				sCpuWakeLock = null;
			}
			catch (Exception e)
			{
				BaseLog.e(e);
			}
		}
	}

	private static boolean isScreenLock = false;
	public static boolean IsScreenOn(Context context) {

		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		if (pm != null)
		{
			boolean isScreenOn = pm.isScreenOn();
			return isScreenOn;

		}
		return false;
	}

	private static KeyguardManager.KeyguardLock mKeyguardLock;
	public static boolean isScreenLock(Context context)
	{
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (km != null)
		{
			return km.inKeyguardRestrictedInputMode();
		}
		return false;
	}

	public static boolean isAppOn(Context context, String topActivity)
	{
		if(MainApp.app == null) return false;
		if(MainApp.app.activities == null) return false;
		if(MainApp.app.activities.isEmpty()) return false;

		Object[] object = MainApp.app.activities.toArray();
		for(Object item : object)
		{
			if(item instanceof BaseActivity)
			{
				BaseActivity baseActivity = (BaseActivity) item;
				int activityStatus = baseActivity.getActivityStatus();
				// the app counts as on while any activity reports status 1 or 3
				if(activityStatus == 1 || activityStatus == 3)
				{
					return true;
				}
			}
		}
		return false;
	}
}
