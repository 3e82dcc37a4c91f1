/*
 * Relays the three Android TextWatcher callbacks to one optional OnTextWatcherListener and passes
 * the arguments through unchanged and in the same order. When no listener is set, text changes are
 * ignored. The listener is plain mutable state that either setter replaces, so the last one set
 * wins.
 */
package kr.co.branetor.kplayer.normal;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class KTextWatcher implements TextWatcher {
    private OnTextWatcherListener mOnTextWatcherListener;

    @Override
    public void afterTextChanged(Editable s) {
        // Throws if the platform passes null text, before any listener is consulted.
        Intrinsics.checkNotNullParameter(s, "s");
        if (mOnTextWatcherListener != null) {
            mOnTextWatcherListener.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start,
                                  int count,
                                  int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (mOnTextWatcherListener != null) {
            // Forwarded to onBeforeTextChanged, whose name differs from the TextWatcher method but
            // whose arguments keep the same order.
            mOnTextWatcherListener.onBeforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start,
                              int before,
                              int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (mOnTextWatcherListener != null) {
            mOnTextWatcherListener.onTextChanged(s, start, before, count);
        }
    }

    public final OnTextWatcherListener getMOnTextWatcherListener() {
        return mOnTextWatcherListener;
    }

    /**
     * Both setters write the same field, and passing null detaches the listener.
     */
    public final void setMOnTextWatcherListener(OnTextWatcherListener mOnTextWatcherListener) {
        this.mOnTextWatcherListener = mOnTextWatcherListener;
    }

    public final void setOnTextWatcherListener(OnTextWatcherListener onItemClickListener) {
        this.mOnTextWatcherListener = onItemClickListener;
    }

    public interface OnTextWatcherListener {
        void afterTextChanged(Editable s);

        void onBeforeTextChanged(CharSequence s,
                                 int start,
                                 int count,
                                 int after);

        void onTextChanged(CharSequence s,
                           int start,
                           int before,
                           int count);
    }
}
