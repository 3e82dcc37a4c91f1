/*
 * Groups a KeyModule whose provide() returns SplashActivityViewModel's fully qualified name as a
 * string and a BindsModule declaring that view model as a ViewModel binding.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashActivityViewModel_HiltModules {
  private SplashActivityViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashActivityViewModel vm);
  }
}
