/*
 * Limits chat input as the user types. After each edit it encodes the whole text in KSC5601 and,
 * when the result is longer than 200 bytes, deletes the last character. It also shows a toast when
 * the input reports a limit code of 127. The fragment reference is used only to get a Context for
 * that toast.
 */
package app.onair;

import android.text.Editable;
import android.widget.Toast;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import app.player.controls.PlayerHostRef;
import input.ChatInputWatcher;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class ChatTextWatcher implements ChatInputWatcher, PlayerHostRef {

    public final OnairPlayerFragment fragment;

    public ChatTextWatcher(OnairPlayerFragment onairPlayerFragment) {
        this.fragment = onairPlayerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Works on the full current text, not just the edited part, so the byte count covers
        // pasted text as well as typed text.
        String string = editable.toString();
        try {
            // If this charset is not available, forName throws. The catch below then logs the
            // error and leaves the text unchanged.
            Charset charset = Charset.forName("KSC5601");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            byte[] bytes = string.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Keep the message within 200 bytes in the KSC5601 encoding.
            if (bytes.length > 200) {
                // Removes only one trailing character per call. For example, text that encodes to
                // 203 bytes loses its last character and is checked again on the next call, not in
                // a loop here.
                editable.delete(editable.length() - 1, editable.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInputChanged(CharSequence charSequence) {
    }

    @Override
    public void onInputLimit(CharSequence charSequence, int i) {
        // Only limit code 127 produces the toast; every other code is ignored.
        if (i == 127) {
            Toast.makeText(this.fragment.requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show();
        }
    }
}
