/*
 * Entry point through which the DI component injects a SettingModeSelectionFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingModeSelectionFragment_GeneratedInjector {
  void injectSettingModeSelectionFragment(SettingModeSelectionFragment _unused_);
}
