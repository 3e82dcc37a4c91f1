/*
 * A single-line text view that scrolls its text as an endlessly repeating marquee when the text
 * does not fit.
 */
package kr.co.branetor.kplayer.presentation.widget.ticker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TickerText extends AppCompatTextView {
   public TickerText(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // A marquee only runs while the view is selected, so selecting it here starts the scroll
      // without the view needing focus.
      this.setSelected(true);
      this.setSingleLine(true);
      this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      // -1 repeats the marquee without end.
      this.setMarqueeRepeatLimit(-1);
   }

   // Default-argument bridge: bit 2 of the mask means attrs was left out.
   public TickerText(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   public TickerText(Context context) {
      // Goes through the bridge and ends in the two-argument constructor, so the marquee setup
      // runs for this form too.
      this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
