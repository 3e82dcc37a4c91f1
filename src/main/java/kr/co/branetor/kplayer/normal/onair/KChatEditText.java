/*
 * An EditText that reports the back key to one optional listener before the input method handles
 * it, then lets the usual handling continue.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class KChatEditText extends AppCompatEditText {

  private OnBackPressedListener mListener;

  public KChatEditText(Context context) {
    super(context);
  }

  public KChatEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // With no listener set, the key passes straight through. Calling setOnBackPressedListener
      // replaces any earlier listener, and passing null clears it.
      if (mListener != null) {
        Intrinsics.checkNotNull(mListener);
        mListener.onBackPressed();
      }
    }

    // The listener never consumes the key, because the result still comes from super, so the input
    // method still receives the back press.
    return super.onKeyPreIme(keyCode, event);
  }

  public final void setOnBackPressedListener(OnBackPressedListener listener) {
    mListener = listener;
  }

  public interface OnBackPressedListener {
    void onBackPressed();
  }
}
