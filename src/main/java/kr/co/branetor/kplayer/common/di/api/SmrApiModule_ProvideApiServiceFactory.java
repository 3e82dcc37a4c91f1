/*
 * Gets a Retrofit from its injected provider and asks SmrApiModule to create the SmrApiService
 * from it. get() resolves the Retrofit on each call. The static provideApiService is the direct
 * path for components and throws if the module yields null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.SmrApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmrApiModule_ProvideApiServiceFactory implements Provider<SmrApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public SmrApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SmrApiService get() {
        return provideApiService(this.retrofitProvider.get());
    }

    public static SmrApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new SmrApiModule_ProvideApiServiceFactory(retrofitProvider);
    }

    public static SmrApiService provideApiService(Retrofit retrofit) {
        SmrApiService service = SmrApiModule.INSTANCE.provideApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
