/*
 * Returning true from onTouch tells Android the event is handled, so it does not reach the view's
 * own touch handling. type selects a branch, but both branches give the same result.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event.
public final class TouchConsumer implements View.OnTouchListener {
    public final int type;

    public TouchConsumer(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
