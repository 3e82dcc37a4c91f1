/*
 * Entry point through which the DI component injects a SettingFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment _unused_);
}
