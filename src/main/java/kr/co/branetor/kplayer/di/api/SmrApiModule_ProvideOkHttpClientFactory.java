package kr.co.branetor.kplayer.di.api;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import ii.w;

/**
 * Stateless provider. create() always returns one shared instance, and get() asks SmrApiModule
 * again on every call without caching.
 */
public final class SmrApiModule_ProvideOkHttpClientFactory implements a_2 {
    @Override
    public w get() {
        return provideOkHttpClient();
    }

    public static SmrApiModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static w provideOkHttpClient() {
        w provideOkHttpClient = SmrApiModule.INSTANCE.provideOkHttpClient();
        w0_2.i(provideOkHttpClient);
        return provideOkHttpClient;
    }

    /**
     * The holder class is initialised on the first create(), so the shared instance is built then.
     */
    public static final class InstanceHolder {
        private static final SmrApiModule_ProvideOkHttpClientFactory INSTANCE = new SmrApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }
}
