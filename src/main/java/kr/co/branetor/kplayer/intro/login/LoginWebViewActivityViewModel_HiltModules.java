/*
 * Groups two holders for the login web view model: BindsModule declares it as a ViewModel, and
 * KeyModule returns its fully qualified class name as a string key.
 */
package kr.co.branetor.kplayer.intro.login;

import androidx.lifecycle.ViewModel;

public final class LoginWebViewActivityViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LoginWebViewActivityViewModel loginWebViewActivityViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.intro.login.LoginWebViewActivityViewModel";
        }
    }

    /**
     * Private constructors, here and in both nested classes, prevent instantiation.
     */
    private LoginWebViewActivityViewModel_HiltModules() {
    }
}
