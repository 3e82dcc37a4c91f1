/*
 * Holds player-related references and disables its RotationListener on destroy; scheduler must be
 * assigned before onDestroy runs, or that call throws a NullPointerException.
 */
package telemetry;

import android.content.Context;

import app.fullscreen.RotationListener;
import app.player.PlayerCommands;
import lifecycle.DestroyAwareListener;

public final class PlayerMetrics implements DestroyAwareListener {
    public PlayerCommands config;
    public int state;
    public RotationListener scheduler;
    public Context context;

    @Override
    public void onDestroy() {
        scheduler.disable();
    }
}
