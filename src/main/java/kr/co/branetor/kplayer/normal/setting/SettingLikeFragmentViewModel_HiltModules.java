/*
 * Holds two nested modules for SettingLikeFragmentViewModel. KeyModule returns its fully qualified
 * class name as a String key, and BindsModule declares a binding from it to ViewModel.
 */
package kr.co.branetor.kplayer.normal.setting;

import androidx.lifecycle.ViewModel;

public final class SettingLikeFragmentViewModel_HiltModules {
  private SettingLikeFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.normal.setting.SettingLikeFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingLikeFragmentViewModel vm);
  }
}
