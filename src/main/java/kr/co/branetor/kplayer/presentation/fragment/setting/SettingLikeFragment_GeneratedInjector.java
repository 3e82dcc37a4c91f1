/*
 * Entry point through which the DI component injects a SettingLikeFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingLikeFragment_GeneratedInjector {
  void injectSettingLikeFragment(SettingLikeFragment _unused_);
}
