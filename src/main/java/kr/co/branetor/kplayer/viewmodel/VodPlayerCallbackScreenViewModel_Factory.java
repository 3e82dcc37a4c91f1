/*
 * Builds VodPlayerCallbackScreenViewModel instances from sixteen dependency providers: one for
 * KSharedPreferences and fifteen for use cases. The constructor or the static create method stores
 * the providers once. Each call to get then takes one value from every provider and hands them to
 * newInstance, which calls the view model's constructor. Whether those dependencies are shared
 * between view models depends on the providers passed in, not on this class.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetIsSubscriptionUseCase;
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase;
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodNonBroadcastDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodPlayerContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSearchFavoriteUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSmrClipUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase;
import kr.co.branetor.domain.usecase.vod.PostRequestSubscriptionUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

/**
 * Implementing javax.inject.Provider lets this factory go to any code that asks for a Provider of
 * the view model, and get is the only method that code needs to call.
 */
public final class VodPlayerCallbackScreenViewModel_Factory implements Provider<VodPlayerCallbackScreenViewModel> {
  /**
   * Every provider field is final and assigned only in the constructor, so the set of sources
   * cannot change after construction. None is checked for null, so a null provider only fails
   * later, as a NullPointerException when get dereferences it.
   */
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider;

  private final Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider;

  private final Provider<GetVodStreamUseCase> vodStreamUseCaseProvider;

  private final Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider;

  private final Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider;

  private final Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider;

  private final Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider;

  private final Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider;

  private final Provider<GetIsSubscriptionUseCase> vodIsSubscriptionUseCaseProvider;

  private final Provider<PostRequestSubscriptionUseCase> vodRequestSubscriptionUseCaseProvider;

  private final Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider;

  private final Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  private final Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider;

  private final Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider;

  /**
   * Parameter order is the contract that create and other callers rely on. All sixteen Provider
   * types have distinct type arguments, so an argument in the wrong position fails to compile
   * rather than wiring the wrong dependency into a field.
   */
  public VodPlayerCallbackScreenViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider,
      Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider,
      Provider<GetIsSubscriptionUseCase> vodIsSubscriptionUseCaseProvider,
      Provider<PostRequestSubscriptionUseCase> vodRequestSubscriptionUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider,
      Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider) {
    // These are plain copies with no validation or wrapping: each parameter goes into the field of
    // the same name and type, and the providers themselves are not called until get runs.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vodPlayerContentUseCaseProvider = vodPlayerContentUseCaseProvider;
    this.vodProgramDetailUseCaseProvider = vodProgramDetailUseCaseProvider;
    this.vodStreamUseCaseProvider = vodStreamUseCaseProvider;
    this.vodSmrClipUseCaseProvider = vodSmrClipUseCaseProvider;
    this.vodClipDetailUseCaseProvider = vodClipDetailUseCaseProvider;
    this.vodContentDetailUseCaseProvider = vodContentDetailUseCaseProvider;
    this.vodRequestFavoriteUseCaseProvider = vodRequestFavoriteUseCaseProvider;
    this.vodSearchFavoriteUseCaseProvider = vodSearchFavoriteUseCaseProvider;
    this.vodIsSubscriptionUseCaseProvider = vodIsSubscriptionUseCaseProvider;
    this.vodRequestSubscriptionUseCaseProvider = vodRequestSubscriptionUseCaseProvider;
    this.vodPlayHistoryContentListUseCaseProvider = vodPlayHistoryContentListUseCaseProvider;
    this.vodSmrParameterWithProgramCodeUseCaseProvider = vodSmrParameterWithProgramCodeUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
    this.getVodNonBroadcastDetailUseCaseProvider = getVodNonBroadcastDetailUseCaseProvider;
    this.getNonBroadcastListUseCaseProvider = getNonBroadcastListUseCaseProvider;
  }

  /**
   * Each call returns a new view model, because nothing here remembers an earlier result. Any
   * reuse of one instance has to come from whoever calls get.
   */
  @Override
  public VodPlayerCallbackScreenViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // sharedPreferencesProvider to getNonBroadcastListUseCaseProvider. If one throws, the later
    // ones are never asked and no view model is built. The order of values must match
    // newInstance's parameters, and the distinct types enforce that at compile time.
    return newInstance(sharedPreferencesProvider.get(), vodPlayerContentUseCaseProvider.get(), vodProgramDetailUseCaseProvider.get(), vodStreamUseCaseProvider.get(), vodSmrClipUseCaseProvider.get(), vodClipDetailUseCaseProvider.get(), vodContentDetailUseCaseProvider.get(), vodRequestFavoriteUseCaseProvider.get(), vodSearchFavoriteUseCaseProvider.get(), vodIsSubscriptionUseCaseProvider.get(), vodRequestSubscriptionUseCaseProvider.get(), vodPlayHistoryContentListUseCaseProvider.get(), vodSmrParameterWithProgramCodeUseCaseProvider.get(), getIpCheckUseCaseProvider.get(), getVodNonBroadcastDetailUseCaseProvider.get(), getNonBroadcastListUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same sixteen providers in the same order
   * and returns a fresh factory. It adds no checks or caching, so two calls with the same
   * providers give two separate factories.
   */
  public static VodPlayerCallbackScreenViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVodPlayerContentListUseCase> vodPlayerContentUseCaseProvider,
      Provider<GetVodProgramDetailUseCase> vodProgramDetailUseCaseProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetVodSmrClipUseCase> vodSmrClipUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> vodRequestFavoriteUseCaseProvider,
      Provider<GetVodSearchFavoriteUseCase> vodSearchFavoriteUseCaseProvider,
      Provider<GetIsSubscriptionUseCase> vodIsSubscriptionUseCaseProvider,
      Provider<PostRequestSubscriptionUseCase> vodRequestSubscriptionUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider,
      Provider<GetVodNonBroadcastDetailUseCase> getVodNonBroadcastDetailUseCaseProvider,
      Provider<GetNonBroadcastListUseCase> getNonBroadcastListUseCaseProvider) {
    return new VodPlayerCallbackScreenViewModel_Factory(sharedPreferencesProvider, vodPlayerContentUseCaseProvider, vodProgramDetailUseCaseProvider, vodStreamUseCaseProvider, vodSmrClipUseCaseProvider, vodClipDetailUseCaseProvider, vodContentDetailUseCaseProvider, vodRequestFavoriteUseCaseProvider, vodSearchFavoriteUseCaseProvider, vodIsSubscriptionUseCaseProvider, vodRequestSubscriptionUseCaseProvider, vodPlayHistoryContentListUseCaseProvider, vodSmrParameterWithProgramCodeUseCaseProvider, getIpCheckUseCaseProvider, getVodNonBroadcastDetailUseCaseProvider, getNonBroadcastListUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready dependency values instead of providers, so a caller
   * that already holds all sixteen objects can construct one without wrapping them. get goes
   * through this method too, so both paths call the constructor the same way.
   */
  public static VodPlayerCallbackScreenViewModel newInstance(
      KSharedPreferences sharedPreferences, GetVodPlayerContentListUseCase vodPlayerContentUseCase,
      GetVodProgramDetailUseCase vodProgramDetailUseCase,
      GetVodStreamUseCase vodStreamUseCase, GetVodSmrClipUseCase vodSmrClipUseCase,
      GetClipDetailUseCase vodClipDetailUseCase,
      GetVodContentDetailUseCase vodContentDetailUseCase,
      PostVodRequestFavoriteUseCase vodRequestFavoriteUseCase,
      GetVodSearchFavoriteUseCase vodSearchFavoriteUseCase,
      GetIsSubscriptionUseCase vodIsSubscriptionUseCase,
      PostRequestSubscriptionUseCase vodRequestSubscriptionUseCase,
      GetPlayHistoryContentListUseCase vodPlayHistoryContentListUseCase,
      GetVodSmrParameterWithProgramCodeUseCase vodSmrParameterWithProgramCodeUseCase,
      GetIpCheckUseCase getIpCheckUseCase, GetVodNonBroadcastDetailUseCase getVodNonBroadcastDetailUseCase,
      GetNonBroadcastListUseCase getNonBroadcastListUseCase) {
    // Arguments are passed on unchanged and in the order received. No null check happens here, so
    // any null reaches the view model's constructor as is.
    return new VodPlayerCallbackScreenViewModel(sharedPreferences, vodPlayerContentUseCase, vodProgramDetailUseCase, vodStreamUseCase, vodSmrClipUseCase, vodClipDetailUseCase, vodContentDetailUseCase, vodRequestFavoriteUseCase, vodSearchFavoriteUseCase, vodIsSubscriptionUseCase, vodRequestSubscriptionUseCase, vodPlayHistoryContentListUseCase, vodSmrParameterWithProgramCodeUseCase, getIpCheckUseCase, getVodNonBroadcastDetailUseCase, getNonBroadcastListUseCase);
  }
}
