/*
 * Builds OnairCallbackScreenViewModel instances from ten use-case dependencies, each reached
 * through its own javax.inject.Provider. The providers are stored once, through the constructor or
 * the static create method, and none of them is asked for a value until get is called. get then
 * asks every provider for a value and passes the ten results to newInstance, which calls the view
 * model constructor directly. newInstance takes plain use cases, so it can also build a view model
 * with no providers at all. The parameters appear in the same order in the constructor, create,
 * newInstance and the view model constructor, so adding or moving a dependency means changing all
 * four together.
 */
package kr.co.branetor.kplayer.normal.onair;

import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase;
import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.onair.DeleteOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairFavoriteChannelUseCase;

import javax.inject.Provider;

/**
 * The factory never keeps a view model and holds only the providers, so one factory can serve many
 * calls to get, and each call returns a new instance.
 */
public final class OnairCallbackScreenViewModel_Factory implements Provider<OnairCallbackScreenViewModel> {
  /**
   * The ten provider fields are final and set only in the constructor. Each is stored unresolved,
   * so the provider's own get runs on every factory get rather than when the factory is made.
   */
  private final Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider;

  private final Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider;

  private final Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider;

  private final Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider;

  private final Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider;

  private final Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider;

  private final Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider;

  private final Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider;

  private final Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider;

  private final Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider fails
   * only later, with a NullPointerException when get dereferences it.
   */
  public OnairCallbackScreenViewModel_Factory(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider,
      Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    this.getOnairChannelByChannelCodeUseCaseProvider = getOnairChannelByChannelCodeUseCaseProvider;
    this.getOnairKbsPlusChannelGroupInfoUseCaseProvider = getOnairKbsPlusChannelGroupInfoUseCaseProvider;
    this.getOnairNowUseCaseProvider = getOnairNowUseCaseProvider;
    this.getOnairNowAwsS3UseCaseProvider = getOnairNowAwsS3UseCaseProvider;
    this.getOnairNvodChannelUseCaseProvider = getOnairNvodChannelUseCaseProvider;
    this.postOnairFavoriteChannelUseCaseProvider = postOnairFavoriteChannelUseCaseProvider;
    this.deleteOnairFavoriteChannelUseCaseProvider = deleteOnairFavoriteChannelUseCaseProvider;
    this.getBreakingNewsBannerUseCaseProvider = getBreakingNewsBannerUseCaseProvider;
    this.getOnairNowNewsBreakCheckUseCaseProvider = getOnairNowNewsBreakCheckUseCaseProvider;
    this.getIpCheckUseCaseProvider = getIpCheckUseCaseProvider;
  }

  @Override
  public OnairCallbackScreenViewModel get() {
    // Providers are read left to right in the view model constructor's order. If one of them
    // throws, the providers after it are never asked and no view model is created.
    return newInstance(getOnairChannelByChannelCodeUseCaseProvider.get(), getOnairKbsPlusChannelGroupInfoUseCaseProvider.get(), getOnairNowUseCaseProvider.get(), getOnairNowAwsS3UseCaseProvider.get(), getOnairNvodChannelUseCaseProvider.get(), postOnairFavoriteChannelUseCaseProvider.get(), deleteOnairFavoriteChannelUseCaseProvider.get(), getBreakingNewsBannerUseCaseProvider.get(), getOnairNowNewsBreakCheckUseCaseProvider.get(), getIpCheckUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching, so two calls give two
   * independent factories holding the same providers.
   */
  public static OnairCallbackScreenViewModel_Factory create(
      Provider<GetOnairChannelByChannelCodeUseCase> getOnairChannelByChannelCodeUseCaseProvider,
      Provider<GetOnairKbsPlusChannelGroupInfoUseCase> getOnairKbsPlusChannelGroupInfoUseCaseProvider,
      Provider<GetOnairNowUseCase> getOnairNowUseCaseProvider,
      Provider<GetOnairNowAwsS3UseCase> getOnairNowAwsS3UseCaseProvider,
      Provider<GetOnairNvodChannelUseCase> getOnairNvodChannelUseCaseProvider,
      Provider<PostOnairFavoriteChannelUseCase> postOnairFavoriteChannelUseCaseProvider,
      Provider<DeleteOnairFavoriteChannelUseCase> deleteOnairFavoriteChannelUseCaseProvider,
      Provider<GetBreakingNewsBannerUseCase> getBreakingNewsBannerUseCaseProvider,
      Provider<GetOnairNowNewsBreakCheckUseCase> getOnairNowNewsBreakCheckUseCaseProvider,
      Provider<GetIpCheckUseCase> getIpCheckUseCaseProvider) {
    return new OnairCallbackScreenViewModel_Factory(getOnairChannelByChannelCodeUseCaseProvider, getOnairKbsPlusChannelGroupInfoUseCaseProvider, getOnairNowUseCaseProvider, getOnairNowAwsS3UseCaseProvider, getOnairNvodChannelUseCaseProvider, postOnairFavoriteChannelUseCaseProvider, deleteOnairFavoriteChannelUseCaseProvider, getBreakingNewsBannerUseCaseProvider, getOnairNowNewsBreakCheckUseCaseProvider, getIpCheckUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved, with no provider involved. get
   * delegates here, so construction happens in one place for both paths.
   */
  public static OnairCallbackScreenViewModel newInstance(
      GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase,
      GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase,
      GetOnairNowUseCase getOnairNowUseCase, GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase,
      GetOnairNvodChannelUseCase getOnairNvodChannelUseCase,
      PostOnairFavoriteChannelUseCase postOnairFavoriteChannelUseCase,
      DeleteOnairFavoriteChannelUseCase deleteOnairFavoriteChannelUseCase,
      GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase,
      GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase,
      GetIpCheckUseCase getIpCheckUseCase) {
    return new OnairCallbackScreenViewModel(getOnairChannelByChannelCodeUseCase, getOnairKbsPlusChannelGroupInfoUseCase, getOnairNowUseCase, getOnairNowAwsS3UseCase, getOnairNvodChannelUseCase, postOnairFavoriteChannelUseCase, deleteOnairFavoriteChannelUseCase, getBreakingNewsBannerUseCase, getOnairNowNewsBreakCheckUseCase, getIpCheckUseCase);
  }
}
