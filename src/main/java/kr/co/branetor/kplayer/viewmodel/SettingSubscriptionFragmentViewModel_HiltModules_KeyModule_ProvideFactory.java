/*
 * Exposes the SettingSubscriptionFragmentViewModel key string as a javax.inject.Provider. get()
 * calls the static provide(), which takes the literal from
 * SettingSubscriptionFragmentViewModel_HiltModules.KeyModule and null-checks it. create() returns
 * the same holder-owned instance on every call.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        private static final SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SettingSubscriptionFragmentViewModel_HiltModules.KeyModule.provide();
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
