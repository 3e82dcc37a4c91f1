// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

/** What the video-icon element of an ad sets (by ObjectPopulator's add-methods); nothing is read from it here. */
public final class VdoIconHolder {
}
