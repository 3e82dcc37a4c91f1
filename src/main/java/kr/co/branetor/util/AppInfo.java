package kr.co.branetor.util;

/** The app version and device type sent with the CMS requests. */
public final class AppInfo {
	private AppInfo() {
	}

	public static String getAppVersion() {
		return AppUtils.getVersionName();
	}

	public static String getDeviceType() {
		return AppUtils.getDeviceType();
	}
}
