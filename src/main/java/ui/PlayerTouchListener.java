/*
 * Forwards each touch on a controls view to one of the fragment's three gesture detectors and
 * returns that detector's result as consumed or not: mode 0 uses the idle detector, 1 the
 * secondary one, and any other value (2 is used) the primary one.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

public final class PlayerTouchListener implements View.OnTouchListener {

    public final int mode;
    public final PlayerFragment playerFragment;

    public PlayerTouchListener(PlayerFragment playerFragment, int mode) {
        this.mode = mode;
        this.playerFragment = playerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PlayerFragment fragment = this.playerFragment;
        switch (mode) {
            case 0:
                return fragment.idleGestureDetector.onTouchEvent(motionEvent);
            case 1:
                return fragment.secondaryGestureDetector.onTouchEvent(motionEvent);
            default:
                return fragment.primaryGestureDetector.onTouchEvent(motionEvent);
        }
    }
}
