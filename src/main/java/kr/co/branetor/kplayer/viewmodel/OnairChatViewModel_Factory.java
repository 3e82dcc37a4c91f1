/*
 * Builds OnairChatViewModel objects from four providers, a KSharedPreferences and three use cases.
 * The constructor and create() only keep the providers. Each get() resolves all four and passes
 * them to newInstance, which constructs a new view model on every call, so nothing built is
 * cached.
 */
package kr.co.branetor.kplayer.viewmodel;

import javax.inject.Provider;

import kr.co.branetor.domain.usecase.onair.GetOnairChatReadUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatReportUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatWriteUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class OnairChatViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider;

  private final Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider;

  private final Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider;

  /**
   * Providers are stored unresolved and are not checked, so a null one fails only when get() calls
   * it.
   */
  public OnairChatViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider,
      Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider,
      Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getOnairChatReadUseCaseProvider = getOnairChatReadUseCaseProvider;
    this.postOnairChatWriteUseCaseProvider = postOnairChatWriteUseCaseProvider;
    this.postOnairChatReportUseCaseProvider = postOnairChatReportUseCaseProvider;
  }

  @Override
  public OnairChatViewModel get() {
    // Arguments are evaluated left to right, so sharedPreferencesProvider is asked first and
    // postOnairChatReportUseCaseProvider last. An exception from any of them stops construction of
    // the view model.
    return newInstance(sharedPreferencesProvider.get(), getOnairChatReadUseCaseProvider.get(), postOnairChatWriteUseCaseProvider.get(), postOnairChatReportUseCaseProvider.get());
  }

  public static OnairChatViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<GetOnairChatReadUseCase> getOnairChatReadUseCaseProvider,
      Provider<PostOnairChatWriteUseCase> postOnairChatWriteUseCaseProvider,
      Provider<PostOnairChatReportUseCase> postOnairChatReportUseCaseProvider) {
    return new OnairChatViewModel_Factory(sharedPreferencesProvider, getOnairChatReadUseCaseProvider, postOnairChatWriteUseCaseProvider, postOnairChatReportUseCaseProvider);
  }

  /**
   * Forwards the four dependencies in the view model constructor's order. A change of dependency
   * must be mirrored in the fields, constructor, get(), create() and here.
   */
  public static OnairChatViewModel newInstance(KSharedPreferences sharedPreferences,
      GetOnairChatReadUseCase getOnairChatReadUseCase,
      PostOnairChatWriteUseCase postOnairChatWriteUseCase,
      PostOnairChatReportUseCase postOnairChatReportUseCase) {
    return new OnairChatViewModel(sharedPreferences, getOnairChatReadUseCase, postOnairChatWriteUseCase, postOnairChatReportUseCase);
  }
}
