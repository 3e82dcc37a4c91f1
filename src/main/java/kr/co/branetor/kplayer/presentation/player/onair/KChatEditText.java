/*
 * Text input that tells a listener when the back key reaches it, before the input method gets the
 * key.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class KChatEditText extends AppCompatEditText {

    private OnBackPressedListener mListener;

    public KChatEditText(Context context) {
        super(context);
    }

    public KChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KChatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // There is no check on press or release, so one back press can reach the listener twice;
        // the super call still runs, so default handling carries on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mListener != null) {
                mListener.onBackPressed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mListener = listener;
    }
}
