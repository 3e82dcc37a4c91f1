/*
 * Declares the single call that injects dependencies into a LoginActivity.
 */
package kr.co.branetor.kplayer.intro.login;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
