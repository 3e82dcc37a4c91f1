package kr.co.branetor.kplayer.di.audiomanager;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerModule {
  /**
   * The system audio service of the application context (the players' volume and focus).
   */
  public final AudioManager provideAudioManager(Context context) {
    return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }
}
