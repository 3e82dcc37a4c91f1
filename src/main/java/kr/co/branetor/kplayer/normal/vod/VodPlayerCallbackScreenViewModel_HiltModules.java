/*
 * Groups the declarations that register VodPlayerCallbackScreenViewModel as a ViewModel, keyed by
 * its fully qualified class name.
 */
package kr.co.branetor.kplayer.normal.vod;

import androidx.lifecycle.ViewModel;

public final class VodPlayerCallbackScreenViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, so it serves only as a
   * namespace for the nested modules.
   */
  private VodPlayerCallbackScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    // Key under which the view model is registered
    public static String provide() {
      return "kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declared abstract with no body; its signature alone binds the concrete view model to
     * ViewModel.
     */
    public abstract ViewModel binds(VodPlayerCallbackScreenViewModel vm);
  }
}
