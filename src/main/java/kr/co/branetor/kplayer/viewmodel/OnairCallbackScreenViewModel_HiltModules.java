/*
 * Groups two pieces for OnairCallbackScreenViewModel: BindsModule declares it as an androidx
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OnairCallbackScreenViewModel_HiltModules {
  private OnairCallbackScreenViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnairCallbackScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel";
    }
  }
}
