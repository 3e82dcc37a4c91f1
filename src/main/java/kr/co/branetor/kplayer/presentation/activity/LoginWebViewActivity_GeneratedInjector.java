package kr.co.branetor.kplayer.presentation.activity;

/**
 * Injection entry point for LoginWebViewActivity; the DI component supplies the implementation.
 */
public interface LoginWebViewActivity_GeneratedInjector {
  void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity);
}
