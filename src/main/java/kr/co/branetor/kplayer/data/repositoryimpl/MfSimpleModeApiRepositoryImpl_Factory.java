/*
 * Provider that builds MfSimpleModeApiRepositoryImpl instances on demand. Nothing is resolved at
 * create time; each get call asks the stored provider for an MfSimpleModeApiService, casts it and
 * wraps it in a new repository, whose constructor rejects a null service.
 */
package kr.co.branetor.kplayer.data.repositoryimpl;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;

public final class MfSimpleModeApiRepositoryImpl_Factory implements Provider {
    private final Provider serviceProvider;

    @Override
    public MfSimpleModeApiRepositoryImpl get() {
        return newInstance((MfSimpleModeApiService) serviceProvider.get());
    }

    private MfSimpleModeApiRepositoryImpl_Factory(Provider provider) {
        this.serviceProvider = provider;
    }

    public static MfSimpleModeApiRepositoryImpl_Factory create(Provider provider) {
        return new MfSimpleModeApiRepositoryImpl_Factory(provider);
    }

    public static MfSimpleModeApiRepositoryImpl newInstance(MfSimpleModeApiService mfSimpleModeApiService) {
        return new MfSimpleModeApiRepositoryImpl(mfSimpleModeApiService);
    }
}
