/*
 * Supplies a ViewModelProvider.Factory for a fragment's view models from a store owner held in a
 * Lazy. Each call gets a ViewModelStoreOwner from lazyOwner. If that owner also implements
 * HasDefaultViewModelProviderFactory and returns a factory, that factory is used; otherwise the
 * fragment's own default factory is returned. The kind field picks a branch, but all three
 * branches run the same steps, so the result never depends on kind.
 */
package app.onair;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class FragmentViewModelLambda extends Lambda implements Function0 {

    /**
     * Held as Object but cast to Lazy on every call, so anything other than a Lazy makes invoke
     * throw ClassCastException.
     */
    public final Object lazyOwner;
    public final OnairPlayerFragment fragment;
    public final int kind;

    public FragmentViewModelLambda(OnairPlayerFragment fragment, Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner loadingStoreViewModel = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy)this.lazyOwner);
                // An owner that does not implement HasDefaultViewModelProviderFactory becomes null
                // here, which sends control to the fragment fallback below.
                HasDefaultViewModelProviderFactory loadingViewModel = (loadingStoreViewModel instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)loadingStoreViewModel : null);
                ViewModelProvider.Factory loadingViewModelProviderFactory;
                if (loadingViewModel != null && (loadingViewModelProviderFactory = loadingViewModel.getDefaultViewModelProviderFactory()) != null) {
                    return loadingViewModelProviderFactory;
                }
                // Fallback for both failure cases, an owner without a default factory or one
                // returning null, so a factory is always produced.
                return this.fragment.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStoreOwner proxyStoreViewModel = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy)this.lazyOwner);
                HasDefaultViewModelProviderFactory proxyViewModel = (proxyStoreViewModel instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)proxyStoreViewModel : null);
                ViewModelProvider.Factory proxyViewModelProviderFactory;
                if (proxyViewModel != null && (proxyViewModelProviderFactory = proxyViewModel.getDefaultViewModelProviderFactory()) != null) {
                    return proxyViewModelProviderFactory;
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            // Any kind other than 0 or 1 lands here, for example kind 5, and still yields the same
            // factory as the other branches.
            default:
                ViewModelStoreOwner contentStoreViewModel = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy)this.lazyOwner);
                HasDefaultViewModelProviderFactory contentViewModel = (HasDefaultViewModelProviderFactory) (contentStoreViewModel instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)contentStoreViewModel : null);
                ViewModelProvider.Factory contentViewModelProviderFactory;
                if (contentViewModel != null && (contentViewModelProviderFactory = contentViewModel.getDefaultViewModelProviderFactory()) != null) {
                    return contentViewModelProviderFactory;
                }
                return this.fragment.getDefaultViewModelProviderFactory();

        }
    }

}
