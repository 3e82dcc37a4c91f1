// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import java.util.ArrayList;

/** The tracking URLs of an ad by event: impression, quartiles, close, exit, mute and unmute. */
public final class AdDetail {
    public final ArrayList urls = new ArrayList();
    public final ArrayList impressionUrls = new ArrayList();
    public final ArrayList urls25 = new ArrayList();
    public final ArrayList urls50 = new ArrayList();
    public final ArrayList urls75 = new ArrayList();
    public final ArrayList closeUrls = new ArrayList();
    public final ArrayList exitUrls = new ArrayList();
    public final ArrayList mutedUrls = new ArrayList();
    public final ArrayList unmutedUrls = new ArrayList();
}
