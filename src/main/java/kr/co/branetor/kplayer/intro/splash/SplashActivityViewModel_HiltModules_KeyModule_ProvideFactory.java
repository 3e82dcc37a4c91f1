/*
 * Exposes the SplashActivityViewModel key string as a Provider; create returns one shared instance
 * from InstanceHolder, and get forwards to the static provide.
 */
package kr.co.branetor.kplayer.intro.splash;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * The holder class builds the instance only when getInstance first runs, and JVM class
         * initialization makes sure it is built only once.
         */
        private static final SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SplashActivityViewModel_HiltModules.KeyModule.provide();
        // A null key would throw here, but KeyModule returns a string literal, so this check never
        // fails.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
