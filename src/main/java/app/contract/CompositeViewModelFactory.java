/*
 * Routes view model creation by class name. Names in the set go to a kind-0 HiltViewModelFactory
 * built from the ViewModelCBuilder, and all other classes go to the fallback factory. Both create
 * overloads make the same split, and the second passes the extras through.
 */
package app.contract;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelCBuilder;

import java.util.Set;

public final class CompositeViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Key under which HiltViewModelFactory reads the creation callback for view models that use an
     * assisted factory.
     */
    public static final CreationExtras.Key<kotlin.jvm.functions.Function1<Object, ViewModel>> NO_ARGS_FACTORY = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY;

    public final Set<String> map;
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public CompositeViewModelFactory(Set<String> map, ViewModelProvider.Factory fallback, ViewModelCBuilder f) {
        this.map = map;
        this.fallbackFactory = fallback;
        // Kind 0 makes the Hilt factory treat its argument as the ViewModelCBuilder.
        this.hiltFactory = new HiltViewModelFactory(f, 0);
    }

    @Override
    public final ViewModel create(Class cls) {
        Set<String> providers = this.map;
        // The match is on Class.getName(), so a nested class must be listed as Outer$Inner.
        if (providers.contains(cls.getName())) {
            return hiltFactory.create(cls);
        } else {
            return fallbackFactory.create(cls);
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {

        Set<String> map = this.map;
        if (map.contains(cls.getName())) {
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
