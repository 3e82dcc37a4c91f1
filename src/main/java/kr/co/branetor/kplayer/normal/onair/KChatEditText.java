package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import cf.j_2;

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
    j_2.f(event, "event");
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mListener != null) {
        j_2.c(mListener);
        mListener.onBackPressed();
      }
    }

    return super.onKeyPreIme(keyCode, event);
  }

  public final void setOnBackPressedListener(OnBackPressedListener listener) {
    mListener = listener;
  }

  public interface OnBackPressedListener {
    void onBackPressed();
  }
}
