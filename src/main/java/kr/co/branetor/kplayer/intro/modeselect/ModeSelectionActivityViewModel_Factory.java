/*
 * Builds a new ModeSelectionActivityViewModel on every get call, taking its FirebaseAnalytics from
 * the held provider each time.
 */
package kr.co.branetor.kplayer.intro.modeselect;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class ModeSelectionActivityViewModel_Factory implements Provider {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public ModeSelectionActivityViewModel_Factory(Provider<FirebaseAnalytics> provider) {
        this.firebaseAnalyticsProvider = provider;
    }

    public static ModeSelectionActivityViewModel_Factory create(Provider<FirebaseAnalytics> provider) {
        return new ModeSelectionActivityViewModel_Factory(provider);
    }

    /**
     * Builds the view model directly from an analytics instance, without going through the
     * provider.
     */
    public static ModeSelectionActivityViewModel newInstance(FirebaseAnalytics firebaseAnalytics) {
        return new ModeSelectionActivityViewModel(firebaseAnalytics);
    }

    @Override
    public ModeSelectionActivityViewModel get() {
        // The provider is asked on each call, so its scoping decides whether view models share one
        // analytics object.
        return newInstance(this.firebaseAnalyticsProvider.get());
    }
}
