/*
 * Gets a Retrofit from its injected provider and asks RedoApiModule to create the RedoApiService
 * from it. get() resolves the Retrofit on each call. The static provideApiService is the direct
 * path for components and throws if the module yields null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.RedoApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedoApiModule_ProvideApiServiceFactory implements Provider<RedoApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public RedoApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RedoApiService get() {
        return provideApiService(this.retrofitProvider.get());
    }

    public static RedoApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new RedoApiModule_ProvideApiServiceFactory(retrofitProvider);
    }

    public static RedoApiService provideApiService(Retrofit retrofit) {
        RedoApiService service = RedoApiModule.INSTANCE.provideApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
