/*
 * Forwards one lifecycle call to the host's webView when run. Action 0 resumes it and 1 destroys
 * it. Every other value, including unknown codes, pauses it.
 */
package app.player;

public final class LifecycleRunnable implements Runnable
{
    public final int action;
    public final PlayerSetupController host;

    public LifecycleRunnable(PlayerSetupController host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.host.webView.onResume();
                return;
            case 1:
                this.host.webView.destroy();
                return;
            default:
                this.host.webView.onPause();
                return;
        }
    }
}
