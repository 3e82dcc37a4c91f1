package kr.co.branetor.kplayer.common.di.api;

import android.content.Context;

import com.google.android.gms.internal.ads.s8;

import me.a_2;

import okhttp3.OkHttpClient;

/**
 * Provider for the Pwww OkHttpClient. Each get() fetches the Context and builds a new client, so
 * callers don't share one unless the caller caches it.
 */
public final class PwwwApiModule_ProvideOkHttpClientFactory implements a_2<OkHttpClient> {
    private final a_2<Context> contextProvider;

    public PwwwApiModule_ProvideOkHttpClientFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.contextProvider.get());
    }

    public static PwwwApiModule_ProvideOkHttpClientFactory create(a_2<Context> contextProvider) {
        return new PwwwApiModule_ProvideOkHttpClientFactory(contextProvider);
    }

    /**
     * Static entry point, usable without a factory instance.
     */
    public static OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient okHttpClient = PwwwApiModule.INSTANCE.provideOkHttpClient(context);
        s8.i(okHttpClient);
        return okHttpClient;
    }
}
