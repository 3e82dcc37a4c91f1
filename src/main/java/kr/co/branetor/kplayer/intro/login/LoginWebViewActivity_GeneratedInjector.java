/*
 * Declares the single call that injects dependencies into a LoginWebViewActivity.
 */
package kr.co.branetor.kplayer.intro.login;

public interface LoginWebViewActivity_GeneratedInjector {
    void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity);
}
