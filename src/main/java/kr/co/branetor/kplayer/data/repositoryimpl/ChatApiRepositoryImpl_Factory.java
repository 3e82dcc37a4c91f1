/*
 * Injection provider that builds a ChatApiRepositoryImpl from a ChatApiService taken from another
 * Provider. create only stores that provider, so the service is fetched lazily on each get call,
 * and each get returns a new repository.
 */
package kr.co.branetor.kplayer.data.repositoryimpl;

import javax.inject.Provider;

import kr.co.branetor.kplayer.data.service.ChatApiService;

public final class ChatApiRepositoryImpl_Factory implements Provider {
    private final Provider serviceProvider;

    @Override
    public ChatApiRepositoryImpl get() {
        return newInstance((ChatApiService) serviceProvider.get());
    }

    private ChatApiRepositoryImpl_Factory(Provider provider) {
        this.serviceProvider = provider;
    }

    public static ChatApiRepositoryImpl_Factory create(Provider provider) {
        return new ChatApiRepositoryImpl_Factory(provider);
    }

    public static ChatApiRepositoryImpl newInstance(ChatApiService chatApiService) {
        return new ChatApiRepositoryImpl(chatApiService);
    }
}
