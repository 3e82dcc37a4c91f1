/*
 * Touch listener over the player fragment whose classId selects between gesture detection and
 * restarting the controls' hide timer.
 */
package app.kids.vod;

import android.view.MotionEvent;
import android.view.View;

import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;

public final class KidsVodTouchHandler implements View.OnTouchListener {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodTouchHandler(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Non-zero ids return false so the touched view still handles the event; id 0 feeds the
        // fragment's gesture detector and consumes the touch, even for a null event.
        if (this.classId != 0) {
            this.fragment.startHideTimer();
            return false;
        } else if (motionEvent != null) {
            this.fragment.gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }
}
