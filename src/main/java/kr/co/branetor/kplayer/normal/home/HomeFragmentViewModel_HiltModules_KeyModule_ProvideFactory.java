package kr.co.branetor.kplayer.normal.home;

import com.google.android.gms.internal.ads.s8;

import javax.inject.Provider;

public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the same string as KeyModule.provide after passing it to s8.i.
     */
    public static String provide() {
        String key = HomeFragmentViewModel_HiltModules.KeyModule.provide();
        s8.i(key);
        return key;
    }

    /**
     * Holder idiom: the single instance is created when the holder class first initializes, which
     * the JVM does once, so create() always returns the same object.
     */
    public static final class InstanceHolder {
        private static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
