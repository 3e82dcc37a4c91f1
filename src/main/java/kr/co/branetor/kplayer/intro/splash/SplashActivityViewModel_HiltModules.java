/*
 * Holds two pieces for SplashActivityViewModel: BindsModule declares it as a ViewModel binding,
 * and KeyModule returns its fully qualified class name as the key.
 */
package kr.co.branetor.kplayer.intro.splash;

import androidx.lifecycle.ViewModel;

public final class SplashActivityViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(SplashActivityViewModel splashActivityViewModel);

        private BindsModule() {
        }
    }

    private SplashActivityViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.intro.splash.SplashActivityViewModel";
        }
    }
}
