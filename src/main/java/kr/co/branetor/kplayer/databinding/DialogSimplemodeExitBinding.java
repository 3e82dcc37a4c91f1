/*
 * Holds the views of the dialog_simplemode_exit layout, four TextViews, on the data-binding
 * ViewDataBinding base. All inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. A missing component is replaced by
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the public fields once at
 * construction.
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

public abstract class DialogSimplemodeExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogExit;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameter order runs cancel, exit, msg, title, the reverse of the subclass's slots 4 to 1;
   * _localFieldCount is 0 because nothing is observed.
   */
  public DialogSimplemodeExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogCancel, TextView tvDialogExit, TextView tvDialogMsg, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogExit = tvDialogExit;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogSimplemodeExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimplemodeExitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimplemodeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the exit layout under root with the given attach flag and returns its binding.
    return ViewDataBinding.<DialogSimplemodeExitBinding>inflateInternal(inflater, R.layout.dialog_simplemode_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSimplemodeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, leaving the caller to attach the root.
    return ViewDataBinding.<DialogSimplemodeExitBinding>inflateInternal(inflater, R.layout.dialog_simplemode_exit, null, false, component);
  }

  public static DialogSimplemodeExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimplemodeExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_simplemode_exit instead of inflating a new one.
    return (DialogSimplemodeExitBinding)bind(component, view, R.layout.dialog_simplemode_exit);
  }
}
