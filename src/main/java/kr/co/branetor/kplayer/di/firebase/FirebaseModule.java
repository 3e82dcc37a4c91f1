/*
 * Lazily creates one FirebaseAnalytics from the default FirebaseApp's application context and
 * returns that same object on every later call.
 */
package kr.co.branetor.kplayer.di.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

public final class FirebaseModule {
  /**
   * volatile, so a thread that skips the lock still sees a fully published instance.
   */
  private static volatile FirebaseAnalytics instance;

  private static final Object LOCK = new Object();

  public final FirebaseAnalytics provideFirebaseAnalytics() {
    // Lazily create the shared analytics instance with double-checked locking.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          // Throws IllegalStateException if the default FirebaseApp is not initialized yet,
          // leaving instance null so a later call tries again.
          FirebaseApp app = FirebaseApp.getInstance();
          instance = FirebaseAnalytics.getInstance(app.getApplicationContext());
        }
      }
    }
    return instance;
  }
}
