package app.contract;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kbs.ad.config.AdConfigCodec;

import app.handlers.InjectionFactory;

import keys.ViewModelKeys;

import viewmodel.CreationExtras;

/**
 * Classes contained in map go to the Hilt factory. All other classes go to the fallback factory.
 */
public final class CompositeViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Key under which HiltViewModelFactory looks for the creation callback in the extras.
     */
    public static final AdConfigCodec NO_ARGS_FACTORY = new AdConfigCodec(28);

    public final ViewModelKeys map;
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public CompositeViewModelFactory(ViewModelKeys map, ViewModelProvider.Factory fallback, InjectionFactory f) {
        this.map = map;
        this.fallbackFactory = fallback;
        this.hiltFactory = new HiltViewModelFactory(f, 0);
    }

    @Override
    public final ViewModel create(Class cls) {
        ViewModelKeys providers = this.map;
        if (providers.containsKey(cls)) {
            hiltFactory.create(cls);
            throw null;
        } else {
            return fallbackFactory.create(cls);
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {

        ViewModelKeys map = this.map;
        // For mapped classes the extras must be a MutableCreationExtras, because
        // HiltViewModelFactory casts them.
        if (map.containsKey(cls)) {
            HiltViewModelFactory hiltFactory = this.hiltFactory;

            ViewModel baseViewModel = hiltFactory.create(cls, extras);

            return baseViewModel;
        } else {
            ViewModelProvider.Factory fallbackFactory = this.fallbackFactory;
            ViewModel fallbackViewModel = fallbackFactory.create(cls, extras);
            return fallbackViewModel;
        }
    }
}
