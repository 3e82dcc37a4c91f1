/*
 * Holds one typed reference for each named view of the view_onair_chat_portrait layout, so callers
 * reach the chat list, the text input and the surrounding image and text views without
 * findViewById. The static inflate overloads build a fresh view tree from that layout id, and the
 * bind overloads wrap a tree that is already inflated. Both paths go through ViewDataBinding, and
 * the concrete subclass in this document fills the fields by calling the constructor. Every field
 * is final and set once, so a binding keeps the same view instances for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.KChatEditText;

/**
 * Abstract, so only the subclass decides how the views are located; callers see just these fields
 * and the static factories.
 */
public abstract class ViewOnairChatPortraitBinding extends ViewDataBinding {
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
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivMoveRecentChat;

  @NonNull
  public final ImageView ivSmile;

  /**
   * The root ConstraintLayout of the inflated tree; the subclass passes bindings slot 0 here,
   * which is the view getRoot also returns.
   */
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
   * Hands the binding component, root view and observed-field count to ViewDataBinding before
   * storing the views. Arguments are matched by position only: the four ConstraintLayout
   * parameters share one type, so swapping two of them still compiles but stores views under the
   * wrong field names.
   */
  public ViewOnairChatPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerChatEnjoy, ConstraintLayout containerChatInput,
      ConstraintLayout containerOnairChattingNotification, KChatEditText etChat,
      ImageView ivChatExit, ImageView ivChatIcon, ImageView ivMoveRecentChat, ImageView ivSmile,
      ConstraintLayout layout, RecyclerView rvChat, TextView tvChat, TextView tvLoadingPreviousChat,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerChatEnjoy = containerChatEnjoy;
    this.containerChatInput = containerChatInput;
    this.containerOnairChattingNotification = containerOnairChattingNotification;
    this.etChat = etChat;
    this.ivChatExit = ivChatExit;
    this.ivChatIcon = ivChatIcon;
    this.ivMoveRecentChat = ivMoveRecentChat;
    this.ivSmile = ivSmile;
    this.layout = layout;
    this.rvChat = rvChat;
    this.tvChat = tvChat;
    this.tvLoadingPreviousChat = tvLoadingPreviousChat;
    this.tvSend = tvSend;
  }

  /**
   * Resolves the component from DataBindingUtil's default; with attachToRoot true the new tree is
   * added to root, and the binding is returned in both cases.
   */
  @NonNull
  public static ViewOnairChatPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairChatPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is still used when attachToRoot is false, to resolve the XML layout parameters of the
    // inflated root against that parent type.
    return ViewDataBinding.<ViewOnairChatPortraitBinding>inflateInternal(inflater, R.layout.view_onair_chat_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairChatPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and its root layout parameters are
    // not resolved; the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairChatPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOnairChatPortraitBinding>inflateInternal(inflater, R.layout.view_onair_chat_portrait, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from view_onair_chat_portrait without inflating it again.
   */
  public static ViewOnairChatPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairChatPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for this layout id being of this type.
    return (ViewOnairChatPortraitBinding)bind(component, view, R.layout.view_onair_chat_portrait);
  }
}
