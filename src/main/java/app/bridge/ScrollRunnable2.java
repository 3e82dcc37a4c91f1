/*
 * Runs one of two deferred actions on the drama fragment's svDrama view, chosen by the action code
 * given at construction. DramaResponseHandler posts these to that view after updating the drama
 * list.
 */
package app.bridge;

import kr.co.branetor.kplayer.databinding.FragmentDramaBinding;

public final class ScrollRunnable2 implements Runnable {
    public final int action;

    public final DramaFragment fragment;

    public ScrollRunnable2(DramaFragment dramaFragment, int action) {
        this.action = action;
        this.fragment = dramaFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Action 0 passes the fragment's selectedYear to svDrama.
                DramaFragment dramaFragment1 = this.fragment;
                ((FragmentDramaBinding) dramaFragment1.getBinding2())
                        .svDrama.v(dramaFragment1.selectedYear);
                return;
            }
            default: {
                // 130 is View.FOCUS_DOWN
                ((FragmentDramaBinding) this.fragment.getBinding2()).svDrama.g(130);
                return;
            }
        }
    }
}
