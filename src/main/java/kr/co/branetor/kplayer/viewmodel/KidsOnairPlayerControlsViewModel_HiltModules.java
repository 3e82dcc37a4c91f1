/*
 * Pairs KidsOnairPlayerControlsViewModel with two nested helpers: an abstract binds method typing
 * it as a ViewModel, and KeyModule.provide(), which returns the class's fully qualified name as a
 * key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class KidsOnairPlayerControlsViewModel_HiltModules {
  private KidsOnairPlayerControlsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KidsOnairPlayerControlsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel";
    }
  }
}
