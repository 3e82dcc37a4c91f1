package kr.co.branetor.kplayer.normal.setting;

import com.google.android.gms.internal.ads.s8;

/**
 * Stateless, so one lazily created instance is shared.
 */
public final class SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        private static final SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // The key is passed to s8.i before it is returned. The value is the same constant on every
        // call.
        String key = SettingAppFragmentViewModel_HiltModules.KeyModule.provide();
        s8.i(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
