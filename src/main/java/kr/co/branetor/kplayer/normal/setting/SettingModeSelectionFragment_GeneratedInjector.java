/*
 * Declares the one method that fills a SettingModeSelectionFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정 > 모드전환
public interface SettingModeSelectionFragment_GeneratedInjector {
  void injectSettingModeSelectionFragment(SettingModeSelectionFragment settingModeSelectionFragment);
}
