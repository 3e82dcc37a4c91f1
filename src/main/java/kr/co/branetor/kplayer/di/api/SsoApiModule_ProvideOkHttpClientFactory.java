package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.w;

/**
 * Stateless provider. create() always returns one shared instance, and get() asks SsoApiModule
 * again on every call without caching.
 */
public final class SsoApiModule_ProvideOkHttpClientFactory implements a_2 {
    @Override
    public w get() {
        return provideOkHttpClient();
    }

    public static SsoApiModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static w provideOkHttpClient() {
        w provideOkHttpClient = SsoApiModule.INSTANCE.provideOkHttpClient();
        w0_2.i(provideOkHttpClient);
        return provideOkHttpClient;
    }

    /**
     * The holder class is initialised on the first create(), so the shared instance is built then.
     */
    public static final class InstanceHolder {
        private static final SsoApiModule_ProvideOkHttpClientFactory INSTANCE = new SsoApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }
}
