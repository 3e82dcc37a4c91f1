/*
 * Single-line text view that scrolls its text as a marquee without end.
 */
package kr.co.branetor.kplayer.ui.normal.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import widget.CompatTextView;

public final class TickerText extends CompatTextView {
    public TickerText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // A marquee only runs while the view is selected or focused, so selecting it here starts
        // scrolling without focus.
        setSelected(true);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }
}
