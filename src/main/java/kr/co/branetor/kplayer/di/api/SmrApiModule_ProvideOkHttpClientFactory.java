/*
 * Supplies SmrApiModule's OkHttpClient to Dagger through a stateless provider whose single
 * instance sits in a holder class.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SmrApiModule_ProvideOkHttpClientFactory implements Provider {
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    /**
     * Returns the same object on every call; the holder class, and with it the instance, is
     * initialized on the first call.
     */
    public static SmrApiModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Asks the module again on every use, with no caching here, and throws if the module returns
     * null.
     */
    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient provideOkHttpClient = SmrApiModule.INSTANCE.provideOkHttpClient();
        Preconditions.checkNotNullFromProvides(provideOkHttpClient);
        return provideOkHttpClient;
    }

    public static final class InstanceHolder {
        private static final SmrApiModule_ProvideOkHttpClientFactory INSTANCE = new SmrApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }
}
