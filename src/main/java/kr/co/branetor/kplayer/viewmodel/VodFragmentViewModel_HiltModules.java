/*
 * Pairs a KeyModule returning VodFragmentViewModel's fully qualified class name as a literal
 * string with a BindsModule that declares VodFragmentViewModel as a ViewModel binding.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VodFragmentViewModel_HiltModules {
  private VodFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VodFragmentViewModel vm);
  }
}
