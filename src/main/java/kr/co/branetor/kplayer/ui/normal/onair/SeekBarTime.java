/*
 * A compact label for seek bar times: after the superclass applies any layout attributes, the
 * constructor overrides them with an 11sp text size, centred alignment and gravity, zero padding
 * and visible state.
 */
package kr.co.branetor.kplayer.ui.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;

import widget.AppCompatTextView;

public final class SeekBarTime extends AppCompatTextView {
  public SeekBarTime(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    setTextSize(11.0f);
    setTextAlignment(TEXT_ALIGNMENT_CENTER);
    setGravity(Gravity.CENTER);
    setPadding(0, 0, 0, 0);
    setVisibility(VISIBLE);
  }
}
