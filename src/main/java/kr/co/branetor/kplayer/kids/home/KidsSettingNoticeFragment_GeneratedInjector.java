/*
 * Declares the single method that injects dependencies into a KidsSettingNoticeFragment.
 */
package kr.co.branetor.kplayer.kids.home;

public interface KidsSettingNoticeFragment_GeneratedInjector {
  void injectKidsSettingNoticeFragment(KidsSettingNoticeFragment kidsSettingNoticeFragment);
}
