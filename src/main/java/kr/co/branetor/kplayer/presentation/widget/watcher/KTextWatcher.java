/*
 * A TextWatcher that forwards each of its three callbacks to one replaceable listener and drops
 * them while no listener is set. setOnTextWatcherListener and setMOnTextWatcherListener both
 * replace the same field, so the last call wins and passing null stops forwarding.
 */
package kr.co.branetor.kplayer.presentation.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class KTextWatcher implements TextWatcher {
   private OnTextWatcherListener mOnTextWatcherListener;

   @Override
   public void afterTextChanged(Editable s) {
      Intrinsics.checkNotNullParameter(s, "s");
      OnTextWatcherListener listener = this.mOnTextWatcherListener;
      // Editing s inside the listener fires the watchers again, so a listener that changes the
      // text must guard against looping.
      if (listener != null) {
         listener.afterTextChanged(s);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      Intrinsics.checkNotNullParameter(s, "s");
      OnTextWatcherListener listener = this.mOnTextWatcherListener;
      // Example: typing c at the end of ab gives start 2, count 0, after 1, meaning no characters
      // are replaced and one is about to be inserted.
      if (listener != null) {
         listener.onBeforeTextChanged(s, start, count, after);
      }

   }

   public final OnTextWatcherListener getMOnTextWatcherListener() {
      return this.mOnTextWatcherListener;
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      Intrinsics.checkNotNullParameter(s, "s");
      OnTextWatcherListener listener = this.mOnTextWatcherListener;
      // For that same edit this gets s as abc, with start 2, before 0 and count 1.
      if (listener != null) {
         listener.onTextChanged(s, start, before, count);
      }

   }

   public final void setMOnTextWatcherListener(OnTextWatcherListener listener) {
      this.mOnTextWatcherListener = listener;
   }

   public final void setOnTextWatcherListener(OnTextWatcherListener listener) {
      this.mOnTextWatcherListener = listener;
   }

   public interface OnTextWatcherListener {
      void afterTextChanged(Editable s);

      void onBeforeTextChanged(CharSequence s, int start, int count, int after);

      void onTextChanged(CharSequence s, int start, int before, int count);
   }
}
