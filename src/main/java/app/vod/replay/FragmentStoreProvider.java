/*
 * Returns one value the view-model setup needs, picked by mode. Modes 0 to 2 give the host
 * activity's ViewModelStore, its default CreationExtras and its default factory, and any other
 * mode gives the VodPlayerFragment itself.
 */
package app.vod.replay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final VodPlayerFragment fragment;
    public final int mode;

    public FragmentStoreProvider(VodPlayerFragment vodPlayerFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final Object invoke() {
        VodPlayerFragment vodPlayerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so modes 0 to 2 work only while it is attached.
                return vodPlayerFragment.requireActivity().getViewModelStore();
            case 1:
                return vodPlayerFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return vodPlayerFragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return vodPlayerFragment;
            default:
                return vodPlayerFragment;
        }
    }
}
