package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares the single method that injects members into SettingEventWebViewFragment.
 */
public interface SettingEventWebViewFragment_GeneratedInjector {
    void injectSettingEventWebViewFragment(SettingEventWebViewFragment settingEventWebViewFragment);
}
