/*
 * Deletes the named preferences file through Context.deleteSharedPreferences after null-checking
 * both arguments and returns its success flag.
 */
package app.prefs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for shared preference files.
 */
public abstract class PreferencesUtils {

	public static final boolean deletePreferences(Context context, String name) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(name, "name");
		return context.deleteSharedPreferences(name);
	}
}
