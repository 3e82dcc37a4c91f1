/*
 * Supplies the Redo OkHttpClient and is shared through a lazily loaded holder because it has no
 * dependencies. Every get() calls RedoApiModule, which builds a new client whose interceptors
 * depend on the debug flag, and a null result throws.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RedoApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {

    public static final class InstanceHolder {
        private static final RedoApiModule_ProvideOkHttpClientFactory INSTANCE = new RedoApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }

    public static RedoApiModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = RedoApiModule.INSTANCE.provideOkHttpClient();
        Preconditions.checkNotNullFromProvides(okHttpClient);
        return okHttpClient;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }
}
