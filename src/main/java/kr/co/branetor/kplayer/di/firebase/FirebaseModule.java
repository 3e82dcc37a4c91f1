package kr.co.branetor.kplayer.di.firebase;

import ca.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import w9.e;

public final class FirebaseModule {
  public final FirebaseAnalytics provideFirebaseAnalytics() {
    // Lazily create the shared analytics instance with double-checked locking.
    if (a_2.a == null) {
      synchronized (a_2.b) {
        // Checked again under the lock so that two threads which both saw null still create only
        // one instance.
        if (a_2.a == null) {
          e app = e.c();
          // Called on the app before its a field is read on the next line.
          app.a();
          a_2.a = FirebaseAnalytics.getInstance(app.a);
        }
      }
    }
    return a_2.a;
  }
}
