/*
 * Does nothing unless a config flag enables it. It then parses another flag into preference-file
 * names mapped to key sets. It registers one PrefChangeListener per file not already in listeners,
 * where "__default__" selects the default shared preferences. Finally it appends the parsed map to
 * keyMaps. Both collections are guarded by this object's lock, so repeated calls add no duplicate
 * listeners but do add a new key map each time.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.kj_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import adsclient.AdsConfig;
import adsinternal.AdsServices;

public final class PreferenceWatcher {

    /**
     * Android keeps preference-change listeners only weakly, so storing them here keeps them
     * registered and live.
     */
    public final HashMap listeners = new HashMap<>();
    public final ArrayList keyMaps = new ArrayList<>();
    public final Context context;

    public PreferenceWatcher(Context context) {
        this.context = context;
    }

    public final void registerPreferenceListeners() {
        boolean enabled = ((Boolean) AdsConfig.INSTANCE.flags.get(kj_2.ib)).booleanValue();
        int i = 0;
        if (!enabled) {
            return;
        }

        AdUtils utils = AdsServices.INSTANCE.utils;
        String str = (String) AdsConfig.INSTANCE.flags.get(kj_2.nb);

        HashMap sets = AdUtils.parsePreferenceKeys(str);
        Set<String> namesToRegister = sets.keySet();

        for (String pref : namesToRegister) {
            synchronized (this) {
                if (this.listeners.containsKey(pref)) {
                    continue;
                }

                boolean isDefaultPrefs = Objects.equals(pref, "__default__");
                SharedPreferences prefs;
                if (isDefaultPrefs) {
                    Context context = this.context;
                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                } else {
                    Context context = this.context;
                    // Mode i is 0, Context.MODE_PRIVATE.
                    prefs = context.getSharedPreferences(pref, i);
                }

                PrefChangeListener pcl = new PrefChangeListener(this, pref);
                this.listeners.put(pref, pcl);

                prefs.registerOnSharedPreferenceChangeListener(pcl);
            }
        }

        // Appended even when every file already had a listener, so its keys still count for later
        // changes.
        PrefKeyMap pkm = new PrefKeyMap(sets);
        synchronized (this) {
            ArrayList arrayList = this.keyMaps;
            arrayList.add(pkm);
        }
    }
}
