/*
 * Listens to one named SharedPreferences file. On each change, it scans the watcher's key maps
 * while holding the watcher's lock. For every map that lists the changed key under this file's
 * name, it marks the ad settings as not synced.
 */
package app.handlers;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import adsinternal.AdsServices;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceWatcher watcher;
    public final String preferenceName;

    public PrefChangeListener(PreferenceWatcher watcher, String preferenceName) {
        Objects.requireNonNull(watcher);
        this.watcher = watcher;
        this.preferenceName = preferenceName;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        PreferenceWatcher watcher = this.watcher;
        // Locks the same monitor that PreferenceWatcher holds while appending to keyMaps.
        synchronized (watcher) {
            ArrayList keyMaps = watcher.keyMaps;
            int count = keyMaps.size();
            for (int i = 0; i < count; i++) {
                PrefKeyMap pkm = (PrefKeyMap) keyMaps.get(i);

                HashMap keys = pkm.keysByPreference;
                String pref = this.preferenceName;

                if (!keys.containsKey(pref)) {
                    continue;
                }
                // A map that lists this file but not the changed key is skipped.
                boolean containsKey = ((Set) pkm.keysByPreference.get(pref)).contains(key);
                if (!containsKey) continue;
                AdsServices.INSTANCE.runtime.getSettings().setSynced(false);
            }
        }
    }
}
