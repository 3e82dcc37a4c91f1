/*
 * Builds SettingModeSelectionFragmentViewModel from providers of KSharedPreferences and
 * FirebaseAnalytics. The constructor and create() only store the providers. get() resolves both on
 * each call and passes them to newInstance(), so each call yields a new ViewModel, while sharing
 * of the two dependencies is up to their providers.
 */
package kr.co.branetor.kplayer.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class SettingModeSelectionFragmentViewModel_Factory implements Provider {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<KSharedPreferences> sharedPreferencesProvider;

    public SettingModeSelectionFragmentViewModel_Factory(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static SettingModeSelectionFragmentViewModel_Factory create(Provider<KSharedPreferences> sharedPreferencesProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new SettingModeSelectionFragmentViewModel_Factory(sharedPreferencesProvider, firebaseAnalyticsProvider);
    }

    /**
     * Passes straight to the constructor, which rejects a null for either argument with
     * NullPointerException.
     */
    public static SettingModeSelectionFragmentViewModel newInstance(KSharedPreferences kSharedPreferences, FirebaseAnalytics firebaseAnalytics) {
        return new SettingModeSelectionFragmentViewModel(kSharedPreferences, firebaseAnalytics);
    }

    @Override // inject.Provider
    public SettingModeSelectionFragmentViewModel get() {
        // Preferences are resolved before analytics, matching constructor order.
        return newInstance(this.sharedPreferencesProvider.get(), this.firebaseAnalyticsProvider.get());
    }
}
