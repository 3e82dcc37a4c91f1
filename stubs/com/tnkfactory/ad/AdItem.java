// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the app's callers.
package com.tnkfactory.ad;

import android.content.Context;

/** An ad of one placement that can be shown once loaded. */
public interface AdItem {
    String getPlacementId();

    void show();

    void show(Context context);
}
