/*
 * Supplies the Redo Retrofit: get() pulls the OkHttpClient and then the base URL from their
 * providers and passes them to RedoApiModule.provideRetrofit, which binds them with the JSON
 * converter.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RedoApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RedoApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static RedoApiModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new RedoApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    /**
     * Shared by get() and by components that resolve the arguments themselves; a null from the
     * module raises an exception here rather than at the point of use.
     */
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = RedoApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
