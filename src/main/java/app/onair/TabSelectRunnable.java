/*
 * Posted after tabs are added to select one material tab; kind is kept and switched on, yet every
 * kind calls select on the same tab.
 */
package app.onair;

public final class TabSelectRunnable implements Runnable {
    public final int kind;
    public final com.google.android.material.tabs.TabLayout.Tab tab;

    public TabSelectRunnable(final com.google.android.material.tabs.TabLayout.Tab tab, final int kind) {
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // both kinds select the tab
        switch (kind) {
            default:
                this.tab.select();
                break;
            case 0:
                this.tab.select();
                break;
        }
    }
}
