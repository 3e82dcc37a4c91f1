/*
 * Injection entry that fills the fields of a SplashActivity instance.
 */
package kr.co.branetor.kplayer.presentation.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
