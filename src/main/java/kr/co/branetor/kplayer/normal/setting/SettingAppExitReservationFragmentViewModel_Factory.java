/*
 * Supplies SettingAppExitReservationFragmentViewModel instances. create always returns one shared
 * factory, and each get builds a new ViewModel that needs no dependencies.
 */
package kr.co.branetor.kplayer.normal.setting;

public final class SettingAppExitReservationFragmentViewModel_Factory implements javax.inject.Provider {

    /**
     * The holder class is loaded only when create is first called, so the shared instance is built
     * lazily.
     */
    public static final class InstanceHolder {
        private static final SettingAppExitReservationFragmentViewModel_Factory INSTANCE = new SettingAppExitReservationFragmentViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static SettingAppExitReservationFragmentViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SettingAppExitReservationFragmentViewModel newInstance() {
        return new SettingAppExitReservationFragmentViewModel();
    }

    @Override
    public SettingAppExitReservationFragmentViewModel get() {
        return newInstance();
    }
}
