package kr.co.branetor.kplayer.intro.login;

import kr.co.branetor.domain.usecase.sso.GetSsoUserInfoUseCase;

import me.a_2;

/**
 * Creates a fresh LoginWebViewActivityViewModel on each get() call. The provider is asked for
 * GetSsoUserInfoUseCase every time.
 */
public final class LoginWebViewActivityViewModel_Factory implements a_2<LoginWebViewActivityViewModel> {
    private final a_2<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider;

    public LoginWebViewActivityViewModel_Factory(a_2<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
        this.ssoUserInfoUseCaseProvider = ssoUserInfoUseCaseProvider;
    }

    @Override // me.a_2
    public LoginWebViewActivityViewModel get() {
        return newInstance(this.ssoUserInfoUseCaseProvider.get());
    }

    public static LoginWebViewActivityViewModel_Factory create(a_2<GetSsoUserInfoUseCase> ssoUserInfoUseCaseProvider) {
        return new LoginWebViewActivityViewModel_Factory(ssoUserInfoUseCaseProvider);
    }

    /**
     * Static path that builds the view model directly from a ready use case, with no provider
     * involved.
     */
    public static LoginWebViewActivityViewModel newInstance(GetSsoUserInfoUseCase getSsoUserInfoUseCase) {
        return new LoginWebViewActivityViewModel(getSsoUserInfoUseCase);
    }
}
