/*
 * Holds the key string and the ViewModel binding for HomeFragmentKidsModeViewModel.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeFragmentKidsModeViewModel_HiltModules {
  private HomeFragmentKidsModeViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // Matches the view model's fully qualified class name and has to be changed with it if the
      // class is moved or renamed.
      return "kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(HomeFragmentKidsModeViewModel vm);
  }
}
