/*
 * Holds the Hilt modules for RennoTroFragmentViewModel: an abstract binding of it to ViewModel,
 * and a key module returning the class's fully qualified name as its key.
 */
package kr.co.branetor.kplayer.simple.home;

import androidx.lifecycle.ViewModel;

public final class RennoTroFragmentViewModel_HiltModules {
  private RennoTroFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RennoTroFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.simple.home.RennoTroFragmentViewModel";
    }
  }
}
