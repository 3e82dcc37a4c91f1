/*
 * Registers SettingAppVersionInformationFragmentViewModel with Hilt. BindsModule types it as a
 * ViewModel, and KeyModule returns its fully qualified class name for lookup.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingAppVersionInformationFragmentViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(SettingAppVersionInformationFragmentViewModel settingAppVersionInformationFragmentViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragmentViewModel";
        }

        private KeyModule() {
        }
    }

    /**
     * A private constructor: this type only holds the two nested modules.
     */
    private SettingAppVersionInformationFragmentViewModel_HiltModules() {
    }
}
