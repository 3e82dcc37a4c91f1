/*
 * Holds two nested helpers for HomeFragmentViewModel: an abstract binds method that exposes it as
 * a ViewModel, and a key equal to its fully qualified class name.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeFragmentViewModel_HiltModules {
  private HomeFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel";
    }
  }
}
