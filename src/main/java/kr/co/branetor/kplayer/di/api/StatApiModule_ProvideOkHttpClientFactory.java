/*
 * Supplies StatApiModule's OkHttpClient to Dagger through a stateless provider held as a single
 * lazily made instance.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StatApiModule_ProvideOkHttpClientFactory implements Provider {
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    /**
     * Returns the one shared instance, which is created when the holder class first initializes.
     */
    public static StatApiModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The module builds a new client on each call, with no caching here; a null result throws.
     */
    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient provideOkHttpClient = StatApiModule.INSTANCE.provideOkHttpClient();
        Preconditions.checkNotNullFromProvides(provideOkHttpClient);
        return provideOkHttpClient;
    }

    public static final class InstanceHolder {
        private static final StatApiModule_ProvideOkHttpClientFactory INSTANCE = new StatApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }
}
