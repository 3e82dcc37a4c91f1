/*
 * Supplies the chat base URL string from ChatApiModule.INSTANCE, and fails fast if it is null.
 */
package kr.co.branetor.kplayer.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatApiModule_ProvideBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  /**
   * Needs no dependencies, so every caller shares one instance, built lazily when InstanceHolder
   * is first loaded.
   */
  public static ChatApiModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    String baseUrl = ChatApiModule.INSTANCE.provideBaseUrl();
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  public static final class InstanceHolder {
    private static final ChatApiModule_ProvideBaseUrlFactory INSTANCE = new ChatApiModule_ProvideBaseUrlFactory();

    private InstanceHolder() {}
  }
}
