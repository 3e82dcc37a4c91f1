/*
 * Declares the single method through which the component injects members into
 * SettingAppExitReservationFragment.
 */
package kr.co.branetor.kplayer.normal.setting;

public interface SettingAppExitReservationFragment_GeneratedInjector {
    void injectSettingAppExitReservationFragment(SettingAppExitReservationFragment settingAppExitReservationFragment);
}
