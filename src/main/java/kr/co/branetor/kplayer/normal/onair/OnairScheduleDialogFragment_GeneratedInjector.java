/*
 * Declares the single method a dependency component implements to inject an
 * OnairScheduleDialogFragment.
 */
package kr.co.branetor.kplayer.normal.onair;

public interface OnairScheduleDialogFragment_GeneratedInjector {
  void injectOnairScheduleDialogFragment(
      OnairScheduleDialogFragment onairScheduleDialogFragment);
}
