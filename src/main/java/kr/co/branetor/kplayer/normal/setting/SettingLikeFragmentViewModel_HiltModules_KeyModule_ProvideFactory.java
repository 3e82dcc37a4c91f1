/*
 * Supplies the SettingLikeFragmentViewModel key string as a Provider<String>. create always
 * returns the single instance kept in InstanceHolder. Both get and provide read KeyModule.provide
 * and pass the value to Preconditions.checkNotNullFromProvides, which throws on null.
 */
package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SettingLikeFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized.
     */
    private static final SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
