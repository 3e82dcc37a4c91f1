/*
 * Opens one private preferences file by name; the input overloads pick the stored type from the
 * value's type, and each getter reads back with the caller's default.
 */
package kr.co.branetor.comm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the old app's settings: one named SharedPreferences file, read and written by key.
 */
public class PrefControl {
	protected final SharedPreferences pref;

	public PrefControl(String name, Context context) {
		pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void input(String key, String value) {
		// apply updates memory at once and writes to disk in the background, so a read right after
		// already sees the value.
		pref.edit().putString(key, value).apply();
	}

	public void input(String key, boolean value) {
		pref.edit().putBoolean(key, value).apply();
	}

	public void input(String key, int value) {
		pref.edit().putInt(key, value).apply();
	}

	public void input(String key, long value) {
		pref.edit().putLong(key, value).apply();
	}

	/**
	 * A key stored with another type makes the platform getter throw ClassCastException.
	 */
	public String getString(String key, String defValue) {
		return pref.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return pref.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return pref.getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return pref.getLong(key, defValue);
	}
}
