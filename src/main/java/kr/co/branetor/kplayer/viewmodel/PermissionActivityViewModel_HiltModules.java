/*
 * Registers PermissionActivityViewModel with Hilt. BindsModule binds it into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionActivityViewModel_HiltModules {
  private PermissionActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("kr.co.branetor.kplayer.viewmodel.PermissionActivityViewModel")
    public abstract ViewModel binds(PermissionActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so the set entry is the same on every call.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.PermissionActivityViewModel";
    }
  }
}
