/*
 * Registers SettingAppExitReservationFragmentViewModel with Hilt. BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as the lookup key.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingAppExitReservationFragmentViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(SettingAppExitReservationFragmentViewModel settingAppExitReservationFragmentViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragmentViewModel";
        }

        private KeyModule() {
        }
    }

    /**
     * A private constructor, because the class only groups the two nested modules.
     */
    private SettingAppExitReservationFragmentViewModel_HiltModules() {
    }
}
