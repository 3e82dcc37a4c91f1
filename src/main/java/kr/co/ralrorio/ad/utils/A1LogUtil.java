/*
 * Forwards debug, info, verbose, error and warning messages to android.util.Log only while
 * LOG_LEVEL equals LOG_LEVEL_DEBUG.
 */
package kr.co.ralrorio.ad.utils;

import android.util.Log;

public class A1LogUtil {

	private static final String TAG = "A1LogUtil";
	
	private static final int LOG_LEVEL_DEBUG = 0;
	private static final int LOG_LEVEL_RELEASE = 1;
	private static final int LOG_LEVEL_OFF = 2;
	
	/**
	 * Starts at LOG_LEVEL_RELEASE, so every method is silent; release and off both silence all
	 * five methods.
	 */
	private static int LOG_LEVEL = LOG_LEVEL_RELEASE;
	
	public static void d(String tag, String msg) {
		
		if ( LOG_LEVEL == LOG_LEVEL_DEBUG ) {
			Log.d(tag, msg);
		}
	}
	
	public static void i(String tag, String msg) {
		
		if ( LOG_LEVEL == LOG_LEVEL_DEBUG ) {
			Log.i(tag, msg);
		}
	}
	
	public static void v(String tag, String msg) {
		
		if ( LOG_LEVEL == LOG_LEVEL_DEBUG ) {
			Log.v(tag, msg);
		}
	}
	
	public static void e(String tag, String msg) {
		
		if ( LOG_LEVEL == LOG_LEVEL_DEBUG ) {
			Log.e(tag, msg);
		}
	}
	
	public static void w(String tag, String msg) {
		
		if ( LOG_LEVEL == LOG_LEVEL_DEBUG ) {
			Log.w(tag, msg);
		}
	}
}
