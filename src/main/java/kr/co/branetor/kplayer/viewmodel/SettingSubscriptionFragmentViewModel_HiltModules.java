/*
 * Pairs BindsModule, whose abstract binds() exposes SettingSubscriptionFragmentViewModel as an
 * androidx ViewModel, with KeyModule, whose provide() returns that class's fully qualified name;
 * private constructors block instantiation.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingSubscriptionFragmentViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SettingSubscriptionFragmentViewModel settingSubscriptionFragmentViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel";
        }
    }

    private SettingSubscriptionFragmentViewModel_HiltModules() {
    }
}
