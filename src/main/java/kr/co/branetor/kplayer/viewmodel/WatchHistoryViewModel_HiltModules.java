/*
 * Holds two nested helpers for WatchHistoryViewModel. BindsModule declares an abstract method
 * exposing it as a ViewModel, and KeyModule returns its fully qualified class name as a key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WatchHistoryViewModel_HiltModules {
  private WatchHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WatchHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel";
    }
  }
}
