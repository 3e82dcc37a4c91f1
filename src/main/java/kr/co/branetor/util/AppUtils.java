package kr.co.branetor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The old app's device and app facts, set up once with the application context by init. */
public final class AppUtils {
	private static Context context;

	private AppUtils() {
	}

	public static void init(Context appContext) {
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	private static PackageInfo packageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException | RuntimeException e) {
			return null;
		}
	}

	public static String getVersionName() {
		PackageInfo info = context != null ? packageInfo() : null;
		return info != null && info.versionName != null ? info.versionName : "1.0";
	}

	public static String getAppVersion() {
		return getVersionName();
	}

	public static String getVersion() {
		return getVersionName();
	}

	/** The app id the client-init is asked with: the package name. */
	public static String getClientId() {
		return context != null ? context.getPackageName() : "kr.co.branetor.kplayer";
	}

	public static String getDeviceId() {
		String id = context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
		return id != null ? id : "unknown";
	}

	public static String getDeviceType() {
		if (context == null) {
			return "android_phone";
		}
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "android_pad" : "android_phone";
	}

	public static String getDeviceInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
	}

	/** The first IPv4 address of this device that is not loopback, or "" when there is none. */
	public static String getClientIp() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no interfaces
		}
		return "";
	}

	public static Point getDisplaySize() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	public static int dpToPx(float dp) {
		float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
		return Math.round(dp * density);
	}
}
