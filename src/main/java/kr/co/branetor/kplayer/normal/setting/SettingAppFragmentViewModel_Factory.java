/*
 * Builds SettingAppFragmentViewModel on demand and pulls a GetVersionUseCase from the injected
 * provider on each get. newInstance lets callers pass the use case directly.
 */
package kr.co.branetor.kplayer.normal.setting;

import kr.co.branetor.domain.usecase.GetVersionUseCase;

public final class SettingAppFragmentViewModel_Factory implements javax.inject.Provider {
    /**
     * Queried on every get instead of once, so the use case is resolved per ViewModel.
     */
    private final javax.inject.Provider<GetVersionUseCase> versionUseCaseProvider;

    public SettingAppFragmentViewModel_Factory(javax.inject.Provider<GetVersionUseCase> provider) {
        this.versionUseCaseProvider = provider;
    }

    public static SettingAppFragmentViewModel_Factory create(javax.inject.Provider<GetVersionUseCase> provider) {
        return new SettingAppFragmentViewModel_Factory(provider);
    }

    public static SettingAppFragmentViewModel newInstance(GetVersionUseCase getVersionUseCase) {
        return new SettingAppFragmentViewModel(getVersionUseCase);
    }

    @Override
    public SettingAppFragmentViewModel get() {
        // Whether each ViewModel shares a use case instance depends on how the provider is bound.
        return newInstance(this.versionUseCaseProvider.get());
    }
}
