package kr.co.branetor.kplayer.kids.vod;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the controls view model key from KeyModule, passed through Preconditions.checkNotNullFromProvides. It uses one lazily
 * created shared factory instance.
 */
public final class KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = KidsVodPlayerControlsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
