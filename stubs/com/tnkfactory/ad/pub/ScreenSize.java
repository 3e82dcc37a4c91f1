// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

/** A width and height in pixels; rotation is 0 when the size is wider than tall. */
public final class ScreenSize {
    public final int width;
    public final int height;
    public final int rotation;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.rotation = width > height ? 0 : 1;
    }
}
