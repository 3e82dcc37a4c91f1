/*
 * Creates VodFragmentViewModel instances from eleven VOD use cases covering list, clip, hashtag,
 * end-contents and program-detail lookups. The constructor and create() store one Provider per use
 * case. get() resolves all eleven at once and passes them in a fixed order to newInstance, which
 * calls the view model constructor. No use case is fetched until get() runs, so an exception
 * thrown by any provider surfaces there rather than when the factory is built. Each get() call
 * produces a distinct view model.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.vod.GetBroadcastContentsUseCase;
import kr.co.branetor.domain.usecase.vod.GetLocalContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetSportListUseCase;
import kr.co.branetor.domain.usecase.vod.GetTVClpHashTag;
import kr.co.branetor.domain.usecase.vod.GetVodCultureListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodDramaListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodEndContentsUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodFunListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodPrimeListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodTVClipUseCase;

/**
 * Implements the raw Provider type; the get() override narrows its return type to
 * VodFragmentViewModel.
 */
public final class VodFragmentViewModel_Factory implements Provider {
  private final Provider<GetVodDramaListUseCase> getVodDramaListUseCaseProvider;

  private final Provider<GetLocalContentListUseCase> getLocalContentListUseCaseProvider;

  private final Provider<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider;

  /**
   * Provider for GetTVClpHashTag, the one dependency whose type name lacks the UseCase suffix; it
   * is still passed fourth, matching newInstance.
   */
  private final Provider<GetTVClpHashTag> getTVClpHashTagProvider;

  private final Provider<GetVodTVClipUseCase> getVodTVClipUseCaseProvider;

  private final Provider<GetVodCultureListUseCase> getVodCultureListUseCaseProvider;

  private final Provider<GetVodFunListUseCase> getVodFunListUseCaseProvider;

  private final Provider<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider;

  /**
   * The field name says VodSport while the type is GetSportListUseCase; wiring is by position
   * (ninth), so the mismatch has no effect.
   */
  private final Provider<GetSportListUseCase> getVodSportListUseCaseProvider;

  private final Provider<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider;

  /**
   * The last argument in every call chain here, after the end-contents provider.
   */
  private final Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider;

  /**
   * Stores providers only; none is invoked or null-checked here, so a null argument fails later,
   * in get().
   */
  public VodFragmentViewModel_Factory(
      Provider<GetVodDramaListUseCase> getVodDramaListUseCaseProvider,
      Provider<GetLocalContentListUseCase> getLocalContentListUseCaseProvider,
      Provider<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider,
      Provider<GetTVClpHashTag> getTVClpHashTagProvider,
      Provider<GetVodTVClipUseCase> getVodTVClipUseCaseProvider,
      Provider<GetVodCultureListUseCase> getVodCultureListUseCaseProvider,
      Provider<GetVodFunListUseCase> getVodFunListUseCaseProvider,
      Provider<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider,
      Provider<GetSportListUseCase> getVodSportListUseCaseProvider,
      Provider<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider) {
    this.getVodDramaListUseCaseProvider = getVodDramaListUseCaseProvider;
    this.getLocalContentListUseCaseProvider = getLocalContentListUseCaseProvider;
    this.getBroadcastContentsUseCaseProvider = getBroadcastContentsUseCaseProvider;
    this.getTVClpHashTagProvider = getTVClpHashTagProvider;
    this.getVodTVClipUseCaseProvider = getVodTVClipUseCaseProvider;
    this.getVodCultureListUseCaseProvider = getVodCultureListUseCaseProvider;
    this.getVodFunListUseCaseProvider = getVodFunListUseCaseProvider;
    this.getVodPrimeListUseCaseProvider = getVodPrimeListUseCaseProvider;
    this.getVodSportListUseCaseProvider = getVodSportListUseCaseProvider;
    this.getVodEndContentsUseCaseProvider = getVodEndContentsUseCaseProvider;
    this.vodProgramDetailUseCaseProvider = vodProgramDetailUseCaseProvider;
  }

  @Override
  public VodFragmentViewModel get() {
    // Calls each provider's get() exactly once, left to right in declared field order. With eleven
    // distinct parameter types, a swap between this call and newInstance would fail to compile
    // rather than misroute a dependency.
    return newInstance(getVodDramaListUseCaseProvider.get(), getLocalContentListUseCaseProvider.get(), getBroadcastContentsUseCaseProvider.get(), getTVClpHashTagProvider.get(), getVodTVClipUseCaseProvider.get(), getVodCultureListUseCaseProvider.get(), getVodFunListUseCaseProvider.get(), getVodPrimeListUseCaseProvider.get(), getVodSportListUseCaseProvider.get(), getVodEndContentsUseCaseProvider.get(), vodProgramDetailUseCaseProvider.get());
  }

  public static VodFragmentViewModel_Factory create(
      Provider<GetVodDramaListUseCase> getVodDramaListUseCaseProvider,
      Provider<GetLocalContentListUseCase> getLocalContentListUseCaseProvider,
      Provider<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider,
      Provider<GetTVClpHashTag> getTVClpHashTagProvider,
      Provider<GetVodTVClipUseCase> getVodTVClipUseCaseProvider,
      Provider<GetVodCultureListUseCase> getVodCultureListUseCaseProvider,
      Provider<GetVodFunListUseCase> getVodFunListUseCaseProvider,
      Provider<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider,
      Provider<GetSportListUseCase> getVodSportListUseCaseProvider,
      Provider<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider) {
    // Forwards its arguments unchanged to the constructor and returns a fresh factory on each
    // call.
    return new VodFragmentViewModel_Factory(getVodDramaListUseCaseProvider, getLocalContentListUseCaseProvider, getBroadcastContentsUseCaseProvider, getTVClpHashTagProvider, getVodTVClipUseCaseProvider, getVodCultureListUseCaseProvider, getVodFunListUseCaseProvider, getVodPrimeListUseCaseProvider, getVodSportListUseCaseProvider, getVodEndContentsUseCaseProvider, vodProgramDetailUseCaseProvider);
  }

  /**
   * Skips providers entirely and builds the view model straight from concrete use cases, which
   * suits callers that already hold all eleven.
   */
  public static VodFragmentViewModel newInstance(
      GetVodDramaListUseCase getVodDramaListUseCase,
      GetLocalContentListUseCase getLocalContentListUseCase,
      GetBroadcastContentsUseCase getBroadcastContentsUseCase, GetTVClpHashTag getTVClpHashTag,
      GetVodTVClipUseCase getVodTVClipUseCase,
      GetVodCultureListUseCase getVodCultureListUseCase, GetVodFunListUseCase getVodFunListUseCase,
      GetVodPrimeListUseCase getVodPrimeListUseCase, GetSportListUseCase getVodSportListUseCase,
      GetVodEndContentsUseCase getVodEndContentsUseCase,
      GetVodProgramDetailUseCase vodProgramDetailUseCase) {
    // Argument order follows newInstance's parameter list. Adding a dependency means changing the
    // field, the constructor, create(), get() and this method together.
    return new VodFragmentViewModel(getVodDramaListUseCase, getLocalContentListUseCase, getBroadcastContentsUseCase, getTVClpHashTag, getVodTVClipUseCase, getVodCultureListUseCase, getVodFunListUseCase, getVodPrimeListUseCase, getVodSportListUseCase, getVodEndContentsUseCase, vodProgramDetailUseCase);
  }
}
