package kr.co.branetor.kplayer.normal.onair;

import androidx.lifecycle.ViewModel;

/**
 * Holds two non-instantiable modules for OnairScheduleViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule supplies its fully qualified class name as the lookup key.
 */
public final class OnairScheduleViewModel_HiltModules {
  private OnairScheduleViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OnairScheduleViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the class's fully qualified name, so renaming the class or moving its package
      // needs the same change here.
      return "kr.co.branetor.kplayer.normal.onair.OnairScheduleViewModel";
    }
  }
}
