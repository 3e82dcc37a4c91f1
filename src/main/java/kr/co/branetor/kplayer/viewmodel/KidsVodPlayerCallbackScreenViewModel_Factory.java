/*
 * Builds KidsVodPlayerCallbackScreenViewModel from nine dependency providers. The constructor and
 * create() only store the providers; get() resolves each one in turn and hands the nine values to
 * newInstance, which calls the view model constructor. Nothing is cached here, so each get()
 * returns a separate view model.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class KidsVodPlayerCallbackScreenViewModel_Factory implements Provider {
  /**
   * Each field holds a provider, not a value; get() calls each field's get() exactly once per view
   * model.
   */
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetVodStreamUseCase> vodStreamUseCaseProvider;

  /**
   * Field and parameter names use a vod prefix while the types do not; match by type when editing,
   * since the order of get(), create() and newInstance arguments must stay aligned.
   */
  private final Provider<GetKidsContentListUseCase> vodKidsContentListUseCaseProvider;

  private final Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider;

  /**
   * Holds the GetClipDetailUseCase provider, distinct from the GetKidsClipContentUseCase provider
   * above; the two are resolved fourth and fifth in get().
   */
  private final Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider;

  private final Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider;

  private final Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider;

  private final Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider;

  /**
   * IP-check provider, resolved last in get() and passed as the final constructor argument.
   */
  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Stores providers without calling them, so a dependency that fails to resolve only surfaces
   * later when get() runs.
   */
  public KidsVodPlayerCallbackScreenViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetKidsContentListUseCase> vodKidsContentListUseCaseProvider,
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    // Assignment order here has no effect; only the order of the get() arguments matters.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vodStreamUseCaseProvider = vodStreamUseCaseProvider;
    this.vodKidsContentListUseCaseProvider = vodKidsContentListUseCaseProvider;
    this.getKidsClipContentUseCaseProvider = getKidsClipContentUseCaseProvider;
    this.vodClipDetailUseCaseProvider = vodClipDetailUseCaseProvider;
    this.vodContentDetailUseCaseProvider = vodContentDetailUseCaseProvider;
    this.vodSmrParameterWithProgramCodeUseCaseProvider = vodSmrParameterWithProgramCodeUseCaseProvider;
    this.vodPlayHistoryContentListUseCaseProvider = vodPlayHistoryContentListUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public KidsVodPlayerCallbackScreenViewModel get() {
    // Arguments are resolved left to right, preferences first and the IP-check use case last; if
    // any provider throws, later providers are not queried and no view model is built.
    return newInstance(sharedPreferencesProvider.get(), vodStreamUseCaseProvider.get(), vodKidsContentListUseCaseProvider.get(), getKidsClipContentUseCaseProvider.get(), vodClipDetailUseCaseProvider.get(), vodContentDetailUseCaseProvider.get(), vodSmrParameterWithProgramCodeUseCaseProvider.get(), vodPlayHistoryContentListUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Static factory identical to the constructor, taking the same nine providers in the same order.
   */
  public static KidsVodPlayerCallbackScreenViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetVodStreamUseCase> vodStreamUseCaseProvider,
      Provider<GetKidsContentListUseCase> vodKidsContentListUseCaseProvider,
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider,
      Provider<GetClipDetailUseCase> vodClipDetailUseCaseProvider,
      Provider<GetVodContentDetailUseCase> vodContentDetailUseCaseProvider,
      Provider<GetVodSmrParameterWithProgramCodeUseCase> vodSmrParameterWithProgramCodeUseCaseProvider,
      Provider<GetPlayHistoryContentListUseCase> vodPlayHistoryContentListUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new KidsVodPlayerCallbackScreenViewModel_Factory(sharedPreferencesProvider, vodStreamUseCaseProvider, vodKidsContentListUseCaseProvider, getKidsClipContentUseCaseProvider, vodClipDetailUseCaseProvider, vodContentDetailUseCaseProvider, vodSmrParameterWithProgramCodeUseCaseProvider, vodPlayHistoryContentListUseCaseProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Constructs the view model from resolved dependencies directly; each parameter has a distinct
   * type, so a call with swapped arguments fails to compile rather than binding the wrong use
   * case.
   */
  public static KidsVodPlayerCallbackScreenViewModel newInstance(
      KSharedPreferences sharedPreferences, GetVodStreamUseCase vodStreamUseCase,
      GetKidsContentListUseCase vodKidsContentListUseCase,
      GetKidsClipContentUseCase getKidsClipContentUseCase,
      GetClipDetailUseCase vodClipDetailUseCase,
      GetVodContentDetailUseCase vodContentDetailUseCase,
      GetVodSmrParameterWithProgramCodeUseCase vodSmrParameterWithProgramCodeUseCase,
      GetPlayHistoryContentListUseCase vodPlayHistoryContentListUseCase,
      GetIpCheckUseCase getIpCheckUseCase) {
    // Passes the parameters straight through in declaration order, with no null checks of its own.
    return new KidsVodPlayerCallbackScreenViewModel(sharedPreferences, vodStreamUseCase, vodKidsContentListUseCase, getKidsClipContentUseCase, vodClipDetailUseCase, vodContentDetailUseCase, vodSmrParameterWithProgramCodeUseCase, vodPlayHistoryContentListUseCase, getIpCheckUseCase);
  }
}
