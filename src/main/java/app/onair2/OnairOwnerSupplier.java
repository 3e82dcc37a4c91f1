/*
 * Hands a fragment, on demand, the activity-scoped pieces it needs for a shared ViewModel, with
 * one supplier object per piece chosen by classId, so the activity is looked up only when invoke
 * runs.
 */
package app.onair2;

import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnairOwnerSupplier extends Lambda implements Function0 {
    public final int classId;
    public final SimpleOnairPlayerFragment fragment;

    public OnairOwnerSupplier(SimpleOnairPlayerFragment simpleOnairPlayerFragment, int classId) {
        // The arity of 0 matches Function0; requireActivity throws IllegalStateException if invoke
        // runs while the fragment is not attached to an activity.
        super(0);
        this.classId = classId;
        this.fragment = simpleOnairPlayerFragment;
    }

    // Supplies the activity's ViewModel store, creation extras or factory, or the fragment itself
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Any classId other than 0, 1 or 2, negative values included, returns the fragment.
            default:
                return this.fragment;
        }
    }
}
