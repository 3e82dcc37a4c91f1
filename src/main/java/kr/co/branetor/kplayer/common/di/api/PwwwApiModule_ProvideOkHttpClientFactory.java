/*
 * Passes the injected Context to PwwwApiModule.provideOkHttpClient and returns the client carrying
 * the logging and cookie interceptors. get() resolves the Context and calls the module on each
 * call. The static provideOkHttpClient is the direct path for components and throws if the module
 * returns null.
 */
package kr.co.branetor.kplayer.common.di.api;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PwwwApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    private final Provider<Context> contextProvider;

    public PwwwApiModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.contextProvider.get());
    }

    public static PwwwApiModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider) {
        return new PwwwApiModule_ProvideOkHttpClientFactory(contextProvider);
    }

    public static OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient okHttpClient = PwwwApiModule.INSTANCE.provideOkHttpClient(context);
        Preconditions.checkNotNullFromProvides(okHttpClient);
        return okHttpClient;
    }
}
