/*
 * Builds an AudioManager by handing the Context from contextProvider to the held
 * AudioManagerModule, then rejecting a null result. Nothing is cached: each get() reads the
 * context provider again and asks the module again, so two calls give whatever two module calls
 * give.
 */
package kr.co.branetor.kplayer.di.audiomanager;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioManagerModule_ProvideAudioManagerFactory implements Provider {
  private final AudioManagerModule module;

  private final Provider<Context> contextProvider;

  public AudioManagerModule_ProvideAudioManagerFactory(AudioManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // The Context is fetched at call time, not at construction, so the provider is consulted once
    // per get().
    return provideAudioManager(module, contextProvider.get());
  }

  public static AudioManagerModule_ProvideAudioManagerFactory create(AudioManagerModule module,
      Provider<Context> contextProvider) {
    return new AudioManagerModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already have both arguments. The manager passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static AudioManager provideAudioManager(AudioManagerModule instance, Context context) {
    AudioManager manager = instance.provideAudioManager(context);
    // A null from the module throws NullPointerException here instead of reaching the class being
    // injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
