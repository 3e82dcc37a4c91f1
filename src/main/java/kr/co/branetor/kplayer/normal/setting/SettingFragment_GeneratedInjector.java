/*
 * Declares the one method that fills a SettingFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
