/*
 * A TimerTask whose run does one of four delayed actions on a VodPlayerFragment, picked by the
 * mode fixed at construction. Mode 0 sets isAutoPlayEnabled, mode 1 hides the player controls, and
 * mode 2 posts message 15 to the fragment's messageHandler after a further 10000 ms. Any other
 * mode hides the controls only under the pinned check below.
 */
package app.vod.replay;

import kotlin.jvm.internal.Intrinsics;
import java.util.TimerTask;

import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

public final class DelayedVodTask extends TimerTask {
    public final VodPlayerFragment fragment;
    public final int mode;

    public DelayedVodTask(VodPlayerFragment vodPlayerFragment, int mode) {
        this.mode = mode;
        this.fragment = vodPlayerFragment;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.isAutoPlayEnabled = true;
                return;
            case 1:
                this.fragment.getPlayerControlsViewModel().setControlsVisible(false);
                return;
            case 2:
                VodPlayerFragment vodPlayerFragment = this.fragment;
                vodPlayerFragment.messageHandler.sendEmptyMessageDelayed(15, 10000L);
                return;
            default:
                VodPlayerFragment vodPlayerFragment2 = this.fragment;
                // Controls are hidden only when the value read from controlsPinned equals
                // Boolean.FALSE. A null value, like TRUE, leaves them as they are.
                if (Intrinsics.areEqual(vodPlayerFragment2.getPlayerControlsViewModel().controlsPinned.d(), Boolean.FALSE)) {
                    vodPlayerFragment2.getPlayerControlsViewModel().setControlsVisible(false);
                    return;
                }
                return;
        }
    }
}
