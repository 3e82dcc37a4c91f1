/*
 * Entry point through which the DI component injects a SettingFaqFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingFaqFragment_GeneratedInjector {
  void injectSettingFaqFragment(SettingFaqFragment _unused_);
}
