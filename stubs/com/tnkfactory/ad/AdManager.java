// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the app's callers.
package com.tnkfactory.ad;

import java.util.HashMap;
import java.util.Map;

/** Holds, per placement id, the ad item in use and its listener, so that they live while the ad runs. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public final Map<String, AdItem> items = new HashMap<>();
    public final Map<String, AdListener> listeners = new HashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() { return INSTANCE; }
}
