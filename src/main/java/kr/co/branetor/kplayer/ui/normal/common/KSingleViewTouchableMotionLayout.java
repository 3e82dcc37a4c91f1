/*
 * Gives a drag to the MotionLayout transition only when its down event lands on the video
 * container; touches that start elsewhere never reach the transition and go to the other views.
 * Both touch callbacks decide this from the down event, keep the answer in touchStarted for the
 * rest of the gesture, and clear it on up or cancel.
 */
package kr.co.branetor.kplayer.ui.normal.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kr.co.branetor.kplayer.R;

/**
 * The player screens' MotionLayout (full player to mini player): a drag moves the layout only
 * when it starts on the video view (R.id.videoViewContainer); touches elsewhere go to the other
 * views as usual.
 */
public class KSingleViewTouchableMotionLayout extends MotionLayout {
    /**
     * Reused by each hit test, so no Rect is allocated per touch.
     */
    private final Rect viewRect = new Rect();
    /**
     * Decided on each down event and read for every later event of the same gesture.
     */
    private boolean touchStarted;

    public KSingleViewTouchableMotionLayout(Context context) {
        super(context);
    }

    public KSingleViewTouchableMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSingleViewTouchableMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A gesture that starts off the video gets false here, so super never intercepts it
            // and the children keep it.
            touchStarted = startsOnTouchView(event);
        }
        return touchStarted && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Set here as well, so the flag matches the gesture even when the down event arrives
            // without first passing through onInterceptTouchEvent.
            touchStarted = startsOnTouchView(event);
        }
        boolean handled = touchStarted && super.onTouchEvent(event);
        // Cleared only after super has seen the up or cancel, so the transition can finish the
        // drag it started.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchStarted = false;
        }
        return handled;
    }

    private boolean startsOnTouchView(MotionEvent event) {
        View touchView = findViewById(R.id.videoViewContainer);
        // With no video container in the layout, no gesture can move the layout.
        if (touchView == null) {
            return false;
        }
        touchView.getHitRect(viewRect);
        return viewRect.contains((int) event.getX(), (int) event.getY());
    }
}
