/*
 * Application entry point. Its constructor builds the component holder, and onCreate fills the
 * preferences and analytics fields once from that component. onCreate then logs to Crashlytics and
 * publishes this object through the static instance field. It also copies the device id into
 * PlaybackSession, stores a license key in shared preferences and launches a background task on
 * the IO dispatcher without waiting for it.
 */
package kr.co.branetor.kplayer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.player4.BackgroundTask;

import app.di.AppComponent;
import app.di.ApplicationInjector;

import app.prefs2.AppPreferences;

import app.session.Supplier;

import app.playback.PlaybackSession;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dispatchers.IoDispatcher;

import app.inject.f_2;

import oh.CoroutineLauncher;

import t4.AuthFactory;

public final class KBSPlusApplication extends Application implements Supplier {
    /**
     * Null until onCreate has run.
     */
    public static KBSPlusApplication instance;

    public AppPreferences config;
    public final f_2 componentHolder;
    public static String defaultText = "";

    public FirebaseAnalytics analytics;
    public boolean initialized = false;
    public static boolean debugMode = false;
    public static boolean enabled = true;

    public KBSPlusApplication() {
        // The auth factory gets a reference to this application before onCreate has run.
        this.componentHolder = new f_2(new AuthFactory(this));
    }

    /**
     * Idempotent for the injected fields, but super.onCreate runs on every call, including
     * repeated ones.
     */
    public final void initDependencies() {
        if (this.initialized) {
            super.onCreate();
            return;
        }
        this.initialized = true;

        // Both providers come from the same component that e() exposes to Supplier callers.
        AppComponent component = (AppComponent) ((ApplicationInjector) componentHolder.e());
        this.config = (AppPreferences) component.provider0.get();
        this.analytics = (FirebaseAnalytics) component.provider1.get();
        super.onCreate();
    }

    @Override
    public final Object e() {
        return componentHolder.e();
    }

    @Override // android.app.Application
    public final void onCreate() {
        initDependencies();
        // Crashlytics is looked up from the default FirebaseApp, and a missing component stops
        // startup with this NullPointerException.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("onCreate");

        instance = this;

        // Intrinsics makes a null android id fail here rather than later in playback code.
        String id = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
        PlaybackSession.deviceId = id;

        Context ctx = getApplicationContext();
        String licenseKey = "YOUR_JW_PLAYER_LICENSE_KEY";
        // The preference file is only written when the key is non-empty.
        if (!TextUtils.isEmpty(licenseKey)) {
            ctx.getSharedPreferences("jw-prefs", 0)
                    .edit()
                    .putString("jw-license", licenseKey)
                    .apply();
        }

        // Fire-and-forget: onCreate returns without waiting for BackgroundTask.
        CoroutineLauncher.m(
                CoroutineLauncher.a(IoDispatcher.d),
                null,
                new BackgroundTask(this, null, 2),
                3);
    }
}
