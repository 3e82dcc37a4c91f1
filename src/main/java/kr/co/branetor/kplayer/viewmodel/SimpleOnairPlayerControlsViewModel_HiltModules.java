/*
 * Holds two nested modules for SimpleOnairPlayerControlsViewModel: KeyModule returns the view
 * model's fully qualified class name as a key string, and BindsModule declares a binding from that
 * view model to ViewModel.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SimpleOnairPlayerControlsViewModel_HiltModules {
  private SimpleOnairPlayerControlsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SimpleOnairPlayerControlsViewModel vm);
  }
}
