/*
 * Exposes the string key of SettingAppExitReservationFragmentViewModel as a Provider. create
 * returns one shared instance, and both get and the static provide return the constant from
 * KeyModule.
 */
package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;

public final class SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    /**
     * This nested holder defers building the shared factory until create is first called.
     */
    public static final class InstanceHolder {
        private static final SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // The key is passed through Preconditions.checkNotNullFromProvides before being returned, and every call yields the same
        // string.
        String key = SettingAppExitReservationFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * The instance path used by the container. It adds nothing beyond the static provide.
     */
    @Override
    public String get() {
        return provide();
    }
}
