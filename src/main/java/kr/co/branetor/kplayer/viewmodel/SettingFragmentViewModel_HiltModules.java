/*
 * Pairs BindsModule, whose abstract binds() exposes SettingFragmentViewModel as an androidx
 * ViewModel, with KeyModule, whose provide() returns that class's fully qualified name; private
 * constructors block instantiation.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingFragmentViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SettingFragmentViewModel settingFragmentViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel";
        }
    }

    private SettingFragmentViewModel_HiltModules() {
    }
}
