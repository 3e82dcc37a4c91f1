package kr.co.branetor.kplayer.normal.setting;

/**
 * Declares how the component injects members into SettingAppVersionInformationFragment, through a
 * single method.
 */
public interface SettingAppVersionInformationFragment_GeneratedInjector {
    void injectSettingAppVersionInformationFragment(SettingAppVersionInformationFragment settingAppVersionInformationFragment);
}
