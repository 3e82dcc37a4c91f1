/*
 * Runnable that FunDataHandler posts to the fun screen's scroll view after adapter changes; mode 0
 * passes the fragment's scrollY to svFun, and any other mode passes 130.
 */
package app.bridge;

import kr.co.branetor.kplayer.databinding.FragmentFunBinding;

public final class ScrollRunnable3 implements Runnable {

    public final int mode;

    public final FunFragment fragment;

    public ScrollRunnable3(FunFragment funFragment, int mode) {
        this.mode = mode;
        this.fragment = funFragment;
    }

    @Override
    public final void run() {
        // The binding is read when the post runs, so the fragment's view must still exist then.
        switch (this.mode) {
            case 0:
                FunFragment funFragment = this.fragment;
                FragmentFunBinding fragmentFunBinding = (FragmentFunBinding) funFragment.getBinding();
                fragmentFunBinding.svFun.v(funFragment.scrollY);
                break;
            default:
                FragmentFunBinding fragmentFunBinding2 = (FragmentFunBinding) this.fragment.getBinding();
                fragmentFunBinding2.svFun.g(130);
                break;
        }
    }
}
