package kr.co.branetor.kplayer.di.repository;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.domain.repository.chatapi.ChatApiRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideChatApiRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<ChatApiService> chatApiServiceProvider;

  public RepositoryModule_ProvideChatApiRepositoryFactory(RepositoryModule module,
      a_2<ChatApiService> chatApiServiceProvider) {
    this.module = module;
    this.chatApiServiceProvider = chatApiServiceProvider;
  }

  @Override
  public ChatApiRepository get() {
    // chatApiServiceProvider is read again on every call, so each get() goes back through the
    // module.
    return provideChatApiRepository(module, chatApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChatApiRepositoryFactory create(RepositoryModule module,
      a_2<ChatApiService> chatApiServiceProvider) {
    return new RepositoryModule_ProvideChatApiRepositoryFactory(module, chatApiServiceProvider);
  }

  public static ChatApiRepository provideChatApiRepository(RepositoryModule instance,
      ChatApiService chatApiService) {
    ChatApiRepository repository = instance.provideChatApiRepository(chatApiService);
    w0_2.i(repository);
    return repository;
  }
}
