/*
 * Declares the one method that fills a SettingLikeFragment's injected members.
 */
package kr.co.branetor.kplayer.normal.setting;

// 설정 > 찜한 다시보기
public interface SettingLikeFragment_GeneratedInjector {
  void injectSettingLikeFragment(SettingLikeFragment settingLikeFragment);
}
