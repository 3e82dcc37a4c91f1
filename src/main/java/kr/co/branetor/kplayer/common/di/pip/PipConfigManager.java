/*
 * Keeps one eagerly created PipConfigManager reachable through its Companion and exposes the app's
 * Pip setting. Reads and writes go straight to KBSPlusApplication's prefs, so the instance holds
 * no state of its own.
 */
package kr.co.branetor.kplayer.common.di.pip;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kr.co.branetor.kplayer.common.KBSPlusApplication;

public final class PipConfigManager {

    private static final PipConfigManager instance = new PipConfigManager();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes the DefaultConstructorMarker only to reach the private constructor; the marker
         * itself is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PipConfigManager getInstance() {
            return instance;
        }
    }

    public final boolean isActive() {
        return KBSPlusApplication.Companion.getMyPrefs().getSettingAppPip();
    }

    public final void updateConfig(boolean pipEnable) {
        KBSPlusApplication.Companion.getMyPrefs().setSettingAppPip(pipEnable);
    }
}
