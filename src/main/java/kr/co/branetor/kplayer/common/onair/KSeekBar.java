/*
 * Seek bar whose onDraw draws the normal bar first, then hands the same canvas to the
 * OnDrawListener held in mOnDrawListener. Both setters and the public field write that one slot,
 * and null means nothing extra is drawn.
 */
package kr.co.branetor.kplayer.common.onair;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

import listener.OnDrawListener;

public final class KSeekBar extends AppCompatSeekBar {
    public OnDrawListener mOnDrawListener;

    public KSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final OnDrawListener getMOnDrawListener() {
        return mOnDrawListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Runs before the listener, so anything the listener paints lands on top of the bar.
        super.onDraw(canvas);
        OnDrawListener onDrawListener = this.mOnDrawListener;
        if (onDrawListener != null) {
            onDrawListener.onDraw(this, canvas);
        }
    }

    public final void setMOnDrawListener(OnDrawListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    public final void setOnDrawListener(OnDrawListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }
}
