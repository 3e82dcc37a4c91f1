/*
 * Stores the mode-selection choice in KSharedPreferences under "sp_mode_selection" and forwards
 * analytics events to FirebaseAnalytics. setSpModeSync() writes the value and getSpMode() reads it
 * back, so the two must keep the same key.
 */
package kr.co.branetor.kplayer.viewmodel;

import android.annotation.SuppressLint;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;


public final class SettingModeSelectionFragmentViewModel extends BaseViewModel {
    private final FirebaseAnalytics firebaseAnalytics;
    private final KSharedPreferences sharedPreferences;

    /**
     * Both dependencies are checked up front; a null throws NullPointerException here rather than
     * on first use.
     */
    public SettingModeSelectionFragmentViewModel(KSharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.sharedPreferences = sharedPreferences;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void logEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Bundle params = new Bundle(2);
        // Hands the event straight to the analytics client behind FirebaseAnalytics
        this.firebaseAnalytics.logEvent(eventName, params);
    }

    @SuppressLint({"ApplySharedPref"})
    public final void setSpModeSync(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // commit() finishes the write before the method returns, unlike apply(), which is why the
        // ApplySharedPref lint warning is suppressed.
        this.sharedPreferences.edit().putString("sp_mode_selection", value).commit();
    }

    public final String getSpMode() {
        String string = this.sharedPreferences.getString("sp_mode_selection", "");
        // A null from getString fails here with NullPointerException, so callers always receive a
        // non-null string; the empty default is what is requested for an unset key.
        Intrinsics.checkNotNull(string);
        return string;
    }
}
