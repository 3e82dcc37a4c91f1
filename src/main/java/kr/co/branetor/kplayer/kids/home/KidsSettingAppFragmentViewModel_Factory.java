/*
 * Supplies KidsSettingAppFragmentViewModel, which needs no dependencies. get() builds a new view
 * model on every call, and create() returns one shared factory.
 */
package kr.co.branetor.kplayer.kids.home;

import javax.inject.Provider;

public final class KidsSettingAppFragmentViewModel_Factory implements Provider<KidsSettingAppFragmentViewModel> {
  @Override
  public KidsSettingAppFragmentViewModel get() {
    return newInstance();
  }

  public static KidsSettingAppFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KidsSettingAppFragmentViewModel newInstance() {
    return new KidsSettingAppFragmentViewModel();
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this holder class, so the shared
   * factory is created once without locking.
   */
  public static final class InstanceHolder {
    private static final KidsSettingAppFragmentViewModel_Factory INSTANCE = new KidsSettingAppFragmentViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
