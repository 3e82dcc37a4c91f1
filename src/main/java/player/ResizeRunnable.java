/*
 * A posted task on a PlayerSurface. Kind 0 switches the layout to resize mode 3 (fill). Any other
 * kind removes the aspect ratio layout from the container, which is the step release posts.
 */
package player;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class ResizeRunnable implements Runnable {
    public final PlayerSurface surface;
    public final int kind;

    public ResizeRunnable(PlayerSurface playerSurface, int kind) {
        this.kind = kind;
        this.surface = playerSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.surface.aspectRatioLayout.setResizeMode(3);
                return;
            default:
                PlayerSurface playerSurface = this.surface;
                AspectRatioFrameLayout aspectRatioFrameLayout = playerSurface.aspectRatioLayout;
                // If attachSurface never ran there is no layout, and the task does nothing.
                if (aspectRatioFrameLayout != null) {
                    playerSurface.containerView.removeView(aspectRatioFrameLayout);
                    return;
                }
                return;
        }
    }
}
