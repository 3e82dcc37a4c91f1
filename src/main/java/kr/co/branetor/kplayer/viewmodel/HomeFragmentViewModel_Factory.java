/*
 * A Provider that builds HomeFragmentViewModel from eleven providers: shared preferences plus ten
 * use cases covering home contents, playlists, favorites, the breaking news banner, VOD program
 * and clip details, on-air status, the news break check and the non-broadcast list. The
 * constructor and create only store the providers. get resolves every provider and hands the
 * values to newInstance, which calls the view model constructor in the same positional order. The
 * stored providers are the only state, so one factory can be asked for any number of view models.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class HomeFragmentViewModel_Factory implements Provider<HomeFragmentViewModel> {
  private final Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider;

  private final Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider;

  private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;

  /**
   * The name speaks of favorite VOD details, but the field holds a
   * GetHomeFavoriteContentsDetailUseCase provider; match fields by their types.
   */
  private final Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider;

  private final Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider;

  private final Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider;

  /**
   * Holds a GetClipDetailUseCase provider despite its favorites name; newInstance receives it
   * eighth, right after the VOD program detail use case.
   */
  private final Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider;

  private final Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider;

  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  /**
   * sharedPreferencesProvider comes first here, in create and in newInstance, even though its
   * field is declared last.
   */
  public HomeFragmentViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider,
      Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getHomeContentsItemsUseCaseProvider = getHomeContentsItemsUseCaseProvider;
    this.getHomePlayListUseCaseProvider = getHomePlayListUseCaseProvider;
    this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
    this.getHomeFavoriteVodContentsDetailUseCaseProvider = getHomeFavoriteVodContentsDetailUseCaseProvider;
    this.getBreakingNewsBannerUseCaseProvider = getBreakingNewsBannerUseCaseProvider;
    this.getVodProgramDetailUseCaseProvider = getVodProgramDetailUseCaseProvider;
    this.getHomeFavoriteClipContentsDetailUseCaseProvider = getHomeFavoriteClipContentsDetailUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairNowNewsBreakCheckUseCaseProvider = getOnairNowNewsBreakCheckUseCaseProvider;
    this.getNonBroadcastListUseCaseProvider = getNonBroadcastListUseCaseProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // Each call resolves all eleven providers from left to right before building a new view model,
    // so a provider that throws stops construction and no view model is made. Only the providers'
    // own scoping decides whether two view models share a use case instance.
    return newInstance(sharedPreferencesProvider.get(), getHomeContentsItemsUseCaseProvider.get(), getHomePlayListUseCaseProvider.get(), getHomeFavoriteListUseCaseProvider.get(), getHomeFavoriteVodContentsDetailUseCaseProvider.get(), getBreakingNewsBannerUseCaseProvider.get(), getVodProgramDetailUseCaseProvider.get(), getHomeFavoriteClipContentsDetailUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairNowNewsBreakCheckUseCaseProvider.get(), getNonBroadcastListUseCaseProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor, taking the same eleven providers
   * in the same order.
   */
  public static HomeFragmentViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetHomeContentsItemsUseCase> getHomeContentsItemsUseCaseProvider,
      Provider<GetHomePlayListUseCase> getHomePlayListUseCaseProvider,
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> getVodProgramDetailUseCaseProvider,
      Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider) {
    return new HomeFragmentViewModel_Factory(sharedPreferencesProvider, getHomeContentsItemsUseCaseProvider, getHomePlayListUseCaseProvider, getHomeFavoriteListUseCaseProvider, getHomeFavoriteVodContentsDetailUseCaseProvider, getBreakingNewsBannerUseCaseProvider, getVodProgramDetailUseCaseProvider, getHomeFavoriteClipContentsDetailUseCaseProvider, getOnairNowUseCaseProvider, getOnairNowNewsBreakCheckUseCaseProvider, getNonBroadcastListUseCaseProvider);
  }

  /**
   * Builds the view model straight from instances; the arguments go to its constructor in the
   * order listed here, so that constructor's parameter order has to match.
   */
  public static HomeFragmentViewModel newInstance(KSharedPreferences sharedPreferences,
      GetHomeContentsItemsUseCase getHomeContentsItemsUseCase,
      GetHomePlayListUseCase getHomePlayListUseCase,
      GetHomeFavoriteListUseCase getHomeFavoriteListUseCase,
      GetHomeFavoriteContentsDetailUseCase getHomeFavoriteVodContentsDetailUseCase,
      GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase,
      GetVodProgramDetailUseCase getVodProgramDetailUseCase,
      GetClipDetailUseCase getHomeFavoriteClipContentsDetailUseCase,
      GetOnairNowUseCase getOnairNowUseCase,
      GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase,
      GetNonBroadcastListUseCase getNonBroadcastListUseCase) {
    return new HomeFragmentViewModel(sharedPreferences, getHomeContentsItemsUseCase, getHomePlayListUseCase, getHomeFavoriteListUseCase, getHomeFavoriteVodContentsDetailUseCase, getBreakingNewsBannerUseCase, getVodProgramDetailUseCase, getHomeFavoriteClipContentsDetailUseCase, getOnairNowUseCase, getOnairNowNewsBreakCheckUseCase, getNonBroadcastListUseCase);
  }
}
