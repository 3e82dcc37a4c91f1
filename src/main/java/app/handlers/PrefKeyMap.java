/*
 * Holds one map from preference-file name to its set of watched keys, as parsed by
 * PreferenceWatcher.
 */
package app.handlers;

import java.util.HashMap;

public final class PrefKeyMap {

    public final HashMap keysByPreference;

    public PrefKeyMap(HashMap map) {
        this.keysByPreference = map;
    }
}
