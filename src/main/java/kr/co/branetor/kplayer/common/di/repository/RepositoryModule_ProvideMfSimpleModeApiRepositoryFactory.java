package kr.co.branetor.kplayer.common.di.repository;

import com.google.android.gms.internal.ads.s8;

import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

import me.a_2;

/**
 * Exposes the simple-mode repository through a_2. It keeps its own service provider, distinct from
 * the plain Mf factory, and resolves nothing until get is called.
 */
public final class RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory implements a_2 {
    private final RepositoryModule module;
    private final a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider;

    public RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(RepositoryModule module, a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
        this.module = module;
        this.mfSimpleModeApiServiceProvider = mfSimpleModeApiServiceProvider;
    }

    @Override
    public MfSimpleModeApiRepository get() {
        // Every call resolves the service afresh and returns a new MfSimpleModeApiRepositoryImpl.
        return provideMfSimpleModeApiRepository(module, mfSimpleModeApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory create(RepositoryModule module, a_2<MfSimpleModeApiService> mfSimpleModeApiServiceProvider) {
        return new RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory(module, mfSimpleModeApiServiceProvider);
    }

    public static MfSimpleModeApiRepository provideMfSimpleModeApiRepository(RepositoryModule module, MfSimpleModeApiService mfSimpleModeApiService) {
        MfSimpleModeApiRepository repository = module.provideMfSimpleModeApiRepository(mfSimpleModeApiService);
        s8.i(repository);
        return repository;
    }
}
