/*
 * Declares the injection entry point Hilt uses for SettingTermsOfUseAndPolicyFragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting;

public interface SettingTermsOfUseAndPolicyFragment_GeneratedInjector {
  void injectSettingTermsOfUseAndPolicyFragment(
      SettingTermsOfUseAndPolicyFragment settingTermsOfUseAndPolicyFragment);
}
