/*
 * TimerTask over the kids VOD player fragment; id 0 and any id other than 1 both hide the controls
 * through the view model, while id 1 sends message 13 to the fragment's handler.
 */
package app.kids.vod;

import java.util.TimerTask;

import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;

public final class KidsVodTimerTask extends TimerTask {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodTimerTask(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        KidsModeVodPlayerFragment kidsModeVodPlayerFragment = this.fragment;
        // A java.util.Timer runs this on its own background thread, so id 1 passes its work to the
        // handler's thread by message.
        switch (classId) {
            case 0:
                kidsModeVodPlayerFragment.getControlsViewModel().setControlsVisible(false);
                kidsModeVodPlayerFragment.getControlsViewModel().controlsVisible.j(Boolean.FALSE);
                return;
            case 1:
                kidsModeVodPlayerFragment.handler.sendEmptyMessage(13);
                return;
            default:
                kidsModeVodPlayerFragment.getControlsViewModel().setControlsVisible(false);
                kidsModeVodPlayerFragment.getControlsViewModel().controlsVisible.j(Boolean.FALSE);
                return;
        }
    }
}
