/*
 * Provides KSharedPreferences: each get() takes a Context from contextProvider, asks
 * SharedPreferencesModule for a preferences object built on it and rejects null. The factory keeps
 * no instance, and the module creates a new wrapper on each call.
 */
package kr.co.branetor.kplayer.di.sharedpreference;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferenceFactory implements Provider<KSharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferenceFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KSharedPreferences get() {
    // The Context is fetched on each call rather than stored at construction.
    return provideSharedPreference(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferenceFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  public static KSharedPreferences provideSharedPreference(SharedPreferencesModule instance,
      Context context) {
    KSharedPreferences preferences = instance.provideSharedPreference(context);
    // A null from the module ends in a NullPointerException.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
