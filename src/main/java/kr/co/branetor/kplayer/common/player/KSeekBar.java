/*
 * Seek bar that first draws itself normally and then lets an optional SeekBarRenderer paint on
 * top, passing itself and the same canvas. With no renderer set, it draws exactly as its base
 * class does.
 */
package kr.co.branetor.kplayer.common.player;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import p.d0_2;

import ui.SeekBarRenderer;

public final class KSeekBar extends d0_2 {
    /**
     * Null means no extra drawing, and both setters write this one field.
     */
    public SeekBarRenderer onDrawListener;

    public KSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final SeekBarRenderer getMOnDrawListener() {
        return this.onDrawListener;
    }

    @Override // p.d0_2, android.widget.AbsSeekBar, android.widget.ProgressBar, android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The base draw comes first so the renderer's output lands above the bar and thumb.
        super.onDraw(canvas);
        SeekBarRenderer seekBarRenderer = this.onDrawListener;
        if (seekBarRenderer != null) {
            seekBarRenderer.drawSeekBar(this, canvas);
        }
    }

    public final void setMOnDrawListener(SeekBarRenderer seekBarRenderer) {
        this.onDrawListener = seekBarRenderer;
    }

    public final void setOnDrawListener(SeekBarRenderer seekBarRenderer) {
        this.onDrawListener = seekBarRenderer;
    }
}
