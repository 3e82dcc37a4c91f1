/*
 * Groups two modules for KidsOnairPlayerControlsViewModel. The abstract one binds it as a
 * ViewModel, and KeyModule supplies its package-qualified class name as a key string.
 */
package kr.co.branetor.kplayer.kids.onair;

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
      return "kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControlsViewModel";
    }
  }
}
