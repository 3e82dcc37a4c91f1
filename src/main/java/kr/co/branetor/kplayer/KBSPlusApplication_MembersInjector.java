package kr.co.branetor.kplayer;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

import vf.a_2;

/**
 * Injects the two fields of the application class. Each call to injectMembers reads both providers
 * again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KBSPlusApplication_MembersInjector implements a_2<KBSPlusApplication> {
  private final gg.a_2<KSharedPreferences> mPrefsProvider;

  private final gg.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public KBSPlusApplication_MembersInjector(gg.a_2<KSharedPreferences> mPrefsProvider,
      gg.a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(KBSPlusApplication instance) {
    // The preferences field is assigned before the analytics field. Either get() failing leaves
    // the later field unset.
    injectMPrefs(instance, mPrefsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static a_2<KBSPlusApplication> create(
      gg.a_2<KSharedPreferences> mPrefsProvider,
      gg.a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new KBSPlusApplication_MembersInjector(mPrefsProvider, firebaseAnalyticsProvider);
  }

  // Assigns the field directly, so the field must stay visible to this class in the same package.
  public static void injectFirebaseAnalytics(KBSPlusApplication instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectMPrefs(KBSPlusApplication instance, KSharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
