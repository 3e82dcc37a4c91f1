/*
 * Entry point through which the DI component injects a SettingAppFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingAppFragment_GeneratedInjector {
  void injectSettingAppFragment(SettingAppFragment _unused_);
}
