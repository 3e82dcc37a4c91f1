/*
 * Groups two Hilt modules for VodFragmentViewModel: one binds it as a ViewModel, and the other
 * supplies its fully qualified class name as a key string.
 */
package kr.co.branetor.kplayer.normal.vod;

import androidx.lifecycle.ViewModel;

public final class VodFragmentViewModel_HiltModules {
  private VodFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VodFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.normal.vod.VodFragmentViewModel";
    }
  }
}
