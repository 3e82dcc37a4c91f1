/*
 * Supplies the ViewModelProvider.Factory for a view model that a VodPlayerFragment creates lazily.
 * invoke resolves the ViewModelStoreOwner behind the wrapped Lazy and uses that owner's own
 * default factory when the owner is an n_2 and the factory is non-null. Otherwise it falls back to
 * the fragment's default factory. The two mode branches run the same steps, so mode does not
 * change the result.
 */
package app.vod.replay;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n_2;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import kotlin.Lazy;

public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final VodPlayerFragment fragment;
    /**
     * Holds the Lazy passed to the constructor, typed as Object and cast back to Lazy each time
     * invoke runs.
     */
    public final Object owner;
    public final int mode;

    public FragmentFactoryProvider(VodPlayerFragment vodPlayerFragment, Lazy lazy, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = vodPlayerFragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        VodPlayerFragment vodPlayerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                n_2 hasDefault;
                // Gets the store owner from the Lazy. An owner that is not an n_2 leaves
                // hasDefault null and goes straight to the fragment's factory.
                ViewModelStoreOwner viewModelStoreOwner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.owner);
                if (viewModelStoreOwner instanceof n_2) {
                    hasDefault = (n_2) viewModelStoreOwner;
                } else {
                    hasDefault = null;
                }
                if (hasDefault != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefault.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls through to the fragment's factory
                    // instead of being returned.
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return vodPlayerFragment.getDefaultViewModelProviderFactory();
            // Same steps as case 0; every mode other than 0 ends up here.
            default:
                n_2 hasDefault2;
                ViewModelStoreOwner viewModelStoreOwner2 = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.owner);
                if (viewModelStoreOwner2 instanceof n_2) {
                    hasDefault2 = (n_2) viewModelStoreOwner2;
                } else {
                    hasDefault2 = null;
                }
                if (hasDefault2 != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory2 = hasDefault2.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory2 != null) {
                        return defaultViewModelProviderFactory2;
                    }
                }
                return vodPlayerFragment.getDefaultViewModelProviderFactory();
        }
    }
}
