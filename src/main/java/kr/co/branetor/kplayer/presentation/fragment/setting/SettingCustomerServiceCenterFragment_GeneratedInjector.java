/*
 * Entry point through which the DI component injects a SettingCustomerServiceCenterFragment
 * instance.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingCustomerServiceCenterFragment_GeneratedInjector {
  void injectSettingCustomerServiceCenterFragment(SettingCustomerServiceCenterFragment _unused_);
}
