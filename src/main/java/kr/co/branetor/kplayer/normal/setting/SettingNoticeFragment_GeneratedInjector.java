/*
 * Declares the one method that fills a SettingNoticeFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정 > 공지사항
public interface SettingNoticeFragment_GeneratedInjector {
  void injectSettingNoticeFragment(SettingNoticeFragment settingNoticeFragment);
}
