/*
 * Entry point through which the DI component injects an OnairScheduleDialogFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

public interface OnairScheduleDialogFragment_GeneratedInjector {
  void injectOnairScheduleDialogFragment(OnairScheduleDialogFragment _unused_);
}
