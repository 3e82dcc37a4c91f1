/*
 * Contract the activity component meets; inject casts the component to it to fill SplashActivity's
 * members.
 */
package kr.co.branetor.kplayer.intro.splash;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
