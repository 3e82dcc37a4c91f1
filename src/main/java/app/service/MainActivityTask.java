/*
 * Runs one action on the shared PlaybackSession.castPlayer, chosen by type. 0 hides its controls,
 * stops it and ends the process. 1, 3 and any value other than 2 only hide its controls when they
 * are shown. 2 does nothing. Each step checks for a null player first.
 */
package app.service;

import com.jwplayer.pub.api.JWPlayer;
import app.playback.PlaybackSession;

public final class MainActivityTask implements Runnable {
    public final int type;

    public MainActivityTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null && player2.getControls()) {
                    player2.setControls(false);
                }
                JWPlayer player22 = PlaybackSession.castPlayer;
                if (player22 != null) {
                    player22.stop();
                }
                System.exit(0);
                // System.exit does not return normally, so this throw is never reached; it only
                // lets the case end without falling through.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                JWPlayer player23 = PlaybackSession.castPlayer;
                if (player23 != null && player23.getControls()) {
                    player23.setControls(false);
                }
                return;
            case 2:
                return;
            case 3:
                JWPlayer player24 = PlaybackSession.castPlayer;
                if (player24 != null && player24.getControls()) {
                    player24.setControls(false);
                }
                return;
            default:
                JWPlayer player25 = PlaybackSession.castPlayer;
                if (player25 != null && player25.getControls()) {
                    player25.setControls(false);
                }
                return;
        }
    }
}
