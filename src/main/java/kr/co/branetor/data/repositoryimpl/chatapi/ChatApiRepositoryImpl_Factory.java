/*
 * Supplies ChatApiRepositoryImpl instances through javax.inject.Provider. get() fetches a
 * ChatApiService from the held provider on every call and passes it to newInstance. create wraps a
 * provider, while newInstance builds directly from a ready service.
 */
package kr.co.branetor.data.repositoryimpl.chatapi;

import kr.co.branetor.data.source.remote.ChatApiService;

import javax.inject.Provider;

public final class ChatApiRepositoryImpl_Factory implements Provider<ChatApiRepositoryImpl> {
  private final Provider<ChatApiService> serviceProvider;

  public ChatApiRepositoryImpl_Factory(Provider<ChatApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatApiRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatApiRepositoryImpl_Factory create(Provider<ChatApiService> serviceProvider) {
    return new ChatApiRepositoryImpl_Factory(serviceProvider);
  }

  public static ChatApiRepositoryImpl newInstance(ChatApiService service) {
    return new ChatApiRepositoryImpl(service);
  }
}
