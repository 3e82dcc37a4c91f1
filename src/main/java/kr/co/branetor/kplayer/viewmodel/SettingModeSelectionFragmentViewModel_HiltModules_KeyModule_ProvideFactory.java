/*
 * Exposes the SettingModeSelectionFragmentViewModel key string as a javax.inject.Provider. get()
 * calls the static provide(), which takes the literal from
 * SettingModeSelectionFragmentViewModel_HiltModules.KeyModule and null-checks it. create() returns
 * the same holder-owned instance on every call.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        private static final SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SettingModeSelectionFragmentViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException on a null key; because KeyModule returns a constant literal,
        // this check does not fail here.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override // inject.Provider
    public String get() {
        return provide();
    }
}
