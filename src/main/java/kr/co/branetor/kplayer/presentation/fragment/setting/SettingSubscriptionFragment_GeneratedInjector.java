/*
 * Declares the injection entry point through which a Hilt component supplies a
 * SettingSubscriptionFragment's dependencies.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingSubscriptionFragment_GeneratedInjector {
  void injectSettingSubscriptionFragment(SettingSubscriptionFragment settingSubscriptionFragment);
}
