/*
 * Subclass of w0_2 that null-checks its context before the superclass constructor runs. It then
 * fixes its look: text size 11, text centred by both alignment and gravity, no padding, and
 * visible from the start.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import p.w0_2;

public final class SeekBarTime extends w0_2 {
    public SeekBarTime(Context context, AttributeSet attributeSet) {
        super(checkedContext(context), attributeSet);
        setTextSize(11.0f);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, 0);
        setVisibility(View.VISIBLE);
    }

    // Runs the null check before the superclass constructor receives the context.
    private static Context checkedContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
