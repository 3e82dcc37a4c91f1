package kr.co.branetor.kplayer.presentation.fragment.setting;

/**
 * Declares the hook that injects dependencies into a SettingEventWebViewFragment.
 */
public interface SettingEventWebViewFragment_GeneratedInjector {
  void injectSettingEventWebViewFragment(SettingEventWebViewFragment _unused_);
}
