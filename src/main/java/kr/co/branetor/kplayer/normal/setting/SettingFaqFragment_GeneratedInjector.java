package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares the single method the component uses to inject members into SettingFaqFragment.
 */
public interface SettingFaqFragment_GeneratedInjector {
    void injectSettingFaqFragment(SettingFaqFragment settingFaqFragment);
}
