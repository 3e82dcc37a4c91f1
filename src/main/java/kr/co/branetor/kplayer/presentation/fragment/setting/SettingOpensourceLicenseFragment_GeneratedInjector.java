/*
 * Declares the injection entry point through which a Hilt component supplies a
 * SettingOpensourceLicenseFragment's dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingOpensourceLicenseFragment_GeneratedInjector {
  void injectSettingOpensourceLicenseFragment(SettingOpensourceLicenseFragment settingOpensourceLicenseFragment);
}
