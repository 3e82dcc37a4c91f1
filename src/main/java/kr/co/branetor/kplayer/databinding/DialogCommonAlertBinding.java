/*
 * Declares the data-binding type for the dialog_common_alert layout, whose one variable is a
 * CommonAlertDialog held in mDialog. The static inflate and bind methods go through
 * ViewDataBinding with the default component unless one is given. A subclass must implement
 * setDialog.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

import kr.co.branetor.kplayer.common.CommonAlertDialog;

public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  @Bindable
  protected CommonAlertDialog mDialog;

  public DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding supplies the body; the annotation allows null.
   */
  public abstract void setDialog(@Nullable CommonAlertDialog dialog);

  @Nullable
  public CommonAlertDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id, attaching to root only when attachToRoot is true, and returns the
    // binding typed by the generic argument.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the returned root.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, null, false, component);
  }

  public static DialogCommonAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view and this layout id, then casts it to this
    // type.
    return (DialogCommonAlertBinding) bind(component, view, R.layout.dialog_common_alert);
  }
}
