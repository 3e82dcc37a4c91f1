/*
 * Gesture listener that consumes nothing: down, fling, scroll and confirmed single tap each
 * null-check one event argument and then return false.
 */
package ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class IdleGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Because onDown returns false, the idle detector reports every touch-down as unhandled,
        // so PlayerTouchListener mode 0 leaves the touch to the view itself.
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, final float velocityX, final float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return false;
    }
}
