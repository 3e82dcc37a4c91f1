/*
 * Holds two nested helpers for VodPlayerCallbackScreenViewModel. BindsModule declares an abstract
 * method that exposes the view model as a ViewModel. KeyModule returns the view model's fully
 * qualified class name as a string key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VodPlayerCallbackScreenViewModel_HiltModules {
  private VodPlayerCallbackScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VodPlayerCallbackScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel";
    }
  }
}
