// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.webkit.WebView;

/** The web view that shows an ad's HTML layout. */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
