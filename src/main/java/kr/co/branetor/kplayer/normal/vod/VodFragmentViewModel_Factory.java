/*
 * Supplies VodFragmentViewModel instances by holding one Provider for each use case the view
 * model's constructor takes. Each get() call resolves all eleven providers and builds a new view
 * model from whatever they return at that moment. create() is the static way to wrap a set of
 * providers in a factory. newInstance() takes use cases that are already resolved and calls the
 * view model constructor directly, with no providers involved.
 */
package kr.co.branetor.kplayer.normal.vod;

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

import javax.inject.Provider;

/**
 * Builds VodFragmentViewModel from eleven Provider holders. The parameter types are all distinct, so a
 * mismatched order in get(), create() or newInstance() fails to compile.
 */
public final class VodFragmentViewModel_Factory implements Provider<VodFragmentViewModel> {
  /**
   * Each field holds a provider, not a use case, so nothing is resolved until get() runs; there is
   * one field per constructor parameter of the view model.
   */
  private final Provider<GetVodDramaListUseCase> getVodDramaListUseCaseProvider;

  private final Provider<GetLocalContentListUseCase> getLocalContentListUseCaseProvider;

  private final Provider<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider;

  private final Provider<GetTVClpHashTag> getTVClpHashTagProvider;

  private final Provider<GetVodTVClipUseCase> getVodTVClipUseCaseProvider;

  private final Provider<GetVodCultureListUseCase> getVodCultureListUseCaseProvider;

  private final Provider<GetVodFunListUseCase> getVodFunListUseCaseProvider;

  private final Provider<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider;

  /**
   * Named for the sport list but typed GetSportListUseCase; it fills the ninth constructor slot.
   */
  private final Provider<GetSportListUseCase> getVodSportListUseCaseProvider;

  private final Provider<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider;

  private final Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider;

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
    // Stores the providers as given with no null checks, so a null provider only fails with a
    // NullPointerException on the first get().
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
    // Each provider is resolved in parameter order on every call, so whether a use case instance
    // is shared or new depends on how that provider is scoped.
    return newInstance(
        getVodDramaListUseCaseProvider.get(),
        getLocalContentListUseCaseProvider.get(),
        getBroadcastContentsUseCaseProvider.get(),
        getTVClpHashTagProvider.get(),
        getVodTVClipUseCaseProvider.get(),
        getVodCultureListUseCaseProvider.get(),
        getVodFunListUseCaseProvider.get(),
        getVodPrimeListUseCaseProvider.get(),
        getVodSportListUseCaseProvider.get(),
        getVodEndContentsUseCaseProvider.get(),
        vodProgramDetailUseCaseProvider.get());
  }

  /**
   * Same effect as the constructor, exposed as a static method so callers need not name the
   * constructor.
   */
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
    return new VodFragmentViewModel_Factory(
        getVodDramaListUseCaseProvider,
        getLocalContentListUseCaseProvider,
        getBroadcastContentsUseCaseProvider,
        getTVClpHashTagProvider,
        getVodTVClipUseCaseProvider,
        getVodCultureListUseCaseProvider,
        getVodFunListUseCaseProvider,
        getVodPrimeListUseCaseProvider,
        getVodSportListUseCaseProvider,
        getVodEndContentsUseCaseProvider,
        vodProgramDetailUseCaseProvider);
  }

  /**
   * Lets callers that already hold the eleven use cases build the view model without going through
   * providers.
   */
  public static VodFragmentViewModel newInstance(
      GetVodDramaListUseCase getVodDramaListUseCase,
      GetLocalContentListUseCase getLocalContentListUseCase,
      GetBroadcastContentsUseCase getBroadcastContentsUseCase, GetTVClpHashTag getTVClpHashTag,
      GetVodTVClipUseCase getVodTVClipUseCase, GetVodCultureListUseCase getVodCultureListUseCase,
      GetVodFunListUseCase getVodFunListUseCase, GetVodPrimeListUseCase getVodPrimeListUseCase,
      GetSportListUseCase getVodSportListUseCase,
      GetVodEndContentsUseCase getVodEndContentsUseCase,
      GetVodProgramDetailUseCase vodProgramDetailUseCase) {
    // Arguments pass through unchanged, in the same order as the view model's constructor
    // parameters.
    return new VodFragmentViewModel(getVodDramaListUseCase, getLocalContentListUseCase,
        getBroadcastContentsUseCase, getTVClpHashTag, getVodTVClipUseCase, getVodCultureListUseCase,
        getVodFunListUseCase, getVodPrimeListUseCase, getVodSportListUseCase,
        getVodEndContentsUseCase, vodProgramDetailUseCase);
  }
}
