/*
 * Builds SettingLikeFragmentViewModel objects from four use-case providers. create wraps the
 * providers without calling them. Each get call asks every provider for a value in constructor
 * order and passes the results to newInstance, which calls the ViewModel constructor. The field
 * names follow the constructor parameter names, so the field types show what each one holds.
 */
package kr.co.branetor.kplayer.normal.setting;

import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import javax.inject.Provider;

public final class SettingLikeFragmentViewModel_Factory implements Provider<SettingLikeFragmentViewModel> {
  private final Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider;

  private final Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider;

  /**
   * Holds a Provider of GetClipDetailUseCase, whose value becomes the ViewModel's third argument.
   */
  private final Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider;

  /**
   * Holds a Provider of PostVodRequestFavoriteUseCase, whose value becomes the fourth argument.
   */
  private final Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider;

  public SettingLikeFragmentViewModel_Factory(
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider,
      Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
    this.getHomeFavoriteListUseCaseProvider = getHomeFavoriteListUseCaseProvider;
    this.getHomeFavoriteVodContentsDetailUseCaseProvider = getHomeFavoriteVodContentsDetailUseCaseProvider;
    this.getHomeFavoriteClipContentsDetailUseCaseProvider = getHomeFavoriteClipContentsDetailUseCaseProvider;
    this.postRequestFavoriteUseCaseProvider = postRequestFavoriteUseCaseProvider;
  }

  @Override
  public SettingLikeFragmentViewModel get() {
    // Makes a new ViewModel on every call. Arguments are fetched left to right, and if one
    // provider throws, the rest are not called.
    return newInstance(getHomeFavoriteListUseCaseProvider.get(), getHomeFavoriteVodContentsDetailUseCaseProvider.get(), getHomeFavoriteClipContentsDetailUseCaseProvider.get(), postRequestFavoriteUseCaseProvider.get());
  }

  public static SettingLikeFragmentViewModel_Factory create(
      Provider<GetHomeFavoriteListUseCase> getHomeFavoriteListUseCaseProvider,
      Provider<GetHomeFavoriteContentsDetailUseCase> getHomeFavoriteVodContentsDetailUseCaseProvider,
      Provider<GetClipDetailUseCase> getHomeFavoriteClipContentsDetailUseCaseProvider,
      Provider<PostVodRequestFavoriteUseCase> postRequestFavoriteUseCaseProvider) {
    // Gives the same result as calling the constructor with the four providers in the same order.
    return new SettingLikeFragmentViewModel_Factory(getHomeFavoriteListUseCaseProvider, getHomeFavoriteVodContentsDetailUseCaseProvider, getHomeFavoriteClipContentsDetailUseCaseProvider, postRequestFavoriteUseCaseProvider);
  }

  /**
   * Builds the ViewModel from use-case objects that are already made; get also goes through here.
   */
  public static SettingLikeFragmentViewModel newInstance(
      GetHomeFavoriteListUseCase getHomeFavoriteListUseCase,
      GetHomeFavoriteContentsDetailUseCase getHomeFavoriteVodContentsDetailUseCase,
      GetClipDetailUseCase getHomeFavoriteClipContentsDetailUseCase,
      PostVodRequestFavoriteUseCase postRequestFavoriteUseCase) {
    return new SettingLikeFragmentViewModel(getHomeFavoriteListUseCase, getHomeFavoriteVodContentsDetailUseCase, getHomeFavoriteClipContentsDetailUseCase, postRequestFavoriteUseCase);
  }
}
