/*
 * Provider of the view model's key string: get() and the static provide() both return
 * KeyModule.provide() after a non-null check, and create() hands out one shared instance.
 */
package kr.co.branetor.kplayer.normal.onair;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = OnairScheduleViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating the single instance until create() first loads it.
     */
    private static final OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
