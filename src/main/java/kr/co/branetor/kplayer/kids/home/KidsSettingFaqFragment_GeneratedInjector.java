/*
 * Declares the single method that injects dependencies into a KidsSettingFaqFragment.
 */
package kr.co.branetor.kplayer.kids.home;

public interface KidsSettingFaqFragment_GeneratedInjector {
  void injectKidsSettingFaqFragment(KidsSettingFaqFragment kidsSettingFaqFragment);
}
