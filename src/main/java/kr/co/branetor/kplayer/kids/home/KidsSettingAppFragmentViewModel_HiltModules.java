/*
 * Groups two modules for KidsSettingAppFragmentViewModel. The abstract one binds it as a
 * ViewModel, and KeyModule supplies its package-qualified class name as a key string.
 */
package kr.co.branetor.kplayer.kids.home;

import androidx.lifecycle.ViewModel;

public final class KidsSettingAppFragmentViewModel_HiltModules {
  private KidsSettingAppFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KidsSettingAppFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.kids.home.KidsSettingAppFragmentViewModel";
    }
  }
}
