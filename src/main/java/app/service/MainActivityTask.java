package app.service;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import com.jwplayer.pub.api.JWPlayer;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import sc.Player2;
import app.playback.PlaybackSession;

/**
 * Type 0 hides the controls, stops the player and exits the process. Types 1, 3 and any other
 * value only hide the controls if they are visible. Type 2 changes no player state.
 */
public final class MainActivityTask implements Runnable {
    public final int type;

    public MainActivityTask(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i = KidsMainActivity.defaultCode;
                Player2 player2 = PlaybackSession.castPlayer;
                // The controls are hidden before the player is stopped, and both steps are skipped
                // when no cast player is set.
                if (player2 != null && ((JWPlayer) player2).playerState.visible) {
                    ((JWPlayer) player2).setControlsVisible(false, false);
                }
                Player2 player22 = PlaybackSession.castPlayer;
                if (player22 != null) {
                    ((JWPlayer) player22).stop();
                }
                System.exit(0);
                // System.exit does not return. The throw ends case 0, so control can never fall
                // into case 1.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                Player2 player23 = PlaybackSession.castPlayer;
                if (player23 != null && ((JWPlayer) player23).playerState.visible) {
                    ((JWPlayer) player23).setControlsVisible(false, false);
                }
                return;
            case 2:
                int i2 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                NormalMainActivity normalMainActivity = NormalMainActivity.instance;
                Player2 player24 = PlaybackSession.castPlayer;
                if (player24 != null && ((JWPlayer) player24).playerState.visible) {
                    ((JWPlayer) player24).setControlsVisible(false, false);
                }
                return;
            default:
                NormalMainActivity normalMainActivity2 = NormalMainActivity.instance;
                Player2 player25 = PlaybackSession.castPlayer;
                if (player25 != null && ((JWPlayer) player25).playerState.visible) {
                    ((JWPlayer) player25).setControlsVisible(false, false);
                }
                return;
        }
    }
}
