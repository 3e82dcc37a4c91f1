package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares the method through which the component injects members into
 * SettingCustomerServiceCenterFragment.
 */
public interface SettingCustomerServiceCenterFragment_GeneratedInjector {
    void injectSettingCustomerServiceCenterFragment(SettingCustomerServiceCenterFragment settingCustomerServiceCenterFragment);
}
