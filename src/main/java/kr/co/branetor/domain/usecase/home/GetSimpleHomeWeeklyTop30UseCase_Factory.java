package kr.co.branetor.domain.usecase.home;

import S7.c_2;

import T7.a_2;

import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

/**
 * Holds only the provider, so the repository is not fetched until get() is called.
 */
public final class GetSimpleHomeWeeklyTop30UseCase_Factory implements c_2 {
    private final a_2 mfSimpleModeApiRepositoryProvider;

    public GetSimpleHomeWeeklyTop30UseCase_Factory(a_2 mfSimpleModeApiRepositoryProvider) {
        this.mfSimpleModeApiRepositoryProvider = mfSimpleModeApiRepositoryProvider;
    }

    public static GetSimpleHomeWeeklyTop30UseCase_Factory create(a_2 mfSimpleModeApiRepositoryProvider) {
        return new GetSimpleHomeWeeklyTop30UseCase_Factory(mfSimpleModeApiRepositoryProvider);
    }

    public static GetSimpleHomeWeeklyTop30UseCase newInstance(MfSimpleModeApiRepository mfSimpleModeApiRepository) {
        return new GetSimpleHomeWeeklyTop30UseCase(mfSimpleModeApiRepository);
    }

    @Override
    public GetSimpleHomeWeeklyTop30UseCase get() {
        // Every call builds a new use case. The cast throws ClassCastException if the provider
        // yields another type.
        return newInstance((MfSimpleModeApiRepository) this.mfSimpleModeApiRepositoryProvider.get());
    }
}
