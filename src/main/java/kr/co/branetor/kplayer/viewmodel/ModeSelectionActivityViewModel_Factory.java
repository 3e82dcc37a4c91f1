/*
 * Builds ModeSelectionActivityViewModel instances. Each get() takes a value from the preferences
 * provider and one from the analytics provider, in the constructor's order, and passes them to
 * newInstance, which calls the view model constructor. create() wraps the two providers in a new
 * factory.
 */
package kr.co.branetor.kplayer.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class ModeSelectionActivityViewModel_Factory implements Provider {
  private final Provider<KSharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ModeSelectionActivityViewModel_Factory(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ModeSelectionActivityViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model.
    return newInstance(sharedPreferencesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ModeSelectionActivityViewModel_Factory create(
      Provider<KSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ModeSelectionActivityViewModel_Factory(sharedPreferencesProvider, firebaseAnalyticsProvider);
  }

  public static ModeSelectionActivityViewModel newInstance(KSharedPreferences sharedPreferences,
      FirebaseAnalytics firebaseAnalytics) {
    return new ModeSelectionActivityViewModel(sharedPreferences, firebaseAnalytics);
  }
}
