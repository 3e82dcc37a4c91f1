/*
 * Entry point through which the DI component injects a SettingAppVersionInformationFragment
 * instance.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingAppVersionInformationFragment_GeneratedInjector {
  void injectSettingAppVersionInformationFragment(SettingAppVersionInformationFragment _unused_);
}
