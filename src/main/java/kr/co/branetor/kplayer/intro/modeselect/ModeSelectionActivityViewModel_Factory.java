package kr.co.branetor.kplayer.intro.modeselect;

import com.google.firebase.analytics.FirebaseAnalytics;

import me.a_2;

/**
 * Builds ModeSelectionActivityViewModel from its FirebaseAnalytics provider.
 */
public final class ModeSelectionActivityViewModel_Factory implements a_2 {
    private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

    public ModeSelectionActivityViewModel_Factory(a_2<FirebaseAnalytics> provider) {
        this.firebaseAnalyticsProvider = provider;
    }

    public static ModeSelectionActivityViewModel_Factory create(a_2<FirebaseAnalytics> provider) {
        return new ModeSelectionActivityViewModel_Factory(provider);
    }

    public static ModeSelectionActivityViewModel newInstance(FirebaseAnalytics firebaseAnalytics) {
        return new ModeSelectionActivityViewModel(firebaseAnalytics);
    }

    @Override
    public ModeSelectionActivityViewModel get() {
        return newInstance(this.firebaseAnalyticsProvider.get());
    }
}
