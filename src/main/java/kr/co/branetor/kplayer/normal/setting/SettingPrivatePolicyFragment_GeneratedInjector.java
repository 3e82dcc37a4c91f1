/*
 * Declares the one method that fills a SettingPrivatePolicyFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정 > 개인정보처리방침
public interface SettingPrivatePolicyFragment_GeneratedInjector {
  void injectSettingPrivatePolicyFragment(
      SettingPrivatePolicyFragment settingPrivatePolicyFragment);
}
