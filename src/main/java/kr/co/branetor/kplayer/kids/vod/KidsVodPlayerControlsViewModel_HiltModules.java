/*
 * Holds the key for KidsVodPlayerControlsViewModel, which KeyModule.provide returns as that
 * class's fully qualified name, and an abstract binds declaration that exposes the view model as a
 * ViewModel.
 */
package kr.co.branetor.kplayer.kids.vod;

import androidx.lifecycle.ViewModel;

public final class KidsVodPlayerControlsViewModel_HiltModules {
  private KidsVodPlayerControlsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.kids.vod.KidsVodPlayerControlsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KidsVodPlayerControlsViewModel vm);
  }
}
