/*
 * Declares the single method that injects dependencies into a KidsSettingAppDialogFragment.
 */
package kr.co.branetor.kplayer.kids.home;

public interface KidsSettingAppDialogFragment_GeneratedInjector {
  void injectKidsSettingAppDialogFragment(KidsSettingAppDialogFragment kidsSettingAppDialogFragment);
}
