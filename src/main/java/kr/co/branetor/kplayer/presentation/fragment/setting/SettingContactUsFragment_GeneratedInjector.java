/*
 * Entry point through which the DI component injects a SettingContactUsFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingContactUsFragment_GeneratedInjector {
  void injectSettingContactUsFragment(SettingContactUsFragment _unused_);
}
