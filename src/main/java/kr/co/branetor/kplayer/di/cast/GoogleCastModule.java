/*
 * Hands out whatever GoogleCastManager.Companion.getInstance() returns and holds no state of its
 * own.
 */
package kr.co.branetor.kplayer.di.cast;

import kr.co.branetor.kplayer.cast.GoogleCastManager;

public final class GoogleCastModule {
  public final GoogleCastManager provideGoogleCastManager() {
    return GoogleCastManager.Companion.getInstance();
  }
}
