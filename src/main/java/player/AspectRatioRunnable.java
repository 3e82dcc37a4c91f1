/*
 * A posted task that sets a PlayerSurface's aspect ratio and resize mode together. Kind 0 uses
 * mode 0 (fit), and any other kind uses mode 4 (zoom).
 */
package player;

public final class AspectRatioRunnable implements Runnable {
    public final PlayerSurface surface;
    public final float aspectRatio;
    public final int kind;

    public AspectRatioRunnable(PlayerSurface playerSurface, float aspectRatio, int kind) {
        this.kind = kind;
        this.surface = playerSurface;
        this.aspectRatio = aspectRatio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerSurface playerSurface = this.surface;
                // Reads aspectRatioLayout when the task runs, so attachSurface must already have
                // built it.
                playerSurface.aspectRatioLayout.setAspectRatio(this.aspectRatio);
                playerSurface.aspectRatioLayout.setResizeMode(0);
                return;
            default:
                PlayerSurface playerSurface2 = this.surface;
                playerSurface2.aspectRatioLayout.setAspectRatio(this.aspectRatio);
                playerSurface2.aspectRatioLayout.setResizeMode(4);
                return;
        }
    }
}
