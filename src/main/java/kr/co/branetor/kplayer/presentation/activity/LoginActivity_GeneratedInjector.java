package kr.co.branetor.kplayer.presentation.activity;

/**
 * Injection entry point for LoginActivity; the DI component supplies the implementation.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
