/*
 * Builds OnairFavoriteChannelDialogFragmentViewModel instances for Dagger. The constructor stores
 * a provider of GetOnairChannelByChannelCodeUseCase, and each get() call pulls a use case from
 * that provider and passes it to newInstance, which calls the view model constructor.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;

public final class OnairFavoriteChannelDialogFragmentViewModel_Factory
    implements Factory<OnairFavoriteChannelDialogFragmentViewModel> {
  /**
   * A provider is kept instead of a resolved use case, so each get() asks it again. Whether that
   * yields a fresh or a shared use case depends on how the use case is bound.
   */
  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  public OnairFavoriteChannelDialogFragmentViewModel_Factory(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider) {
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
  }

  @Override
  public OnairFavoriteChannelDialogFragmentViewModel get() {
    return newInstance(getOnairChannelByChannelCodeUseCaseProvider.get());
  }

  public static OnairFavoriteChannelDialogFragmentViewModel_Factory create(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider) {
    return new OnairFavoriteChannelDialogFragmentViewModel_Factory(getOnairChannelByChannelCodeUseCaseProvider);
  }

  public static OnairFavoriteChannelDialogFragmentViewModel newInstance(
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase) {
    return new OnairFavoriteChannelDialogFragmentViewModel(getOnairChannelByChannelCodeUseCase);
  }
}
