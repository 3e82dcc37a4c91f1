package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;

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
        // The key is passed to Preconditions.checkNotNullFromProvides before it is returned. The value is the same constant on every
        // call.
        String key = SettingAppFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
