/*
 * Supplies ChatApiRepository instances. get() pulls a ChatApiService from the stored provider and
 * passes it, with the module, to the static provideChatApiRepository, which calls RepositoryModule
 * and null-checks the result. create() and the constructor only store their arguments.
 */
package kr.co.branetor.kplayer.di.repository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.domain.repository.chatapi.ChatApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideChatApiRepositoryFactory implements Provider {
  private final RepositoryModule module;

  // Resolved lazily: the service is fetched from this provider on every get(), not at
  // construction.
  private final Provider<ChatApiService> chatApiServiceProvider;

  public RepositoryModule_ProvideChatApiRepositoryFactory(RepositoryModule module,
      Provider<ChatApiService> chatApiServiceProvider) {
    this.module = module;
    this.chatApiServiceProvider = chatApiServiceProvider;
  }

  @Override
  public ChatApiRepository get() {
    return provideChatApiRepository(module, chatApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChatApiRepositoryFactory create(RepositoryModule module,
      Provider<ChatApiService> chatApiServiceProvider) {
    return new RepositoryModule_ProvideChatApiRepositoryFactory(module, chatApiServiceProvider);
  }

  public static ChatApiRepository provideChatApiRepository(RepositoryModule instance,
      ChatApiService chatApiService) {
    ChatApiRepository repository = instance.provideChatApiRepository(chatApiService);
    // A null result throws NullPointerException here; a non-null one is returned unchanged.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
