package kr.co.branetor.kplayer.di.audiomanager;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.gms.internal.cast.w0_2;

import gg.a_2;

/**
 * Keeps the module object because provideAudioManager is an instance method on it. The API modules
 * are instead reached through INSTANCE.
 */
public final class AudioManagerModule_ProvideAudioManagerFactory implements a_2 {
  private final AudioManagerModule module;

  private final a_2<Context> contextProvider;

  public AudioManagerModule_ProvideAudioManagerFactory(AudioManagerModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // Context is read from its provider on every call, and nothing is cached here.
    return provideAudioManager(module, contextProvider.get());
  }

  public static AudioManagerModule_ProvideAudioManagerFactory create(AudioManagerModule module,
      a_2<Context> contextProvider) {
    return new AudioManagerModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already have both arguments. The manager passes through w0_2.i
   * before it is returned.
   */
  public static AudioManager provideAudioManager(AudioManagerModule instance, Context context) {
    AudioManager manager = instance.provideAudioManager(context);
    w0_2.i(manager);
    return manager;
  }
}
