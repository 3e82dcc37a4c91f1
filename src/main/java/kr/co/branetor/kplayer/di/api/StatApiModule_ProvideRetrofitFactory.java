/*
 * Builds StatApiModule's Retrofit from injected client and base URL providers. Both are read on
 * every get() and passed to the module.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class StatApiModule_ProvideRetrofitFactory implements Provider {
    /**
     * Holding the providers lets each get() pick up their current values.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public StatApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // Resolves the client first and the URL second, then has the module build a new Retrofit;
        // no result is reused.
        return provideRetrofit(this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    /**
     * A new factory is made for every call because each one wraps its own pair of providers.
     */
    public static StatApiModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new StatApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    /**
     * Callers holding both values can bypass the providers; a null from the module throws.
     */
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit provideRetrofit = StatApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        Preconditions.checkNotNullFromProvides(provideRetrofit);
        return provideRetrofit;
    }
}
