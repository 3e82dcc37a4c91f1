package kr.co.branetor.kplayer.viewmodel;

import com.google.android.gms.internal.cast.w0_2;

import inject.InstanceProvider;

public final class SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {

    /**
     * Holder idiom: the JVM initialises this class once, on the first create() call, so every
     * caller shares one instance without explicit locking.
     */
    public static final class InstanceHolder {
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
        // get() and the static provide() return the same key; the factory holds no state of its
        // own.
        String key = SettingAppVersionInformationFragmentViewModel_HiltModules.KeyModule.provide();
        w0_2.i(key);
        return key;
    }

    @Override // inject.InstanceProvider
    public String get() {
        return provide();
    }
}
