package kr.co.branetor.kplayer.viewmodel;

import com.google.android.gms.internal.cast.w0_2;

import inject.InstanceProvider;

public final class SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {

    /**
     * Holder idiom: the instance is built once, on first create(), under JVM class initialisation,
     * and then shared by all callers.
     */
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
        // The key comes from KeyModule.provide() and is the same string on every call.
        String key = SettingModeSelectionFragmentViewModel_HiltModules.KeyModule.provide();
        w0_2.i(key);
        return key;
    }

    @Override // inject.InstanceProvider
    public String get() {
        return provide();
    }
}
