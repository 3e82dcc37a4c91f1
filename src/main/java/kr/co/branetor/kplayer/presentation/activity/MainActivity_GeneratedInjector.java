package kr.co.branetor.kplayer.presentation.activity;

/**
 * Injection entry point for MainActivity; the DI component supplies the implementation.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
