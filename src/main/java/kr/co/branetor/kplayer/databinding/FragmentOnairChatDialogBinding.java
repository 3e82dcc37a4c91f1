/*
 * Holds eleven views of fragment_onair_chat_dialog: three ConstraintLayout containers, the
 * KChatEditText input, two ImageViews, the RecyclerView, three TextViews, and layout. Factories
 * either inflate that layout or wrap a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and delegate. The deprecated ones call the
 * ViewDataBinding helpers with the fully qualified layout id.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.branetor.kplayer.presentation.player.onair.KChatEditText;

/**
 * Holds the views of fragment_onair_chat_dialog; layout is the root.
 */
public abstract class FragmentOnairChatDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerChatEnjoy;

  @NonNull
  public final ConstraintLayout containerChatInput;

  @NonNull
  public final ConstraintLayout containerOnairChattingNotification;

  @NonNull
  public final KChatEditText etChat;

  @NonNull
  public final ImageView ivChatExit;

  @NonNull
  public final ImageView ivMoveRecentChat;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLoadingPreviousChat;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters follow field-name order. The subclass fills them from slots 1 to 6, then slot 0 for
   * layout, then slots 7 to 10, so layout sits between the image buttons and the list.
   */
  public FragmentOnairChatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerChatEnjoy, ConstraintLayout containerChatInput, ConstraintLayout containerOnairChattingNotification, KChatEditText etChat, ImageView ivChatExit, ImageView ivMoveRecentChat, ConstraintLayout layout, RecyclerView rvChat, TextView tvChat, TextView tvLoadingPreviousChat, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerChatEnjoy = containerChatEnjoy;
    this.containerChatInput = containerChatInput;
    this.containerOnairChattingNotification = containerOnairChattingNotification;
    this.etChat = etChat;
    this.ivChatExit = ivChatExit;
    this.ivMoveRecentChat = ivMoveRecentChat;
    this.layout = layout;
    this.rvChat = rvChat;
    this.tvChat = tvChat;
    this.tvLoadingPreviousChat = tvLoadingPreviousChat;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentOnairChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnairChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to resolve layout
    // parameters.
    return ViewDataBinding.<FragmentOnairChatDialogBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_onair_chat_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnairChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentOnairChatDialogBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_onair_chat_dialog, null, false, component);
  }

  public static FragmentOnairChatDialogBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnairChatDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binder, so view is expected to be a root of this layout for the
    // cast to hold.
    return (FragmentOnairChatDialogBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.fragment_onair_chat_dialog);
  }
}
