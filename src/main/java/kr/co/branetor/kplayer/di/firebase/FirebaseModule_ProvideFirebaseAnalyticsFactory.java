/*
 * Supplies FirebaseAnalytics through the held FirebaseModule with a null check. The factory caches
 * nothing itself; sharing comes from FirebaseModule's static field, so after the first successful
 * call every factory and every module object yields the same analytics object.
 */
package kr.co.branetor.kplayer.di.firebase;

import dagger.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Provider {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /**
   * Static path for callers that already hold a module. The analytics instance passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics();
    // Once the module's static field is set it returns that object, so this check matters only for
    // a null from the first creation.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
