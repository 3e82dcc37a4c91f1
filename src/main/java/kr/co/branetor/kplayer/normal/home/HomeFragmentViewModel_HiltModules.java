/*
 * Groups two holders for view model wiring: an abstract binding that types HomeFragmentViewModel
 * as a ViewModel, and a key method returning its fully qualified class name.
 */
package kr.co.branetor.kplayer.normal.home;

import androidx.lifecycle.ViewModel;

public final class HomeFragmentViewModel_HiltModules {
    /**
     * The private constructors on the outer class and both nested classes stop code outside them
     * from creating instances.
     */
    private HomeFragmentViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HomeFragmentViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.normal.home.HomeFragmentViewModel";
        }
    }
}
