/*
 * Hands the splash activity's view-model plumbing to callers as a no-argument function, with the
 * constructor's type choosing the result: 0 the default factory, 1 the ViewModelStore, any other
 * value the default creation extras. Each call reads the activity anew.
 */
package app.event;

import kotlin.jvm.functions.Function0;

import kr.co.branetor.kplayer.ui.intro.splash.SplashActivity;

public final class SplashViewModelSource implements Function0 {

    public final int type;
    public final SplashActivity activity;

    public SplashViewModelSource(SplashActivity splashActivity, int type) {
        this.type = type;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
