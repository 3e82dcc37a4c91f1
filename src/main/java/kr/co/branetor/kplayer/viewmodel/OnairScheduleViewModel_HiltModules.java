/*
 * Holds the Hilt module pair for OnairScheduleViewModel: one binds it as a ViewModel, the other
 * supplies its key string.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OnairScheduleViewModel_HiltModules {
  private OnairScheduleViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnairScheduleViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Equals the view model's fully qualified class name; renaming or moving the class leaves
      // this string behind.
      return "kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel";
    }
  }
}
