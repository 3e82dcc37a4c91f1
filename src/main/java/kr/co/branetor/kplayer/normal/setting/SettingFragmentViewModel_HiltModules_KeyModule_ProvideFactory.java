/*
 * Supplies the SettingFragmentViewModel key string as a Provider<String>. create always returns
 * the one instance kept in InstanceHolder. Both get and provide read KeyModule.provide, then pass
 * the value to Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SettingFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized.
     */
    private static final SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
