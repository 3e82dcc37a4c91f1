/*
 * Holds small stateless helpers for the screens: emptiness tests, dp to pixel conversion, version
 * lookups, number formatting, relative day text, picture-in-picture checks and URL query
 * splitting. Helpers without a context argument reach the app through MainApp.instance.
 * CalendarProvider supplies the clock and time zone for the date helpers, so day results follow
 * that zone.
 */
package kr.co.branetor.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.util.CalendarProvider;

/** Small helpers of the old app's screens. */
public final class Utils {
	private Utils() {
	}

	/**
	 * Each helper without a context argument that needs resources or system services gets them
	 * through here.
	 */
	private static Context app() {
		return MainApp.instance;
	}

	/** True for null, a blank string, an empty collection or map. */
	public static boolean isObjectEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof CharSequence) {
			// Unlike AppUtils.isEmpty, the literal text "null" also counts as empty, while a
			// Boolean false does not.
			return value.toString().trim().length() == 0 || "null".equals(value.toString());
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return false;
	}

	public static float convertDpToPixel(float dp) {
		return convertDpToPixel(dp, app());
	}

	public static float convertDpToPixel(float dp, Context context) {
		// With a null context, the system resources supply the density.
		Resources res = context != null ? context.getResources() : Resources.getSystem();
		return dp * res.getDisplayMetrics().density;
	}

	public static int dpToPx(float dp) {
		// Rounds to the nearest whole pixel, so 10 dp at density 3.5 gives 35.
		return Math.round(convertDpToPixel(dp));
	}

	public static String getDeviceType() {
		return AppUtils.getDeviceType();
	}

	public static String getVersionName() {
		return getVersionName(app());
	}

	public static String getVersionName(Context context) {
		try {
			// A null context throws inside the try; being a RuntimeException, it yields "1.0" just
			// like a missing package.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName != null ? info.versionName : "1.0";
		} catch (PackageManager.NameNotFoundException | RuntimeException e) {
			return "1.0";
		}
	}

	public static String getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return String.valueOf(info.versionCode);
		} catch (PackageManager.NameNotFoundException | RuntimeException e) {
			return "0";
		}
	}

	/** A number with thousands separators ("12345" -> "12,345"); text that is no number stays as it is. */
	public static String getMakeNumberComma(String number) {
		try {
			// Trims, then parses as a long, so "1234567" becomes "1,234,567"; decimals like
			// "12.5", overflowing numbers and null fail parsing and come back as given.
			return new DecimalFormat("#,###").format(Long.parseLong(number.trim()));
		} catch (RuntimeException e) {
			return number;
		}
	}

	public static String getMakeNumberComma(long number) {
		return new DecimalFormat("#,###").format(number);
	}

	/** How long ago a date (yyyyMMdd...) was: today, N days, N months or N years. */
	public static String getDayCalc(Context context, String date) {
		if (date == null || date.length() < 8) {
			return "";
		}
		// Drops every non-digit and keeps the first eight digits, so separators between year,
		// month and day are allowed.
		Calendar then = CalendarProvider.parse("yyyyMMdd", date.replaceAll("[^0-9]", "").substring(0, 8));
		if (then == null) {
			return "";
		}
		// Counts whole days by integer division of the millisecond gap: 23 hours is 0 days and
		// shows as today, as does any future date.
		long days = (CalendarProvider.now().getTimeInMillis() - then.getTimeInMillis()) / (24L * 60 * 60 * 1000);
		if (days <= 0) {
			return "오늘";
		} else if (days < 30) {
			return days + "일 전";
		} else if (days < 365) {
			// Months and years are counted as 30 and 365 days: 45 days gives "1개월 전", 400 days
			// gives "1년 전".
			return (days / 30) + "개월 전";
		}
		return (days / 365) + "년 전";
	}

	/** Yesterday as yyyyMMdd. */
	public static String getYesterday() {
		Calendar calendar = CalendarProvider.now();
		calendar.add(Calendar.DATE, -1);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
		// The formatter takes CalendarProvider's zone, so the printed day matches the calendar
		// that was shifted back; Calendar.add carries across month and year ends.
		format.setTimeZone(CalendarProvider.ZONE);
		return format.format(calendar.getTime());
	}

	/** Whether a service code names SCF contents (code F, see the content types of the links). */
	public static boolean isScfContents(String serviceCode) {
		return serviceCode != null && ("F".equalsIgnoreCase(serviceCode) || "scf".equalsIgnoreCase(serviceCode));
	}

	public static int getNavigationBarHeight() {
		Resources res = app().getResources();
		// Looks up the framework's own dimension by name; an id of 0 means it does not exist, and
		// the height is then 0.
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	public static String getCurrentMacAddress(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "";
	}

	public static boolean supportsPiPMode() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				&& app().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
	}

	/** Whether the user allows picture-in-picture for this app. */
	public static boolean opsPipMode() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return false;
		}
		AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
		// Only MODE_ALLOWED counts; ignored, errored or default modes, and a missing service, give
		// false.
		return ops != null && ops.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
				android.os.Process.myUid(), app().getPackageName()) == AppOpsManager.MODE_ALLOWED;
	}

	public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
		Map<String, String> pairs = new LinkedHashMap<>();
		String query = url.getQuery();
		if (query == null) {
			return pairs;
		}
		// Each '&' piece is one pair; a repeated key keeps its last value, and the linked map
		// keeps first-seen order.
		for (String pair : query.split("&")) {
			int idx = pair.indexOf('=');
			String key = URLDecoder.decode(idx > 0 ? pair.substring(0, idx) : pair, "UTF-8");
			// A pair with no '=' or with nothing after it maps to null, so "a=1&b&c=" gives a→"1",
			// b→null, c→null; a pair starting with '=' keeps its whole text as the key.
			String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
			pairs.put(key, value);
		}
		return pairs;
	}
}
