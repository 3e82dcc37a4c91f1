/*
 * Exposes the login web view model's key string from KeyModule as a Provider, shared through one
 * lazily created instance.
 */
package kr.co.branetor.kplayer.intro.login;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    /**
     * Always returns the single instance, built when InstanceHolder is first initialized.
     */
    public static LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = LoginWebViewActivityViewModel_HiltModules.KeyModule.provide();
        // Throws if the key is ever null, so get and provide never return null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
