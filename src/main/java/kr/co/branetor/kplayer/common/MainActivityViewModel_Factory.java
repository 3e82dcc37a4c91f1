/*
 * Supplies MainActivityViewModel objects: create() returns one shared factory, while get() and
 * newInstance() build a new view model on each call.
 */
package kr.co.branetor.kplayer.common;

import provider.Provider;

public final class MainActivityViewModel_Factory implements Provider {
  @Override
  public MainActivityViewModel get() {
    return newInstance();
  }

  public static MainActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainActivityViewModel newInstance() {
    return new MainActivityViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested class, so the instance is made only when create() first touches
     * InstanceHolder.
     */
    private static final MainActivityViewModel_Factory INSTANCE = new MainActivityViewModel_Factory();

    private InstanceHolder() {}
  }
}
