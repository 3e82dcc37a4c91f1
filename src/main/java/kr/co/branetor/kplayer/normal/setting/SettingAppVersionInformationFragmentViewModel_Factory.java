/*
 * Creates SettingAppVersionInformationFragmentViewModel, with the GetVersionUseCase it needs taken
 * from a provider at each get call. create wraps a given provider in a new factory rather than
 * sharing one instance.
 */
package kr.co.branetor.kplayer.normal.setting;

import kr.co.branetor.domain.usecase.GetVersionUseCase;

public final class SettingAppVersionInformationFragmentViewModel_Factory implements javax.inject.Provider {
    /**
     * The provider is held, and get asks it again each time, so every new ViewModel receives
     * whatever the provider returns at that moment.
     */
    private final javax.inject.Provider<GetVersionUseCase> versionUseCaseProvider;

    public SettingAppVersionInformationFragmentViewModel_Factory(javax.inject.Provider<GetVersionUseCase> provider) {
        this.versionUseCaseProvider = provider;
    }

    public static SettingAppVersionInformationFragmentViewModel_Factory create(javax.inject.Provider<GetVersionUseCase> provider) {
        return new SettingAppVersionInformationFragmentViewModel_Factory(provider);
    }

    public static SettingAppVersionInformationFragmentViewModel newInstance(GetVersionUseCase getVersionUseCase) {
        return new SettingAppVersionInformationFragmentViewModel(getVersionUseCase);
    }

    @Override
    public SettingAppVersionInformationFragmentViewModel get() {
        // The use case is fetched before construction, so a failing provider stops the ViewModel
        // from being built.
        return newInstance(this.versionUseCaseProvider.get());
    }
}
