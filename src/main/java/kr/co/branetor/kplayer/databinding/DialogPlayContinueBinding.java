/*
 * Declares typed fields for the play-continue dialog layout's four TextViews: cancel, confirm,
 * content and title. It also provides static methods that inflate that layout or bind an existing
 * view. No variable is declared, so callers set text and listeners directly on these fields.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class DialogPlayContinueBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The four TextViews arrive in field order and are stored once. The fields are final.
   */
  public DialogPlayContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogCancel, TextView tvDialogConfirm, TextView tvDialogContent,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogPlayContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and passes it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPlayContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through untyped to the inflation helper.
    return ViewDataBinding.<DialogPlayContinueBinding>inflateInternal(inflater, R.layout.dialog_play_continue, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogPlayContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<DialogPlayContinueBinding>inflateInternal(inflater, R.layout.dialog_play_continue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayContinueBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_play_continue layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout matching this type.
    return (DialogPlayContinueBinding)bind(component, view, R.layout.dialog_play_continue);
  }
}
