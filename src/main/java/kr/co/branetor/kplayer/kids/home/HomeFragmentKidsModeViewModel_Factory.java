/*
 * Builds HomeFragmentKidsModeViewModel objects. Each get call asks the held provider for a
 * GetKidsClipContentUseCase and passes it to newInstance, so every call returns a new view model.
 * The static create and newInstance methods let callers either wrap a provider or build the view
 * model directly.
 */
package kr.co.branetor.kplayer.kids.home;

import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;

import javax.inject.Provider;

public final class HomeFragmentKidsModeViewModel_Factory implements Provider<HomeFragmentKidsModeViewModel> {
  private final Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider;

  public HomeFragmentKidsModeViewModel_Factory(
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    this.getKidsClipContentUseCaseProvider = getKidsClipContentUseCaseProvider;
  }

  @Override
  public HomeFragmentKidsModeViewModel get() {
    // The use case is requested at each call, not cached in this factory.
    return newInstance(getKidsClipContentUseCaseProvider.get());
  }

  public static HomeFragmentKidsModeViewModel_Factory create(
      Provider<GetKidsClipContentUseCase> getKidsClipContentUseCaseProvider) {
    return new HomeFragmentKidsModeViewModel_Factory(getKidsClipContentUseCaseProvider);
  }

  public static HomeFragmentKidsModeViewModel newInstance(
      GetKidsClipContentUseCase getKidsClipContentUseCase) {
    return new HomeFragmentKidsModeViewModel(getKidsClipContentUseCase);
  }
}
