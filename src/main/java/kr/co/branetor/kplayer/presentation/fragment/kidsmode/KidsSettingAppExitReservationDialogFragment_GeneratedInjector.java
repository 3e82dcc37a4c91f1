/*
 * Declares one method that injects dependencies into the
 * KidsSettingAppExitReservationDialogFragment it is given.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

public interface KidsSettingAppExitReservationDialogFragment_GeneratedInjector {
  void injectKidsSettingAppExitReservationDialogFragment(
      KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment);
}
