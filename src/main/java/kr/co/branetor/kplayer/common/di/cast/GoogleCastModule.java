/*
 * Hands Dagger the single GoogleCastManager kept by its companion, so every injection receives
 * that same object.
 */
package kr.co.branetor.kplayer.common.di.cast;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

public final class GoogleCastModule {

    public final GoogleCastManager provideGoogleCastManager() {
        return GoogleCastManager.Companion.getInstance();
    }
}
