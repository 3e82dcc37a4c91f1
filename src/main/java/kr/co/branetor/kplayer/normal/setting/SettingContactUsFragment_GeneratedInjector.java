package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares the single method that injects members into SettingContactUsFragment.
 */
public interface SettingContactUsFragment_GeneratedInjector {
    void injectSettingContactUsFragment(SettingContactUsFragment settingContactUsFragment);
}
