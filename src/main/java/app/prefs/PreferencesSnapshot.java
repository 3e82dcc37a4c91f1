/*
 * Holds a SharedPreferences, which must not be null, together with a key set stored as given
 * without a null check.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

// Shared preferences paired with a set of keys.
public final class PreferencesSnapshot {

	public final SharedPreferences prefs;

	public final Set keys;

	public PreferencesSnapshot(SharedPreferences prefs, Set keys) {
		Intrinsics.checkNotNullParameter(prefs, "prefs");
		this.prefs = prefs;
		this.keys = keys;
	}
}
