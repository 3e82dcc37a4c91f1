/*
 * Registers SettingAppFragmentViewModel. BindsModule maps it to ViewModel, and KeyModule returns
 * its fully qualified class name as the key.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingAppFragmentViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(SettingAppFragmentViewModel settingAppFragmentViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "kr.co.branetor.kplayer.normal.setting.SettingAppFragmentViewModel";
        }

        private KeyModule() {
        }
    }

    private SettingAppFragmentViewModel_HiltModules() {
    }
}
