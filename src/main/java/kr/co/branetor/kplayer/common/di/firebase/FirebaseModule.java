/*
 * Returns one FirebaseAnalytics object for the whole process, creating it on the first request
 * from the value d.b() returns and keeping it in the static a_2.a for later calls.
 */
package kr.co.branetor.kplayer.common.di.firebase;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import o9.d;

import s9.a_2;

public final class FirebaseModule {

    public final FirebaseAnalytics provideFirebaseAnalytics() {
        FirebaseAnalytics instance = a_2.a;
        // lazily create the shared analytics instance with double-checked locking
        if (a_2.a == null) {
            synchronized (a_2.b) {
                if (a_2.a == null) {
                    d app = d.b();
                    app.a();
                    a_2.a = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        FirebaseAnalytics analytics = a_2.a;
        // Throws if a_2.a is still null after the locked block, instead of handing null to
        // callers.
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }
}
