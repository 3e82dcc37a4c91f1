/*
 * Holds the key and binding declarations that register VodPlayerControlsViewModel as a ViewModel,
 * keyed by its fully qualified class name.
 */
package kr.co.branetor.kplayer.normal.vod;

import androidx.lifecycle.ViewModel;

public final class VodPlayerControlsViewModel_HiltModules {
  private VodPlayerControlsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    // Key under which the view model is registered
    public static String provide() {
      return "kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared abstract with no body, so the binding comes only from its signature.
     */
    public abstract ViewModel binds(VodPlayerControlsViewModel vm);
  }
}
