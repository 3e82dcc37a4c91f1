/*
 * Declares a single method that injects dependencies into a KidsSettingAppDialogFragment instance.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

public interface KidsSettingAppDialogFragment_GeneratedInjector {
  void injectKidsSettingAppDialogFragment(KidsSettingAppDialogFragment kidsSettingAppDialogFragment);
}
