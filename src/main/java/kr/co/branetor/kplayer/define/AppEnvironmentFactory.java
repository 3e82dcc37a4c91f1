package kr.co.branetor.kplayer.define;

/** The one environment of the old app (Android phone build). */
public final class AppEnvironmentFactory {
	private static AppEnvironment defaultEnvironment;

	private AppEnvironmentFactory() {
	}

	public static synchronized AppEnvironment getDefaultEnvironment() {
		if (defaultEnvironment == null) {
			defaultEnvironment = new AppEnvironment("kplayer", 1, "android_phone", false);
		}
		return defaultEnvironment;
	}
}
