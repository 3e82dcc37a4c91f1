/*
 * Builds SettingFragmentViewModel objects from five use-case providers. create wraps the providers
 * in a factory without calling them. Each later get call asks every provider for a value, in
 * constructor-argument order, and hands the five results to newInstance, which calls the ViewModel
 * constructor directly. Whether two ViewModels share a use case depends only on what each provider
 * returns.
 */
package kr.co.branetor.kplayer.normal.setting;

import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase;
import kr.co.branetor.domain.usecase.sso.GetKbsMemberOneTimeTokenUseCase;
import kr.co.branetor.domain.usecase.sso.GetSnsUserWithdrawalUseCase;
import javax.inject.Provider;

public final class SettingFragmentViewModel_Factory implements Provider<SettingFragmentViewModel> {
  /**
   * Each provider field is read only inside get, so no provider is called while the factory is
   * being built.
   */
  private final Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider;

  private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;

  private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;

  private final Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider;

  private final Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider;

  /**
   * Stores the five providers as given, in the same order as the ViewModel constructor's
   * parameters.
   */
  public SettingFragmentViewModel_Factory(
      Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider,
      Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider) {
    this.getMyPageSubscriptionUseCaseProvider = getMyPageSubscriptionUseCaseProvider;
    this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
    this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
    this.getSnsUserWithdrawalUseCaseProvider = getSnsUserWithdrawalUseCaseProvider;
    this.getKbsMemberOneTimeTokenUseCaseProvider = getKbsMemberOneTimeTokenUseCaseProvider;
  }

  @Override
  public SettingFragmentViewModel get() {
    // Makes a new ViewModel on every call. Arguments are fetched left to right, and if one
    // provider's get throws, the later providers are not called and no ViewModel is returned.
    return newInstance(getMyPageSubscriptionUseCaseProvider.get(), getHomePlayListUseCaseProvider.get(), getHomeFavoriteListUseCaseProvider.get(), getSnsUserWithdrawalUseCaseProvider.get(), getKbsMemberOneTimeTokenUseCaseProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same five
   * providers.
   */
  public static SettingFragmentViewModel_Factory create(
      Provider<GetMyPageSubscriptionUseCase> getMyPageSubscriptionUseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetSnsUserWithdrawalUseCase> getSnsUserWithdrawalUseCaseProvider,
      Provider<GetKbsMemberOneTimeTokenUseCase> getKbsMemberOneTimeTokenUseCaseProvider) {
    return new SettingFragmentViewModel_Factory(getMyPageSubscriptionUseCaseProvider, getHomePlayListUseCaseProvider, getHomeFavoriteListUseCaseProvider, getSnsUserWithdrawalUseCaseProvider, getKbsMemberOneTimeTokenUseCaseProvider);
  }

  /**
   * Builds the ViewModel from use-case instances that are already made, for callers that hold the
   * objects rather than providers; get also goes through here.
   */
  public static SettingFragmentViewModel newInstance(
      GetMyPageSubscriptionUseCase getMyPageSubscriptionUseCase,
      GetHomePlayListUseCase getHomePlayListUseCase,
      GetHomeFavoriteListUseCase getHomeFavoriteListUseCase,
      GetSnsUserWithdrawalUseCase getSnsUserWithdrawalUseCase,
      GetKbsMemberOneTimeTokenUseCase getKbsMemberOneTimeTokenUseCase) {
    return new SettingFragmentViewModel(getMyPageSubscriptionUseCase, getHomePlayListUseCase, getHomeFavoriteListUseCase, getSnsUserWithdrawalUseCase, getKbsMemberOneTimeTokenUseCase);
  }
}
