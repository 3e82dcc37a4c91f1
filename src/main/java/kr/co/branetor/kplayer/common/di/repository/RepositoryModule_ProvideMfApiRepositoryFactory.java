package kr.co.branetor.kplayer.common.di.repository;

import com.google.android.gms.internal.ads.s8;

import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;

import me.a_2;

/**
 * Bridges RepositoryModule.provideMfApiRepository to a_2. Building the factory does not touch the
 * service provider; nothing is resolved yet.
 */
public final class RepositoryModule_ProvideMfApiRepositoryFactory implements a_2 {
    private final RepositoryModule module;
    private final a_2<MfApiService> mfApiServiceProvider;

    public RepositoryModule_ProvideMfApiRepositoryFactory(RepositoryModule module, a_2<MfApiService> mfApiServiceProvider) {
        this.module = module;
        this.mfApiServiceProvider = mfApiServiceProvider;
    }

    @Override
    public MfApiRepository get() {
        // The service is resolved lazily here, and each call yields a newly constructed
        // repository.
        return provideMfApiRepository(module, mfApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideMfApiRepositoryFactory create(RepositoryModule module, a_2<MfApiService> mfApiServiceProvider) {
        return new RepositoryModule_ProvideMfApiRepositoryFactory(module, mfApiServiceProvider);
    }

    public static MfApiRepository provideMfApiRepository(RepositoryModule module, MfApiService mfApiService) {
        MfApiRepository repository = module.provideMfApiRepository(mfApiService);
        s8.i(repository);
        return repository;
    }
}
