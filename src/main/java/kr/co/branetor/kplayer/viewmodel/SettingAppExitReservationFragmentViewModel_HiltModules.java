/*
 * Groups the Hilt modules for SettingAppExitReservationFragmentViewModel: one binds it as a
 * ViewModel, the other returns its key string.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SettingAppExitReservationFragmentViewModel_HiltModules {
  private SettingAppExitReservationFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingAppExitReservationFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Matches the view model's fully qualified class name and must follow any rename or move.
      return "kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel";
    }
  }
}
