// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import java.util.ArrayList;

/** One icon of a video ad: its image URL, position and click tracking URLs. */
public final class AdItem2 {
    public String url;
    public String iconUrl;
    public String xPosition;
    public ArrayList clickTrackingUrls;
}
