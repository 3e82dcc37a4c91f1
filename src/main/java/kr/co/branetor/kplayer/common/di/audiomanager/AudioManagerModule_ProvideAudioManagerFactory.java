/*
 * Supplies an AudioManager to Dagger-built graphs by calling AudioManagerModule with a Context
 * that another Provider supplies at each call. The static helper makes the module call and runs
 * the null check, so generated code can invoke it without a factory instance.
 */
package kr.co.branetor.kplayer.common.di.audiomanager;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioManagerModule_ProvideAudioManagerFactory implements Provider {
    private final AudioManagerModule module;
    private final Provider<Context> contextProvider;

    public AudioManagerModule_ProvideAudioManagerFactory(AudioManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioManager get() {
        // The Context is fetched anew on every get(), and nothing is cached here, so each call
        // goes back to the module.
        return provideAudioManager(module, contextProvider.get());
    }

    public static AudioManagerModule_ProvideAudioManagerFactory create(AudioManagerModule module, Provider<Context> context) {
        return new AudioManagerModule_ProvideAudioManagerFactory(module, context);
    }

    public static AudioManager provideAudioManager(AudioManagerModule instance, Context context) {
        AudioManager audioManager = instance.provideAudioManager(context);
        Preconditions.checkNotNullFromProvides(audioManager);
        return audioManager;
    }
}
