/*
 * Provider producing MfApiRepositoryImpl objects. get pulls an MfApiService from the stored
 * provider and passes it to newInstance, which builds a fresh repository on every call; the cast
 * throws ClassCastException if the provider yields another type.
 */
package kr.co.branetor.kplayer.data.repositoryimpl;

import javax.inject.Provider;

import kr.co.branetor.kplayer.data.service.MfApiService;

public final class MfApiRepositoryImpl_Factory implements Provider {
    private final Provider serviceProvider;

    @Override
    public MfApiRepositoryImpl get() {
        return newInstance((MfApiService) serviceProvider.get());
    }

    private MfApiRepositoryImpl_Factory(Provider provider) {
        this.serviceProvider = provider;
    }

    public static MfApiRepositoryImpl_Factory create(Provider provider) {
        return new MfApiRepositoryImpl_Factory(provider);
    }

    public static MfApiRepositoryImpl newInstance(MfApiService mfApiService) {
        return new MfApiRepositoryImpl(mfApiService);
    }
}
