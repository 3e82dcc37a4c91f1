/*
 * Supplies the SettingModeSelectionFragmentViewModel key string as a Provider<String>. create
 * always returns the one instance kept in InstanceHolder. get and provide both read
 * KeyModule.provide and pass it to Preconditions.checkNotNullFromProvides, which throws on null.
 */
package kr.co.branetor.kplayer.normal.setting;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SettingModeSelectionFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized, and shared by every create call.
     */
    private static final SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
