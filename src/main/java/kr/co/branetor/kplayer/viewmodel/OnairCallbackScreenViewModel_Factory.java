/*
 * Builds OnairCallbackScreenViewModel objects from twelve dependency providers, one
 * KSharedPreferences and eleven use cases. The constructor and create() only store the providers,
 * and nothing is resolved until get() runs. Each get() asks every provider once for a value and
 * hands the twelve results to newInstance, which calls the view model constructor. The factory
 * keeps no view model it has built, so every get() returns a new object. newInstance also lets
 * callers skip the providers and pass objects they already have.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase;
import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.DeleteOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairFavoriteChannelUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Implements the raw Provider type, so code that holds it as a Provider sees get() return Object.
 * Only references typed as this class see the narrower OnairCallbackScreenViewModel return type.
 */
public final class OnairCallbackScreenViewModel_Factory implements Provider {
  /**
   * The twelve provider fields are final and assigned once in the constructor, so one factory
   * always resolves dependencies from the same sources.
   */
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider;

  private final Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider;

  private final Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider;

  private final Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider;

  private final Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Only stores the providers: no provider's get() is called here, so a dependency that is not yet
   * ready does not fail at construction. Nothing checks for null, so a null provider shows up as a
   * NullPointerException on the first get().
   */
  public OnairCallbackScreenViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider,
      Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairNowAwsS3UseCaseProvider = getOnairNowAwsS3UseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.postOnairFavoriteChannelUseCaseProvider = postOnairFavoriteChannelUseCaseProvider;
    this.deleteOnairFavoriteChannelUseCaseProvider = deleteOnairFavoriteChannelUseCaseProvider;
    this.getBreakingNewsBannerUseCaseProvider = getBreakingNewsBannerUseCaseProvider;
    this.getOnairFavoriteChannelUseCaseProvider = getOnairFavoriteChannelUseCaseProvider;
    this.getOnairNowNewsBreakCheckUseCaseProvider = getOnairNowNewsBreakCheckUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public OnairCallbackScreenViewModel get() {
    // Java evaluates these arguments left to right, so sharedPreferencesProvider is called first
    // and getIpCheckUseCaseProvider last. If, say, the fourth provider throws, the first three
    // have already been called and no view model is created. Whether each value is shared or new
    // depends on the provider that was passed in.
    return newInstance(sharedPreferencesProvider.get(), getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairNowAwsS3UseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), postOnairFavoriteChannelUseCaseProvider.get(), deleteOnairFavoriteChannelUseCaseProvider.get(), getBreakingNewsBannerUseCaseProvider.get(), getOnairFavoriteChannelUseCaseProvider.get(), getOnairNowNewsBreakCheckUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order. It adds no caching, so
   * two calls return two separate factories over the same providers.
   */
  public static OnairCallbackScreenViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider,
      Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetOnairFavoriteChannelUseCase> getOnairFavoriteChannelUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new OnairCallbackScreenViewModel_Factory(sharedPreferencesProvider, getOnairChannelByChannelCodeUseCaseProvider, getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairNowUseCaseProvider, getOnairNowAwsS3UseCaseProvider, getOnairNvodChannelUseCaseProvider, postOnairFavoriteChannelUseCaseProvider, deleteOnairFavoriteChannelUseCaseProvider, getBreakingNewsBannerUseCaseProvider, getOnairFavoriteChannelUseCaseProvider, getOnairNowNewsBreakCheckUseCaseProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Creates the view model straight from dependencies that are already resolved. get() uses it,
   * and it also works with hand-built objects. The twelve parameters are forwarded in the same
   * order to the view model constructor. When a dependency is added or removed, the fields,
   * constructor, get(), create() and this method must all change with it.
   */
  public static OnairCallbackScreenViewModel newInstance(KSharedPreferences sharedPreferences,
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairNowUseCase getOnairNowUseCase, GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase,
      GetOnairNvodChannelUseCase getOnairNvodChannelUseCase,
      PostOnairFavoriteChannelUseCase postOnairFavoriteChannelUseCase,
      DeleteOnairFavoriteChannelUseCase deleteOnairFavoriteChannelUseCase,
      GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase,
      GetOnairFavoriteChannelUseCase getOnairFavoriteChannelUseCase,
      GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new OnairCallbackScreenViewModel(sharedPreferences, getOnairChannelByChannelCodeUseCase, getOnairKbsPlusChannelGroupInfoUseCase, getOnairNowUseCase, getOnairNowAwsS3UseCase, getOnairNvodChannelUseCase, postOnairFavoriteChannelUseCase, deleteOnairFavoriteChannelUseCase, getBreakingNewsBannerUseCase, getOnairFavoriteChannelUseCase, getOnairNowNewsBreakCheckUseCase, getIpCheckUseCase);
  }
}
