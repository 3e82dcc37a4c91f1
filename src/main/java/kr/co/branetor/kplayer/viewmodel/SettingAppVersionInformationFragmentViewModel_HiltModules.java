/*
 * Holds the Hilt modules for SettingAppVersionInformationFragmentViewModel: one binds it as a
 * ViewModel, the other returns its key string.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingAppVersionInformationFragmentViewModel_HiltModules {
  private SettingAppVersionInformationFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingAppVersionInformationFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Same as the view model's fully qualified class name and must track any rename or move.
      return "kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel";
    }
  }
}
