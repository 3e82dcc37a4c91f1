/*
 * Creates SplashActivityViewModel instances from four use-case providers. get draws one object
 * from each provider and hands them to newInstance, so every call builds a new view model. Whether
 * the use cases are shared between calls depends on how each provider is scoped. The fields are
 * declared in a different order from the constructor parameters, but each one is assigned by name,
 * so the declaration order does not matter.
 */
package kr.co.branetor.kplayer.intro.splash;

import kr.co.branetor.domain.usecase.GetVersionUseCase;
import kr.co.branetor.domain.usecase.ad.PostMezzoSplashAdUseCase;
import kr.co.branetor.domain.usecase.home.GetSplashAdUseCase;
import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;

import javax.inject.Provider;

public final class SplashActivityViewModel_Factory implements Provider {
    private final Provider<GetSplashAdUseCase> getSplashAdUseCaseProvider;
    private final Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider;
    private final Provider<PostMezzoSplashAdUseCase> postMezzoSplashAdUseCaseProvider;
    private final Provider<GetVersionUseCase> versionUseCaseProvider;

    /**
     * The four parameters have different types, so passing them in the wrong order fails to
     * compile instead of silently mixing up the use cases.
     */
    public SplashActivityViewModel_Factory(Provider<GetVersionUseCase> versionUseCaseProvider, Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider, Provider<GetSplashAdUseCase> getSplashAdUseCaseProvider, Provider<PostMezzoSplashAdUseCase> postMezzoSplashAdUseCaseProvider) {
        this.versionUseCaseProvider = versionUseCaseProvider;
        this.ssoUserAutoLoginUseCaseProvider = ssoUserAutoLoginUseCaseProvider;
        this.getSplashAdUseCaseProvider = getSplashAdUseCaseProvider;
        this.postMezzoSplashAdUseCaseProvider = postMezzoSplashAdUseCaseProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor and passes them straight through.
     */
    public static SplashActivityViewModel_Factory create(Provider<GetVersionUseCase> versionUseCaseProvider, Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider, Provider<GetSplashAdUseCase> getSplashAdUseCaseProvider, Provider<PostMezzoSplashAdUseCase> postMezzoSplashAdUseCaseProvider) {
        return new SplashActivityViewModel_Factory(versionUseCaseProvider, ssoUserAutoLoginUseCaseProvider, getSplashAdUseCaseProvider, postMezzoSplashAdUseCaseProvider);
    }

    public static SplashActivityViewModel newInstance(GetVersionUseCase getVersionUseCase, GetSsoUserAutoLoginUseCase getSsoUserAutoLoginUseCase, GetSplashAdUseCase getSplashAdUseCase, PostMezzoSplashAdUseCase postMezzoSplashAdUseCase) {
        // Builds the view model without providers; the arguments go through in the order version,
        // auto login, splash ad, Mezzo ad.
        return new SplashActivityViewModel(getVersionUseCase, getSsoUserAutoLoginUseCase, getSplashAdUseCase, postMezzoSplashAdUseCase);
    }

    @Override
    public SplashActivityViewModel get() {
        // Each provider's get runs on every call, in the order of the arguments.
        return newInstance(this.versionUseCaseProvider.get(), this.ssoUserAutoLoginUseCaseProvider.get(), this.getSplashAdUseCaseProvider.get(), this.postMezzoSplashAdUseCaseProvider.get());
    }
}
