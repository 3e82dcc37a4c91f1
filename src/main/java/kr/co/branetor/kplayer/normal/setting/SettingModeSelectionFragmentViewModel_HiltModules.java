/*
 * Holds two nested modules for SettingModeSelectionFragmentViewModel. KeyModule returns its fully
 * qualified class name as a String key, and BindsModule declares a binding from it to ViewModel.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingModeSelectionFragmentViewModel_HiltModules {
  private SettingModeSelectionFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingModeSelectionFragmentViewModel vm);
  }
}
