/*
 * Supplies, on each invoke, one of four values picked by the id fixed at construction: the hosting
 * activity's view-model store, its default creation extras, its default factory, or the fragment
 * itself. Ids 0 to 2 go through requireActivity, which throws IllegalStateException if the
 * fragment is not attached to an activity.
 */
package app.ui.simplevod;

import kotlin.jvm.functions.Function0;

import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLookup extends Lambda implements Function0 {
    public final int actionId;
    public final SimpleModeVodPlayerFragment fragment;

    public FragmentOwnerLookup(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = simpleModeVodPlayerFragment;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        SimpleModeVodPlayerFragment simpleModeVodPlayerFragment = this.fragment;
        // Supplies the activity's view model store, creation extras or factory, or the fragment itself.
        switch (actionId) {
            case 0:
                return simpleModeVodPlayerFragment.requireActivity().getViewModelStore();
            case 1:
                return simpleModeVodPlayerFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return simpleModeVodPlayerFragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                // Every id other than 0, 1 or 2, negative ones included, lands here.
                return simpleModeVodPlayerFragment;
        }
    }
}
