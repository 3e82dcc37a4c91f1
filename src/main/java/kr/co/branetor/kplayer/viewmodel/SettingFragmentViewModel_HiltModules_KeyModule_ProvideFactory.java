/*
 * Exposes the SettingFragmentViewModel key string as a javax.inject.Provider. get() calls the
 * static provide(), which takes the literal from SettingFragmentViewModel_HiltModules.KeyModule
 * and passes it through a null check. create() returns the one holder-owned instance every time.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        private static final SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SettingFragmentViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException on a null key; since KeyModule returns a constant literal,
        // this check does not fail here.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override // inject.Provider
    public String get() {
        return provide();
    }
}
