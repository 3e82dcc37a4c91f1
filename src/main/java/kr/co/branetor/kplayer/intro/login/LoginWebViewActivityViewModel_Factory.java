/*
 * Supplies LoginWebViewActivityViewModel instances built from a GetSsoUserInfoUseCase. get takes
 * one value from the stored provider and passes it to newInstance, which calls the constructor.
 * create builds the factory from that provider.
 */
package kr.co.branetor.kplayer.intro.login;

import kr.co.branetor.domain.usecase.sso.GetSsoUserInfoUseCase;

import javax.inject.Provider;

public final class LoginWebViewActivityViewModel_Factory implements Provider<LoginWebViewActivityViewModel> {
    private final Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider;

    public LoginWebViewActivityViewModel_Factory(Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
        this.ssoUserInfoUseCaseProvider = ssoUserInfoUseCaseProvider;
    }

    /**
     * Returns a new view model on each call. The provider decides whether the use case is shared.
     */
    @Override // javax.inject.Provider
    public LoginWebViewActivityViewModel get() {
        return newInstance(this.ssoUserInfoUseCaseProvider.get());
    }

    public static LoginWebViewActivityViewModel_Factory create(Provider<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
        return new LoginWebViewActivityViewModel_Factory(ssoUserInfoUseCaseProvider);
    }

    public static LoginWebViewActivityViewModel newInstance(GetSsoUserInfoUseCase getSsoUserInfoUseCase) {
        return new LoginWebViewActivityViewModel(getSsoUserInfoUseCase);
    }
}
