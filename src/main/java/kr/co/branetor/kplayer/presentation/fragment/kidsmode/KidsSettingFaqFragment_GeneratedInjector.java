/*
 * Declares one method that injects dependencies into a KidsSettingFaqFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.kidsmode;

public interface KidsSettingFaqFragment_GeneratedInjector {
  void injectKidsSettingFaqFragment(KidsSettingFaqFragment kidsSettingFaqFragment);
}
