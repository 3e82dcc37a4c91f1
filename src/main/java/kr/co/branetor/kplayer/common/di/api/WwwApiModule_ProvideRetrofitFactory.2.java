package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import jg.w_2;

import javax.inject.Provider;

import zg.b0_2;

/**
 * get() queries both the client provider and the base URL provider on every call. This factory
 * caches neither them nor the result.
 */
public final class WwwApiModule_ProvideRetrofitFactory implements Provider {
    private final Provider<w_2> okHttpClientProvider;
    private final Provider<String> baseUrlProvider;

    public WwwApiModule_ProvideRetrofitFactory(Provider<w_2> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public b0_2 get() {
        return provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static WwwApiModule_ProvideRetrofitFactory create(Provider<w_2> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new WwwApiModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider);
    }

    /**
     * This is static so the Retrofit value can be built without a factory instance. The result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static b0_2 provideRetrofit(w_2 okHttpClient, String baseUrl) {
        b0_2 retrofit = WwwApiModule.INSTANCE.provideRetrofit(okHttpClient, baseUrl);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
