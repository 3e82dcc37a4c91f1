package kr.co.branetor.kplayer.viewmodel;

import com.google.android.gms.internal.cast.w0_2;

import inject.InstanceProvider;

public final class SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {

    /**
     * The JVM initialises this holder once, on the first create() call, so every caller gets the
     * same shared instance.
     */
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
        // The key is the class name string from KeyModule.provide().
        String key = SettingSubscriptionFragmentViewModel_HiltModules.KeyModule.provide();
        w0_2.i(key);
        return key;
    }

    @Override // inject.InstanceProvider
    public String get() {
        return provide();
    }
}
