/*
 * Lets the container get a ChatApiRepository on demand. get pulls a service from the stored
 * provider, passes it to the module's method, and rejects a null result. Nothing is kept between
 * calls.
 */
package kr.co.branetor.kplayer.common.di.repository;

import dagger.internal.Preconditions;

import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.domain.repository.chatapi.ChatApiRepository;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideChatApiRepository to Provider. It holds the module and a provider of
 * the service, never the service itself.
 */
public final class RepositoryModule_ProvideChatApiRepositoryFactory implements Provider {
    private final RepositoryModule module;
    private final Provider<ChatApiService> chatApiServiceProvider;

    public RepositoryModule_ProvideChatApiRepositoryFactory(RepositoryModule module, Provider<ChatApiService> chatApiServiceProvider) {
        this.module = module;
        this.chatApiServiceProvider = chatApiServiceProvider;
    }

    @Override
    public ChatApiRepository get() {
        // The service is resolved again on every call, and the module constructs a new
        // ChatApiRepositoryImpl each time, so repeated get calls return different objects.
        return provideChatApiRepository(module, chatApiServiceProvider.get());
    }

    public static RepositoryModule_ProvideChatApiRepositoryFactory create(RepositoryModule module, Provider<ChatApiService> chatApiServiceProvider) {
        return new RepositoryModule_ProvideChatApiRepositoryFactory(module, chatApiServiceProvider);
    }

    /**
     * Static, so code that already holds a module and a service can build the repository without a
     * factory; checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static ChatApiRepository provideChatApiRepository(RepositoryModule module, ChatApiService chatApiService) {
        ChatApiRepository repository = module.provideChatApiRepository(chatApiService);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
