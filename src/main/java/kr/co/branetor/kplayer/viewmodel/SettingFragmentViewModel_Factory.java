/*
 * Builds SettingFragmentViewModel from six dependencies: a KSharedPreferences and five use cases,
 * each held as a javax.inject.Provider. create() and the constructor only store the providers, and
 * nothing is resolved until get(). get() pulls one value from every provider and passes them to
 * newInstance(), the only place that calls the ViewModel constructor. Because that constructor
 * runs on each get(), every call yields a fresh ViewModel; whether the dependencies themselves are
 * shared is up to the providers passed in.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase;
import kr.co.branetor.domain.usecase.sso.GetKbsMemberOneTimeTokenUseCase;
import kr.co.branetor.domain.usecase.sso.GetSnsUserWithdrawalUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SettingFragmentViewModel_Factory implements Provider {
    private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;
    private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;
    private final Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider;
    private final Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider;
    private final Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider;
    private final Provider<KSharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order is preferences, subscription, play list, favorite list, SNS withdrawal,
     * one-time token, which differs from the alphabetical field order, so positional callers must
     * follow this signature.
     */
    public SettingFragmentViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider, Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider, Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.getMyPageSubscriptionUseCaseProvider = getMyPageSubscriptionUseCaseProvider;
        this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
        this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
        this.getSnsUserWithdrawalUseCaseProvider = getSnsUserWithdrawalUseCaseProvider;
        this.getKbsMemberOneTimeTokenUseCaseProvider = getKbsMemberOneTimeTokenUseCaseProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point with the identical parameter order.
     */
    public static SettingFragmentViewModel_Factory create(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider, Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider, Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider, Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider, Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider) {
        return new SettingFragmentViewModel_Factory(sharedPreferencesProvider, getMyPageSubscriptionUseCaseProvider, getHomePlayListUseCaseProvider, getHomeFavoriteListUseCaseProvider, getSnsUserWithdrawalUseCaseProvider, getKbsMemberOneTimeTokenUseCaseProvider);
    }

    /**
     * Static, so callers already holding instances can build the ViewModel without providers;
     * arguments reach the constructor in the order they arrive, so the two parameter lists must
     * stay aligned.
     */
    public static SettingFragmentViewModel newInstance(KSharedPreferences kSharedPreferences, GetMyPageSubscriptionUseCase getMyPageSubscriptionUseCase, GetHomePlayListUseCase getHomePlayListUseCase, GetHomeFavoriteListUseCase getHomeFavoriteListUseCase, GetSnsUserWithdrawalUseCase getSnsUserWithdrawalUseCase, GetKbsMemberOneTimeTokenUseCase getKbsMemberOneTimeTokenUseCase) {
        return new SettingFragmentViewModel(kSharedPreferences, getMyPageSubscriptionUseCase, getHomePlayListUseCase, getHomeFavoriteListUseCase, getSnsUserWithdrawalUseCase, getKbsMemberOneTimeTokenUseCase);
    }

    @Override // inject.Provider
    public SettingFragmentViewModel get() {
        // Java evaluates these arguments left to right, so providers are read in constructor
        // order; a provider that throws stops construction before any ViewModel exists.
        return newInstance(this.sharedPreferencesProvider.get(), this.getMyPageSubscriptionUseCaseProvider.get(), this.getHomePlayListUseCaseProvider.get(), this.getHomeFavoriteListUseCaseProvider.get(), this.getSnsUserWithdrawalUseCaseProvider.get(), this.getKbsMemberOneTimeTokenUseCaseProvider.get());
    }
}
