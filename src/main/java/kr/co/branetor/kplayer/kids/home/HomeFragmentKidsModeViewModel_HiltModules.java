/*
 * Holds two nested modules for HomeFragmentKidsModeViewModel. An abstract binds method types the
 * view model as a ViewModel, and a key method returns its fully qualified class name as a string.
 */
package kr.co.branetor.kplayer.kids.home;

import androidx.lifecycle.ViewModel;

public final class HomeFragmentKidsModeViewModel_HiltModules {
  private HomeFragmentKidsModeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeFragmentKidsModeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.kids.home.HomeFragmentKidsModeViewModel";
    }
  }
}
