/*
 * Registers LoginWebViewActivityViewModel: KeyModule returns its fully qualified class name as a
 * string key, and BindsModule declares the view model as a plain ViewModel.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class LoginWebViewActivityViewModel_HiltModules {
  private LoginWebViewActivityViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginWebViewActivityViewModel vm);
  }
}
