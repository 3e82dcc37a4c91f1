package kr.co.branetor.kplayer.kids.vod;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view model key string from the matching HiltModules KeyModule, passed through Preconditions.checkNotNullFromProvides.
 * The factory holds no state, so one shared instance serves every caller.
 */
public final class KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = KidsVodPlayerCallbackScreenViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class creates INSTANCE only when create() first touches it.
   */
  public static final class InstanceHolder {
    private static final KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
