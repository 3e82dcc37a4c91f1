package app.playback;

import components.ComponentContainer;

import runtime.Intrinsics;

import crashlytics.CrashlyticsComponent;

public final class CrashlyticsLogger {
    /**
     * Throws NullPointerException when the Crashlytics component is not registered, rather than
     * dropping the message.
     */
    public static void logMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        CrashlyticsComponent firebaseCrashlytics = (CrashlyticsComponent) ComponentContainer.getInstance().get(CrashlyticsComponent.class);
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.coreComponent.log(msg);
            return;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
