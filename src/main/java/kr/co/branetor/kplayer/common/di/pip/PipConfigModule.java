/*
 * Gives Dagger the shared PipConfigManager, so every injection receives the same instance.
 */
package kr.co.branetor.kplayer.common.di.pip;

public final class PipConfigModule {

    public final PipConfigManager providePipConfigManager() {
        return PipConfigManager.Companion.getInstance();
    }
}
