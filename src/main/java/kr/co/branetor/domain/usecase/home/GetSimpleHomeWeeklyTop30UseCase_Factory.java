/*
 * Makes GetSimpleHomeWeeklyTop30UseCase objects under dagger's Factory interface from a Provider
 * held since construction. create wraps the constructor, and newInstance lets a caller pass a
 * MfSimpleModeApiRepository directly, with no provider involved.
 */
package kr.co.branetor.domain.usecase.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;

public final class GetSimpleHomeWeeklyTop30UseCase_Factory implements Factory {
    private final Provider mfSimpleModeApiRepositoryProvider;

    public GetSimpleHomeWeeklyTop30UseCase_Factory(Provider mfSimpleModeApiRepositoryProvider) {
        this.mfSimpleModeApiRepositoryProvider = mfSimpleModeApiRepositoryProvider;
    }

    public static GetSimpleHomeWeeklyTop30UseCase_Factory create(Provider mfSimpleModeApiRepositoryProvider) {
        return new GetSimpleHomeWeeklyTop30UseCase_Factory(mfSimpleModeApiRepositoryProvider);
    }

    public static GetSimpleHomeWeeklyTop30UseCase newInstance(MfSimpleModeApiRepository mfSimpleModeApiRepository) {
        return new GetSimpleHomeWeeklyTop30UseCase(mfSimpleModeApiRepository);
    }

    @Override
    public GetSimpleHomeWeeklyTop30UseCase get() {
        // The Provider is untyped, so its value is cast here; any other type throws
        // ClassCastException. A fresh use case is built on every call.
        return newInstance((MfSimpleModeApiRepository) this.mfSimpleModeApiRepositoryProvider.get());
    }
}
