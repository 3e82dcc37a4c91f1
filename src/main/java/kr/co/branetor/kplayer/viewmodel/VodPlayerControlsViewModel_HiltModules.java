/*
 * Holds two nested helpers for VodPlayerControlsViewModel. BindsModule declares an abstract method
 * exposing the view model as a ViewModel, and KeyModule returns its fully qualified class name as
 * a key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VodPlayerControlsViewModel_HiltModules {
  private VodPlayerControlsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VodPlayerControlsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel";
    }
  }
}
