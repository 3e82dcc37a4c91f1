/*
 * Exposes the OnairScheduleViewModel key string as an injectable provider, backed by one lazily
 * created factory instance.
 */
package kr.co.branetor.kplayer.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = OnairScheduleViewModel_HiltModules.KeyModule.provide();
    // Throws if the module ever returns null, instead of passing null on to injection.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when create first reaches getInstance, with JVM class initialization making that
     * creation happen once.
     */
    private static final OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
