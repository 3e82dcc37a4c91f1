/*
 * Declares the injection entry point through which a Hilt component supplies a
 * SettingNoticeFragment's dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingNoticeFragment_GeneratedInjector {
  void injectSettingNoticeFragment(SettingNoticeFragment settingNoticeFragment);
}
