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

import me.a_2;

/**
 * Builds VodFragmentViewModel from eleven a_2 holders. The parameter types are all distinct, so a
 * mismatched order in get(), create() or newInstance() fails to compile.
 */
public final class VodFragmentViewModel_Factory implements a_2<VodFragmentViewModel> {
  private final a_2<GetVodDramaListUseCase> getVodDramaListUseCaseProvider;

  private final a_2<GetLocalContentListUseCase> getLocalContentListUseCaseProvider;

  private final a_2<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider;

  private final a_2<GetTVClpHashTag> getTVClpHashTagProvider;

  private final a_2<GetVodTVClipUseCase> getVodTVClipUseCaseProvider;

  private final a_2<GetVodCultureListUseCase> getVodCultureListUseCaseProvider;

  private final a_2<GetVodFunListUseCase> getVodFunListUseCaseProvider;

  private final a_2<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider;

  private final a_2<GetSportListUseCase> getVodSportListUseCaseProvider;

  private final a_2<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider;

  private final a_2<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider;

  /**
   * The constructor only stores the holders. Nothing is resolved until get() is called.
   */
  public VodFragmentViewModel_Factory(
      a_2<GetVodDramaListUseCase> getVodDramaListUseCaseProvider,
      a_2<GetLocalContentListUseCase> getLocalContentListUseCaseProvider,
      a_2<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider,
      a_2<GetTVClpHashTag> getTVClpHashTagProvider,
      a_2<GetVodTVClipUseCase> getVodTVClipUseCaseProvider,
      a_2<GetVodCultureListUseCase> getVodCultureListUseCaseProvider,
      a_2<GetVodFunListUseCase> getVodFunListUseCaseProvider,
      a_2<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider,
      a_2<GetSportListUseCase> getVodSportListUseCaseProvider,
      a_2<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider,
      a_2<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider) {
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

  /**
   * Every get() calls get() on all eleven holders and constructs a new VodFragmentViewModel.
   * Instances are never cached here.
   */
  @Override
  public VodFragmentViewModel get() {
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
   * Static entry point that does the same as the constructor.
   */
  public static VodFragmentViewModel_Factory create(
      a_2<GetVodDramaListUseCase> getVodDramaListUseCaseProvider,
      a_2<GetLocalContentListUseCase> getLocalContentListUseCaseProvider,
      a_2<GetBroadcastContentsUseCase> getBroadcastContentsUseCaseProvider,
      a_2<GetTVClpHashTag> getTVClpHashTagProvider,
      a_2<GetVodTVClipUseCase> getVodTVClipUseCaseProvider,
      a_2<GetVodCultureListUseCase> getVodCultureListUseCaseProvider,
      a_2<GetVodFunListUseCase> getVodFunListUseCaseProvider,
      a_2<GetVodPrimeListUseCase> getVodPrimeListUseCaseProvider,
      a_2<GetSportListUseCase> getVodSportListUseCaseProvider,
      a_2<GetVodEndContentsUseCase> getVodEndContentsUseCaseProvider,
      a_2<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider) {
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
   * Takes already resolved use cases and passes them straight to the VodFragmentViewModel
   * constructor, in the same order.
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
    return new VodFragmentViewModel(getVodDramaListUseCase, getLocalContentListUseCase,
        getBroadcastContentsUseCase, getTVClpHashTag, getVodTVClipUseCase, getVodCultureListUseCase,
        getVodFunListUseCase, getVodPrimeListUseCase, getVodSportListUseCase,
        getVodEndContentsUseCase, vodProgramDetailUseCase);
  }
}
