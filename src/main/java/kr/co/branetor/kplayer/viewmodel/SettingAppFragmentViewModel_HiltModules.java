/*
 * Pairs the Hilt modules for SettingAppFragmentViewModel: a ViewModel binding and a provider of
 * its key string.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingAppFragmentViewModel_HiltModules {
  private SettingAppFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingAppFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Spelled as the view model's fully qualified class name and kept in step by hand.
      return "kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel";
    }
  }
}
