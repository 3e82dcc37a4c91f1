/*
 * Builds OnairChatViewModel from three chat use cases, each reached through a Provider. The
 * constructor and create only store the providers. On every call, get resolves all three in the
 * order read, write, report and passes them to newInstance, so each call returns a new view model.
 */
package kr.co.branetor.kplayer.normal.onair;

import kr.co.branetor.domain.usecase.onair.GetOnairChatReadUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatReportUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatWriteUseCase;

import javax.inject.Provider;

public final class OnairChatViewModel_Factory implements Provider<OnairChatViewModel> {
  private final Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider;

  private final Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider;

  private final Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider;

  public OnairChatViewModel_Factory(
      Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider,
      Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider,
      Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider) {
    this.getOnairChatReadUseCaseProvider = getOnairChatReadUseCaseProvider;
    this.postOnairChatWriteUseCaseProvider = postOnairChatWriteUseCaseProvider;
    this.postOnairChatReportUseCaseProvider = postOnairChatReportUseCaseProvider;
  }

  @Override
  public OnairChatViewModel get() {
    // If a provider throws, the later providers are not asked and no view model is returned.
    return newInstance(getOnairChatReadUseCaseProvider.get(), postOnairChatWriteUseCaseProvider.get(), postOnairChatReportUseCaseProvider.get());
  }

  public static OnairChatViewModel_Factory create(
      Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider,
      Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider,
      Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider) {
    return new OnairChatViewModel_Factory(getOnairChatReadUseCaseProvider, postOnairChatWriteUseCaseProvider, postOnairChatReportUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved use cases, with no provider involved. The
   * parameter order must match the view model constructor.
   */
  public static OnairChatViewModel newInstance(GetOnairChatReadUseCase getOnairChatReadUseCase,
      PostOnairChatWriteUseCase postOnairChatWriteUseCase,
      PostOnairChatReportUseCase postOnairChatReportUseCase) {
    return new OnairChatViewModel(getOnairChatReadUseCase, postOnairChatWriteUseCase, postOnairChatReportUseCase);
  }
}
