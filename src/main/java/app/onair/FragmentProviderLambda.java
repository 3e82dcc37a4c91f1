/*
 * A no-argument function whose result is chosen by kind: 0 gives the host activity's
 * ViewModelStore, 1 its default creation extras, 2 its default view model factory, and 3 or any
 * other value gives the fragment itself.
 */
package app.onair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment;

public final class FragmentProviderLambda extends Lambda implements Function0 {

    public final OnairPlayerFragment fragment;
    public final int kind;

    public FragmentProviderLambda(OnairPlayerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Kinds 0 to 2 call requireActivity, so they throw IllegalStateException if invoked while
        // the fragment is not attached to an activity.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment;

        }
        return this.fragment;
    }

}
