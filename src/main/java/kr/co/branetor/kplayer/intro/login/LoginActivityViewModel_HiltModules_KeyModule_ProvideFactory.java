/*
 * Exposes the login view model's key string from KeyModule as a Provider, shared through one
 * lazily created instance.
 */
package kr.co.branetor.kplayer.intro.login;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    /**
     * Always returns the same instance, created when InstanceHolder is first initialized.
     */
    public static LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = LoginActivityViewModel_HiltModules.KeyModule.provide();
        // Throws if the key is ever null, so get and provide never return null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
