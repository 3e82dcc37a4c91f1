/*
 * Reads and writes the "sp_setting_app_pip" flag in KSharedPreferences, read with a default of
 * true so an unwritten flag counts as on. One eagerly built instance is shared through
 * Companion.getInstance().
 */
package kr.co.branetor.kplayer.di.pip;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;

public final class PipConfigManager {
  public static final Companion Companion = new Companion();

  /**
   * Built at class initialization, so getInstance() never returns null.
   */
  private static final PipConfigManager instance = new PipConfigManager();

  public final boolean isActive(KSharedPreferences sharedPreferences) {
    return sharedPreferences.getBoolean("sp_setting_app_pip", true);
  }

  public final void updateConfig(KSharedPreferences sharedPreferences, boolean isEnabled) {
    // Both branches write the same key; the stored value always equals isEnabled.
    if (isEnabled) {
      sharedPreferences.put("sp_setting_app_pip", true);
    } else {
      sharedPreferences.put("sp_setting_app_pip", false);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public final PipConfigManager getInstance() {
      return PipConfigManager.instance;
    }
  }
}
