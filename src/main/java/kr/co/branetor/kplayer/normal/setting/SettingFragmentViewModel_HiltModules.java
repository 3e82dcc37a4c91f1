/*
 * Holds two nested modules for SettingFragmentViewModel. KeyModule returns the ViewModel's fully
 * qualified class name as a String key, and BindsModule declares a binding from it to ViewModel.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingFragmentViewModel_HiltModules {
  private SettingFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.normal.setting.SettingFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingFragmentViewModel vm);
  }
}
