package kr.co.branetor.kplayer.common.di.firebase;

import dagger.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

/**
 * The module already assigns Provider.a only once. This factory adds no caching of its own and calls
 * the module on every get().
 */
public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Provider {

    private final FirebaseModule module;

    public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(module);
    }

    public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module) {
        return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance) {
        FirebaseAnalytics firebaseAnalytics = instance.provideFirebaseAnalytics();
        Preconditions.checkNotNullFromProvides(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
