/*
 * Touch handler with two modes chosen by a case index. Mode 0 forwards events to a fragment's
 * gesture detector. Any other mode updates tap timing on a DoubleTapDetector when a finger lifts.
 */
package app.player.callbacks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import gesture.DoubleTapDetector;

import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int caseIndex;
    /**
     * Holds a fragment in mode 0 and a DoubleTapDetector otherwise. The cast in each branch
     * depends on this pairing.
     */
    public final Object target;

    public PlayerTouchListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.caseIndex) {
            case 0:
                KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment = (KidsModeOnairPlayerFragment) this.target;
                if (event != null) {
                    kidsModeOnairPlayerFragment.gestureDetector.onTouchEvent(event);
                    // Returns true even for a null event, so the view never goes on to its own
                    // touch handling.
                    return true;
                }
                return true;
            default:

                DoubleTapDetector detector = (DoubleTapDetector) this.target;

                // Only finger-up events count as taps. Other actions fall through and return
                // false.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    long elapsed = SystemClock.uptimeMillis() - detector.lastTapTime;

                    // For example, a tap 200 ms after the previous one keeps tapPending true when
                    // handleTap runs, while a tap 400 ms later clears it first.
                    if (elapsed < 0L || elapsed > 300L) {

                        detector.tapPending = false;
                    }

                    detector.handleTap();
                    detector.tapPending = true;
                    // Records the time after handleTap, so the next gap is measured from the end
                    // of this handling.
                    detector.lastTapTime = SystemClock.uptimeMillis();
                }

                // Returning false lets the view still handle the event itself.
                return false;
        }
    }
}
