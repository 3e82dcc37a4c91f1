/*
 * Declares the single method that injects dependencies into a
 * KidsSettingAppExitReservationDialogFragment, taking the fragment instance to fill.
 */
package kr.co.branetor.kplayer.kids.home;

public interface KidsSettingAppExitReservationDialogFragment_GeneratedInjector {
  void injectKidsSettingAppExitReservationDialogFragment(
      KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment);
}
