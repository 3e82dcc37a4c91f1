/*
 * Picks the ViewModelProvider.Factory for the view model lazy. It uses the owner's default factory
 * when the owner implements HasDefaultViewModelProviderFactory and returns one, and otherwise the
 * given fragment's default factory. When the owner is the fragment itself, as in PrimeFragment,
 * both paths lead to that fragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimeFragmentFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy ownerLazy;

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        ViewModelProvider.Factory factory2 = factory;
        // For example, an owner that is only a ViewModelStoreOwner leaves factory null here, so
        // the fragment's factory is returned.
        return factory2 != null ? factory2 : this.fragment.getDefaultViewModelProviderFactory();
    }

    public PrimeFragmentFactoryProducer(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
