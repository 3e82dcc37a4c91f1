package kr.co.branetor.kplayer.intro.login;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;

import me.a_2;

/**
 * Builds a new LoginActivityViewModel on every get() call and never caches one itself.
 */
public final class LoginActivityViewModel_Factory implements a_2<LoginActivityViewModel> {
    private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final a_2<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider;

    public LoginActivityViewModel_Factory(a_2<FirebaseAnalytics> firebaseAnalyticsProvider, a_2<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.ssoUserAutoLoginUseCaseProvider = ssoUserAutoLoginUseCaseProvider;
    }

    @Override // me.a_2
    public LoginActivityViewModel get() {
        return newInstance(this.firebaseAnalyticsProvider.get(), this.ssoUserAutoLoginUseCaseProvider.get());
    }

    public static LoginActivityViewModel_Factory create(a_2<FirebaseAnalytics> firebaseAnalyticsProvider, a_2<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
        return new LoginActivityViewModel_Factory(firebaseAnalyticsProvider, ssoUserAutoLoginUseCaseProvider);
    }

    /**
     * Static, so code that already holds both dependencies can build the view model without going
     * through providers.
     */
    public static LoginActivityViewModel newInstance(FirebaseAnalytics firebaseAnalytics, GetSsoUserAutoLoginUseCase getSsoUserAutoLoginUseCase) {
        return new LoginActivityViewModel(firebaseAnalytics, getSsoUserAutoLoginUseCase);
    }
}
