package kr.co.branetor.kplayer.viewmodel;

import android.annotation.SuppressLint;
import android.os.Bundle;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

import params.EventParams;

public final class SettingModeSelectionFragmentViewModel extends BaseViewModel {
    private final FirebaseAnalytics firebaseAnalytics;
    private final KSharedPreferences sharedPreferences;

    public SettingModeSelectionFragmentViewModel(KSharedPreferences kSharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        NullChecks.checkParameterNotNull(kSharedPreferences, "sharedPreferences");
        NullChecks.checkParameterNotNull(firebaseAnalytics, "firebaseAnalytics");
        this.sharedPreferences = kSharedPreferences;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void logEvent(String eventName) {
        // A null event name fails here, before any analytics call is made.
        NullChecks.checkParameterNotNull(eventName, "eventName");
        Bundle params = (Bundle) new EventParams(2).bundle;
        // Hands the event straight to the analytics client behind FirebaseAnalytics
        s1_2 client = this.firebaseAnalytics.a;
        client.f(new n2_2(client, null, eventName, params, false));
    }

    /**
     * commit() writes synchronously and blocks until the value is stored, unlike apply(). The lint
     * suppression covers that choice, and the boolean result is ignored.
     */
    @SuppressLint({"ApplySharedPref"})
    public final void setSpModeSync(String value) {
        NullChecks.checkParameterNotNull(value, "value");
        this.sharedPreferences.edit().putString("sp_mode_selection", value).commit();
    }

    public final String getSpMode() {
        // Returns an empty string when no mode has been stored. checkNotNull guards getString's
        // nullable return type.
        String string = this.sharedPreferences.getString("sp_mode_selection", "");
        NullChecks.checkNotNull(string);
        return string;
    }
}
