/*
 * A no-argument function whose result is chosen by type; requireActivity throws when the fragment
 * is not attached to an activity, so the first three cases must run after attachment.
 */
package app.player.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;

/**
 * Fragment 상태를 공급하는 클래스입니다.
 */
public final class FragmentStateSupplier extends Lambda implements Function0 {

    public final KidsModeOnairPlayerFragment fragment;

    public final int type;

    public FragmentStateSupplier(KidsModeOnairPlayerFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 gives the activity's ViewModel store, 1 its default creation extras, 2 its default
        // ViewModel factory, and any other value the fragment itself.
        int mode = this.type;
        switch (mode) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;

        }
    }
}
