/*
 * A chat input field that catches the back key before the soft keyboard handles it. If a listener
 * has been registered, it asks that listener's chat portrait view to reset its input, then passes
 * the key on unchanged.
 */
package kr.co.branetor.kplayer.ui.normal.onair.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.onair.chat.ChatPortraitView;
import androidx.webkit.internal.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import listener.ChatBackListener;

import widget.AppCompatEditText;

public final class KChatEditText extends AppCompatEditText {
  public MultiTypeAdapter backPressedListener;

  public KChatEditText(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    Intrinsics.checkNotNull(context);
  }

  @Override
  public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Key code 4 is the Android back key, so no other key reaches the listener.
    if (keyCode == 4) {
      MultiTypeAdapter multiTypeAdapter = this.backPressedListener;
      if (multiTypeAdapter != null) {
        Intrinsics.checkNotNull(multiTypeAdapter);
        // The stored listener must be a ChatBackListener whose target is a ChatPortraitView, or
        // these casts throw.
        ChatPortraitView chatPortraitView = (ChatPortraitView) ((ChatBackListener) multiTypeAdapter).target;
        chatPortraitView.resetInput();
      }
    }
    // The event always continues to the superclass, so resetting the input does not consume the
    // back press.
    return super.onKeyPreIme(keyCode, event);
  }

  public final void setOnBackPressedListener(MultiTypeAdapter chatBackListener) {
    this.backPressedListener = chatBackListener;
  }
}
