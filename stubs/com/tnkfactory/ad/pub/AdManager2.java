// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.content.Context;

/** The SDK's per-process state: the application context and, per placement, what the SDK keeps in "__tnk_pub__". */
public final class AdManager2 {
    private static AdManager2 instance;

    public final Context context;

    private AdManager2(Context context) {
        this.context = context;
    }

    public static synchronized AdManager2 getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new AdManager2(app != null ? app : context);
        }
        return instance;
    }

    /** Forgets what is stored for the placement (the keys that end with its id). */
    public void clearPlacement(String placementId) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("__tnk_pub__", 0);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (placementId != null && key.endsWith("_" + placementId)) editor.remove(key);
        }
        editor.apply();
    }
}
