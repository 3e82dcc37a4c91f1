package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares the single entry point that injects members into SettingAppFragment.
 */
public interface SettingAppFragment_GeneratedInjector {
    void injectSettingAppFragment(SettingAppFragment settingAppFragment);
}
