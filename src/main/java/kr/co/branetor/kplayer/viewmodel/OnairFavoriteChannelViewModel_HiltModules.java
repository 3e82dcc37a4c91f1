/*
 * Groups two pieces for OnairFavoriteChannelViewModel: BindsModule declares it as an androidx
 * ViewModel, and KeyModule returns its fully qualified class name as a key.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OnairFavoriteChannelViewModel_HiltModules {
  private OnairFavoriteChannelViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnairFavoriteChannelViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel";
    }
  }
}
