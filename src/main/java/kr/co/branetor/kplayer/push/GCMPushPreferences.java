package kr.co.branetor.kplayer.push;

import android.content.Context;

import com.onesignal.OneSignal;

import kr.co.branetor.pref.Setting;

/** The device's push switch: stores the general push setting and subscribes the device to push or not. */
public class GCMPushPreferences {

	public static void requestDeviceEnabled(Context context, boolean enabled) {
		new Setting(context).input(Setting.PARAM_NORMAL_PUSH_SETTING, enabled);
		OneSignal.setSubscription(enabled);
	}
}
