/*
 * Exposes the view model key string through a Provider. Both get and the static provide return
 * KeyModule.provide's result after a non-null check. create always returns the one instance held
 * by the nested holder class.
 */
package kr.co.branetor.kplayer.normal.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the same string as KeyModule.provide after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static String provide() {
        String key = HomeFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds this instance when the holder class is first initialized. That happens
         * once, on the first create call.
         */
        private static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
