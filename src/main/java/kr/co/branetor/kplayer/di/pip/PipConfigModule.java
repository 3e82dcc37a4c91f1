/*
 * Returns the shared PipConfigManager from its companion rather than building a new one.
 */
package kr.co.branetor.kplayer.di.pip;

public final class PipConfigModule {
  public final PipConfigManager providePipConfigManager() {
    return PipConfigManager.Companion.getInstance();
  }
}
