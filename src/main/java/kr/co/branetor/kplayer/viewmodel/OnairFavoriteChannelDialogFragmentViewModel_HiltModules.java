/*
 * Registers OnairFavoriteChannelDialogFragmentViewModel with Hilt through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map under its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnairFavoriteChannelDialogFragmentViewModel_HiltModules {
  private OnairFavoriteChannelDialogFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key text and the string returned by KeyModule.provide name the same view model, so the
     * two must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelDialogFragmentViewModel")
    public abstract ViewModel binds(OnairFavoriteChannelDialogFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelDialogFragmentViewModel";
    }
  }
}
