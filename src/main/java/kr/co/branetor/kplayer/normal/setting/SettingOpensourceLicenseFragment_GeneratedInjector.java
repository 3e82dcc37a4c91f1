/*
 * Declares the one method that fills the injected members of a SettingOpensourceLicenseFragment.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정 > 오픈소스라이센스
public interface SettingOpensourceLicenseFragment_GeneratedInjector {
  void injectSettingOpensourceLicenseFragment(
      SettingOpensourceLicenseFragment settingOpensourceLicenseFragment);
}
