/*
 * Supplies LoginActivityViewModel instances built from a FirebaseAnalytics and a
 * GetSsoUserAutoLoginUseCase. get pulls one value from each stored provider and hands both to
 * newInstance, which calls the view model constructor. create is a static way to build the factory
 * from the two providers.
 */
package kr.co.branetor.kplayer.intro.login;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;

import javax.inject.Provider;

public final class LoginActivityViewModel_Factory implements Provider<LoginActivityViewModel> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider;

    public LoginActivityViewModel_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.ssoUserAutoLoginUseCaseProvider = ssoUserAutoLoginUseCaseProvider;
    }

    /**
     * Builds a new view model on every call. Whether its arguments are new objects depends on the
     * two providers.
     */
    @Override // javax.inject.Provider
    public LoginActivityViewModel get() {
        // The providers are queried in argument order, analytics first.
        return newInstance(this.firebaseAnalyticsProvider.get(), this.ssoUserAutoLoginUseCaseProvider.get());
    }

    public static LoginActivityViewModel_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<GetSsoUserAutoLoginUseCase> ssoUserAutoLoginUseCaseProvider) {
        return new LoginActivityViewModel_Factory(firebaseAnalyticsProvider, ssoUserAutoLoginUseCaseProvider);
    }

    public static LoginActivityViewModel newInstance(FirebaseAnalytics firebaseAnalytics, GetSsoUserAutoLoginUseCase getSsoUserAutoLoginUseCase) {
        return new LoginActivityViewModel(firebaseAnalytics, getSsoUserAutoLoginUseCase);
    }
}
