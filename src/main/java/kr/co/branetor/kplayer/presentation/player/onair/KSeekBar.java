/*
 * Seek bar that lets a listener draw over it on every redraw, after the standard drawing.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class KSeekBar extends AppCompatSeekBar {

    private OnDrawListener mOnDrawListener;

    public KSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSeekBar(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The default track and thumb are drawn first, so anything the listener draws on the same
        // canvas lands on top of them.
        super.onDraw(canvas);
        if (mOnDrawListener != null) {
            mOnDrawListener.onDrawSeekBarCustom(this, canvas);
        }
    }

    public interface OnDrawListener {
        void onDrawSeekBarCustom(SeekBar seekBar, Canvas canvas);
    }

    public OnDrawListener getMOnDrawListener() {
        return mOnDrawListener;
    }

    public void setMOnDrawListener(OnDrawListener mOnDrawListener) {
        this.mOnDrawListener = mOnDrawListener;
    }

    /**
     * Same effect as setMOnDrawListener: both overwrite the single listener field, and passing
     * null turns the extra drawing off.
     */
    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }
}
