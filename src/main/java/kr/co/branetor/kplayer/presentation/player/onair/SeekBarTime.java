/*
 * Time label for a seek bar: a text view preset to 11 sp text, centred on both axes, with no
 * padding and visible from creation.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTime extends AppCompatTextView {
    public SeekBarTime(Context context) {
        this(context, null);
    }

    public SeekBarTime(final Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The float overload of setTextSize uses scaled pixels, so the size follows the user's
        // font scale.
        setTextSize(11f);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        setPadding(0, 0, 0, 0);
        setVisibility(View.VISIBLE);
    }

}
