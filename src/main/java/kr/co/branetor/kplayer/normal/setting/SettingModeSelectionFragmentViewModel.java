/*
 * Keeps the FirebaseAnalytics instance passed to its constructor in a public final field; it has
 * no other state or behaviour.
 */
package kr.co.branetor.kplayer.normal.setting;

import base.BaseViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingModeSelectionFragmentViewModel extends BaseViewModel {

    public final FirebaseAnalytics firebaseAnalytics;

    public SettingModeSelectionFragmentViewModel(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
