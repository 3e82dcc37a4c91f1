package app.onair;

/**
 * Posted with a delay to select a date tab (kind 0) or a channel tab (any other kind). Both kinds
 * call a() the same way.
 */
public final class TabSelectRunnable implements Runnable {
    public final int kind;
    public final y9.g_2 tab;

    public TabSelectRunnable(final y9.g_2 tab, final int kind) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // both kinds select the tab
        switch (kind) {
            default:
                this.tab.a();
                break;
            case 0:
                this.tab.a();
                break;
        }
    }
}
