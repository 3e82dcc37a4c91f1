// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import java.util.ArrayList;

/** One icon of a video ad: its image, position and size, click target and tracking URLs. */
public final class AdItem2 {
    public String url;
    public String iconUrl;
    public String clickUrl;
    public String xPosition;
    public String yPosition;
    public String width;
    public String height;
    public String program;
    public ArrayList clickTrackingUrls;
    public ArrayList viewTrackingUrls;
}
