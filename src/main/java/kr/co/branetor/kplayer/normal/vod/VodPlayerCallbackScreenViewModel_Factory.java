/*
 * Builds VodPlayerCallbackScreenViewModel instances on demand from sixteen dependency providers.
 * The providers are captured once, through create or the constructor. Each get() call then pulls a
 * value from every provider and passes them to newInstance, which calls the view model constructor
 * directly. Nothing is cached here, so every get() returns a new view model. Whether the view
 * models share their dependencies depends on how the supplied providers behave. newInstance can
 * also be called directly with dependencies that are already resolved, which skips the providers
 * entirely.
 */
package kr.co.branetor.kplayer.normal.vod;

import kr.co.branetor.domain.repository.mfapi.MfApiRepository;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;
import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase;
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodNonBroadcastDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodPlayerContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSearchFavoriteUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSmrClipUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase;

import javax.inject.Provider;

public final class VodPlayerCallbackScreenViewModel_Factory implements Provider<VodPlayerCallbackScreenViewModel> {
  /**
   * Each of the sixteen provider fields is final and is read only inside get(). Every factory
   * get() call invokes each provider's own get() exactly once.
   */
  private final Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider;

  private final Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider;

  private final Provider<GetVodStreamUseCase> vodStreamUseCaseProvider;

  private final Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider;

  private final Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider;

  private final Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider;

  private final Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider;

  private final Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider;

  private final Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider;

  /**
   * Supplies the tenth argument of newInstance. It sits between the play history use case and the
   * IP check use case in argument order.
   */
  private final Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  private final Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider;

  private final Provider<GetPrimeMetaDataUseCase> primeMetaDataUseCaseProvider;

  /**
   * This is the last of the fourteen use case providers. The two repository providers come after
   * it, and that order is mirrored in the constructor, create and newInstance.
   */
  private final Provider<GetNonBroadcastListUseCase> nonBroadcastListUseCaseProvider;

  /**
   * The view model receives the two repositories as plain constructor arguments in the final two
   * positions, next to the use cases rather than wrapped in one.
   */
  private final Provider<WwwApiRepository> wwwRepoProvider;

  private final Provider<MfApiRepository> mfRepoProvider;

  /**
   * The sixteen providers are stored as given, with no null checks. Each one is resolved only
   * when get() runs, not at construction.
   */
  public VodPlayerCallbackScreenViewModel_Factory(
      Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider,
      Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider,
      Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider,
      Provider<GetPrimeMetaDataUseCase> primeMetaDataUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> nonBroadcastListUseCaseProvider,
      Provider<WwwApiRepository> wwwRepoProvider, Provider<MfApiRepository> mfRepoProvider) {
    // The assignments follow the parameter list one to one. All fields are final, so each must be
    // assigned exactly once here or the class will not compile.
    this.vodPlayerContentUseCaseProvider = vodPlayerContentUseCaseProvider;
    this.vodProgramDetailUseCaseProvider = vodProgramDetailUseCaseProvider;
    this.vodStreamUseCaseProvider = vodStreamUseCaseProvider;
    this.vodSmrClipUseCaseProvider = vodSmrClipUseCaseProvider;
    this.vodClipDetailUseCaseProvider = vodClipDetailUseCaseProvider;
    this.vodContentDetailUseCaseProvider = vodContentDetailUseCaseProvider;
    this.vodRequestFavoriteUseCaseProvider = vodRequestFavoriteUseCaseProvider;
    this.vodSearchFavoriteUseCaseProvider = vodSearchFavoriteUseCaseProvider;
    this.vodPlayHistoryContentListUseCaseProvider = vodPlayHistoryContentListUseCaseProvider;
    this.vodSmrParameterWithProgramCodeUseCaseProvider = vodSmrParameterWithProgramCodeUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
    this.getVodNonBroadcastDetailUseCaseProvider = getVodNonBroadcastDetailUseCaseProvider;
    this.primeMetaDataUseCaseProvider = primeMetaDataUseCaseProvider;
    this.nonBroadcastListUseCaseProvider = nonBroadcastListUseCaseProvider;
    this.wwwRepoProvider = wwwRepoProvider;
    this.mfRepoProvider = mfRepoProvider;
  }

  /**
   * The method is neither synchronized nor memoized, so two calls produce two distinct view
   * models. Java evaluates arguments left to right, so the providers are consulted in field order.
   * If one throws, construction stops before any later provider is asked.
   */
  @Override
  public VodPlayerCallbackScreenViewModel get() {
    // The arguments must stay in the constructor's parameter order. All sixteen types differ, so
    // a reordered call fails to compile rather than swapping dependencies.
    return newInstance(vodPlayerContentUseCaseProvider.get(), vodProgramDetailUseCaseProvider.get(), vodStreamUseCaseProvider.get(), vodSmrClipUseCaseProvider.get(), vodClipDetailUseCaseProvider.get(), vodContentDetailUseCaseProvider.get(), vodRequestFavoriteUseCaseProvider.get(), vodSearchFavoriteUseCaseProvider.get(), vodPlayHistoryContentListUseCaseProvider.get(), vodSmrParameterWithProgramCodeUseCaseProvider.get(), getIpCheckUseCaseProvider.get(), getVodNonBroadcastDetailUseCaseProvider.get(), primeMetaDataUseCaseProvider.get(), nonBroadcastListUseCaseProvider.get(), wwwRepoProvider.get(), mfRepoProvider.get());
  }

  /**
   * Static entry point taking the same sixteen providers in the same order as the constructor. It
   * returns a new factory each time.
   */
  public static VodPlayerCallbackScreenViewModel_Factory create(
      Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider,
      Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider,
      Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider,
      Provider<GetPrimeMetaDataUseCase> primeMetaDataUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> nonBroadcastListUseCaseProvider,
      Provider<WwwApiRepository> wwwRepoProvider, Provider<MfApiRepository> mfRepoProvider) {
    // Passes the providers to the public constructor unchanged, so calling create(...) and calling
    // new on the factory give equivalent factories.
    return new VodPlayerCallbackScreenViewModel_Factory(vodPlayerContentUseCaseProvider, vodProgramDetailUseCaseProvider, vodStreamUseCaseProvider, vodSmrClipUseCaseProvider, vodClipDetailUseCaseProvider, vodContentDetailUseCaseProvider, vodRequestFavoriteUseCaseProvider, vodSearchFavoriteUseCaseProvider, vodPlayHistoryContentListUseCaseProvider, vodSmrParameterWithProgramCodeUseCaseProvider, getIpCheckUseCaseProvider, getVodNonBroadcastDetailUseCaseProvider, primeMetaDataUseCaseProvider, nonBroadcastListUseCaseProvider, wwwRepoProvider, mfRepoProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies without touching any provider.
   * get() routes through here, and callers that already hold concrete instances can call it
   * directly.
   */
  public static VodPlayerCallbackScreenViewModel newInstance(
      GetVodPlayerContentListUseCase vodPlayerContentUseCase,
      GetVodProgramDetailUseCase vodProgramDetailUseCase, GetVodStreamUseCase vodStreamUseCase,
      GetVodSmrClipUseCase vodSmrClipUseCase, GetClipDetailUseCase vodClipDetailUseCase,
      GetVodContentDetailUseCase vodContentDetailUseCase,
      PostVodRequestFavoriteUseCase vodRequestFavoriteUseCase,
      GetVodSearchFavoriteUseCase vodSearchFavoriteUseCase,
      GetPlayHistoryContentListUseCase vodPlayHistoryContentListUseCase,
      GetVodSmrParameterWithProgramCodeUseCase vodSmrParameterWithProgramCodeUseCase,
      GetIpCheckUseCase getIpCheckUseCase,
      GetVodNonBroadcastDetailUseCase getVodNonBroadcastDetailUseCase,
      GetPrimeMetaDataUseCase primeMetaDataUseCase,
      GetNonBroadcastListUseCase nonBroadcastListUseCase, WwwApiRepository wwwRepo,
      MfApiRepository mfRepo) {
    // The sixteen arguments go through in the same order with no checks or transformation. A null
    // passed in reaches the view model constructor as is.
    return new VodPlayerCallbackScreenViewModel(vodPlayerContentUseCase, vodProgramDetailUseCase, vodStreamUseCase, vodSmrClipUseCase, vodClipDetailUseCase, vodContentDetailUseCase, vodRequestFavoriteUseCase, vodSearchFavoriteUseCase, vodPlayHistoryContentListUseCase, vodSmrParameterWithProgramCodeUseCase, getIpCheckUseCase, getVodNonBroadcastDetailUseCase, primeMetaDataUseCase, nonBroadcastListUseCase, wwwRepo, mfRepo);
  }
}
