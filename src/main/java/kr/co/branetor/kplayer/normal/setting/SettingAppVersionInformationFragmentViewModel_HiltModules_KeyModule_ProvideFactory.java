/*
 * Serves the lookup key of SettingAppVersionInformationFragmentViewModel through a Provider.
 * create hands back one shared factory, and get delegates to the static provide, which returns the
 * constant from KeyModule.
 */
package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;

public final class SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    /**
     * The shared factory is created when this holder is first touched, which happens on the first
     * create call.
     */
    public static final class InstanceHolder {
        private static final SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // The constant key goes through Preconditions.checkNotNullFromProvides before it is returned, and it is identical on every
        // call.
        String key = SettingAppVersionInformationFragmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * The instance entry point for the container. It returns exactly what the static provide
     * returns.
     */
    @Override
    public String get() {
        return provide();
    }
}
