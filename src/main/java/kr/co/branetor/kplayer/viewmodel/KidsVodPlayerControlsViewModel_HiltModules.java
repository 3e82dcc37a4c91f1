/*
 * Holds two helpers for KidsVodPlayerControlsViewModel: an abstract binds method that exposes it
 * as a ViewModel, and a KeyModule returning its fully qualified class name as a key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class KidsVodPlayerControlsViewModel_HiltModules {
  private KidsVodPlayerControlsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KidsVodPlayerControlsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel";
    }
  }
}
