/*
 * Supplies the string key for SettingAppVersionInformationFragmentViewModel through
 * javax.inject.Provider. get() delegates to the static provide(), which reads the key from
 * SettingAppVersionInformationFragmentViewModel_HiltModules.KeyModule and null-checks it. One
 * shared instance serves every caller of create().
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Built once, on the first InstanceHolder access through create(); JVM class
         * initialization makes this lazy and thread-safe.
         */
        private static final SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SettingAppVersionInformationFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override // inject.Provider
    public String get() {
        return provide();
    }
}
