/*
 * Sends a message to the Crashlytics log of the default Firebase app.
 */
package app.playback;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsLogger {
    public static void logMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.log(msg);
            return;
        }
        // When the Crashlytics component is not registered, the message is not logged and a
        // NullPointerException is thrown instead.
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
