/*
 * Gets a Retrofit from its injected provider and asks PwwwApiModule to create the PwwwApiService
 * from it. get() resolves the Retrofit on each call. The static provideApiService is the direct
 * path components use, and it throws if the module yields null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.PwwwApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PwwwApiModule_ProvideApiServiceFactory implements Provider<PwwwApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public PwwwApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PwwwApiService get() {
        return provideApiService(this.retrofitProvider.get());
    }

    public static PwwwApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new PwwwApiModule_ProvideApiServiceFactory(retrofitProvider);
    }

    public static PwwwApiService provideApiService(Retrofit retrofit) {
        PwwwApiService service = PwwwApiModule.INSTANCE.provideApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
