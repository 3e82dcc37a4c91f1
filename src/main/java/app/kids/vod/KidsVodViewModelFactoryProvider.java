/*
 * Zero-argument Kotlin function that supplies a ViewModelProvider.Factory for the kids VOD player
 * fragment, taking the owner from the stored lazy value. Both classId branches run the same steps.
 * When the owner is an n_2 and returns a non-null default factory, that factory is used; otherwise
 * the fragment's own default factory is returned.
 */
package app.kids.vod;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n_2;
import androidx.lifecycle.ViewModelStoreOwner;

import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KidsVodViewModelFactoryProvider extends Lambda implements Function0 {
    public final int classId;
    /**
     * Typed as Object but set from a kotlin.Lazy in the constructor and cast back to Lazy in
     * invoke.
     */
    public final Object ownerProducer;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodViewModelFactoryProvider(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, kotlin.Lazy lazy, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
        this.ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.classId) {
            case 0:
                ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((kotlin.Lazy) this.ownerProducer);
                n_2 factoryOwner = owner instanceof n_2 ? (n_2) owner : null;
                // The assignment inside the condition keeps the factory for the return; an owner
                // that is not an n_2, or a null factory, falls through to the fragment's factory.
                if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            default:
                ViewModelStoreOwner owner2 = FragmentViewModelLazyKt._access$viewModels$lambda_1((kotlin.Lazy) this.ownerProducer);
                n_2 factoryOwner2 = owner2 instanceof n_2 ? (n_2) owner2 : null;
                if (factoryOwner2 != null && (defaultViewModelProviderFactory = factoryOwner2.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
