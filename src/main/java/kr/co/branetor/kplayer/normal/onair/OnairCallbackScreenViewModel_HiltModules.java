/*
 * Holds two nested modules for OnairCallbackScreenViewModel. BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package kr.co.branetor.kplayer.normal.onair;

import androidx.lifecycle.ViewModel;

public final class OnairCallbackScreenViewModel_HiltModules {
  private OnairCallbackScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnairCallbackScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenViewModel";
    }
  }
}
