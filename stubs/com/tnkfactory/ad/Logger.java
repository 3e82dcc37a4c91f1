// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad;

import android.util.Log;

/** The SDK's log. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) { Log.d("tnkad", String.valueOf(message)); }

    public static void error(String message) { Log.e("tnkad", String.valueOf(message)); }
}
