/*
 * Binding declarations that register MainActivityViewModel as a ViewModel and give it a string
 * key.
 */
package kr.co.branetor.kplayer.common;

import androidx.lifecycle.ViewModel;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "kr.co.branetor.kplayer.common.MainActivityViewModel";
    }
  }
}
