/*
 * Entry point through which the DI component injects a SettingAppExitReservationFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingAppExitReservationFragment_GeneratedInjector {
  void injectSettingAppExitReservationFragment(SettingAppExitReservationFragment _unused_);
}
