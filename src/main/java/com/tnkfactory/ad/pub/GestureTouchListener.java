/*
 * Routes touches on a view through a GestureDetector whose TapListener is bound to this listener
 * and to that view. The constructor makes the view clickable if it is not already.
 */
package com.tnkfactory.ad.pub;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final AdLayout owner;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(AdLayout viewLayout, View view) {
        this.owner = viewLayout;
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        this.gestureDetector = new GestureDetector(view.getContext(), new TapListener(this, view));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // When the detector consumes an event, the view's own onTouchEvent is skipped for that
        // event.
        return this.gestureDetector.onTouchEvent(motionevent);
    }
}
