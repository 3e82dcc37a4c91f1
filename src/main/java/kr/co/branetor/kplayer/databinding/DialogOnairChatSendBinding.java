/*
 * Declares typed fields for the on-air chat input dialog layout: an input container, a
 * KChatEditText, an icon and a send text. It also provides static methods that inflate that layout
 * or bind an existing view. No variable is declared, so callers attach behaviour to these fields
 * directly after obtaining the binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.KChatEditText;

public abstract class DialogOnairChatSendBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerChatInput;

  @NonNull
  public final KChatEditText etChat;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final TextView tvSend;

  /**
   * The view parameters arrive in field order. The subclass supplies them from the matching
   * id-mapped slots.
   */
  public DialogOnairChatSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerChatInput, KChatEditText etChat, ImageView ivChatIcon,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerChatInput = containerChatInput;
    this.etChat = etChat;
    this.ivChatIcon = ivChatIcon;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogOnairChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOnairChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnairChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through untyped to the inflation helper.
    return ViewDataBinding.<DialogOnairChatSendBinding>inflateInternal(inflater, R.layout.dialog_onair_chat_send, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogOnairChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<DialogOnairChatSendBinding>inflateInternal(inflater, R.layout.dialog_onair_chat_send, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnairChatSendBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_onair_chat_send layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnairChatSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is of this type.
    return (DialogOnairChatSendBinding)bind(component, view, R.layout.dialog_onair_chat_send);
  }
}
