/*
 * Fills KBSPlusApplication's mPrefs and firebaseAnalytics fields from two providers.
 * injectMembers() takes a value from each provider and passes it to the static setters, which
 * write the fields directly.
 */
package kr.co.branetor.kplayer.common;

import com.google.firebase.analytics.FirebaseAnalytics;

import injection.MembersInjector;

import kr.co.branetor.kplayer.common.di.sharedpreference.KSharedPreferences;

import provider.Provider;

public final class KBSPlusApplication_MembersInjector implements MembersInjector<KBSPlusApplication> {
  private final Provider<KSharedPreferences> mPrefsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public KBSPlusApplication_MembersInjector(Provider<KSharedPreferences> mPrefsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<KBSPlusApplication> create(
      Provider<KSharedPreferences> mPrefsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new KBSPlusApplication_MembersInjector(mPrefsProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(KBSPlusApplication instance) {
    // Each injection calls get() on both providers, prefs first and then analytics; whether that
    // yields a new object depends on the provider.
    injectMPrefs(instance, mPrefsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Static so a caller that already has a value can set the field without a provider; this needs
   * the field to be reachable from this package.
   */
  public static void injectMPrefs(KBSPlusApplication instance, KSharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectFirebaseAnalytics(KBSPlusApplication instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
