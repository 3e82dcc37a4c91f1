/*
 * Fills the two injected fields of KBSPlusApplication: injectMembers takes one value from each
 * provider and writes it through the static setters. Preferences are assigned first, then
 * analytics, and each provider's get() runs once per injectMembers call, so whether repeat calls
 * share an instance depends on the provider's scoping.
 */
package kr.co.branetor.kplayer;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KBSPlusApplication_MembersInjector implements MembersInjector<KBSPlusApplication> {
  private final javax.inject.Provider<KSharedPreferences> mPrefsProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public KBSPlusApplication_MembersInjector(javax.inject.Provider<KSharedPreferences> mPrefsProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(KBSPlusApplication instance) {
    // Calling get() here rather than in the constructor delays creating the values until the
    // application is actually injected.
    injectMPrefs(instance, mPrefsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static MembersInjector<KBSPlusApplication> create(
      javax.inject.Provider<KSharedPreferences> mPrefsProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new KBSPlusApplication_MembersInjector(mPrefsProvider, firebaseAnalyticsProvider);
  }

  // Static so the component can assign the field directly without building an injector; the field
  // must be non-private for this to compile.
  public static void injectFirebaseAnalytics(KBSPlusApplication instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectMPrefs(KBSPlusApplication instance, KSharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
