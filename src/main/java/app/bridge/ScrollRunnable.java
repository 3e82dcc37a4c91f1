/*
 * Deferred scroll step for the culture screen's scroll view, posted by CultureDataHandler: kind 0
 * after it builds a new year adapter, and kind 1 after a selected year is redrawn.
 */
package app.bridge;

import kr.co.branetor.kplayer.databinding.FragmentCultureBinding;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final CultureFragment fragment;

    public ScrollRunnable(CultureFragment cultureFragment, int kind) {
        this.kind = kind;
        this.fragment = cultureFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CultureFragment fragment = this.fragment;
                ((FragmentCultureBinding) fragment.getBinding()).svCulture.v(fragment.sortMode);
                return;
            }
            default:
                ((FragmentCultureBinding) fragment.getBinding()).svCulture.g(130);
                return;
        }
    }
}
