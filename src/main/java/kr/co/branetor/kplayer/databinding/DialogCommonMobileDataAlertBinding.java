/*
 * Binds the dialog_common_mobile_data_alert layout to a CommonMobileDataAlertDialog held in
 * mDialog, while a concrete subclass implements setDialog and the view updates. The static inflate
 * overloads build the view tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that already shows this layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.CommonMobileDataAlertDialog;

public abstract class DialogCommonMobileDataAlertBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setDialog and returned unchanged by getDialog, so it is null
   * until a dialog is set.
   */
  protected CommonMobileDataAlertDialog mDialog;

  public DialogCommonMobileDataAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the dialog and schedule a rebind so the views read its fields again.
   */
  public abstract void setDialog(@Nullable CommonMobileDataAlertDialog dialog);

  @Nullable
  public CommonMobileDataAlertDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCommonMobileDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonMobileDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonMobileDataAlertBinding>inflateInternal(inflater, R.layout.dialog_common_mobile_data_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonMobileDataAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonMobileDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogCommonMobileDataAlertBinding>inflateInternal(inflater, R.layout.dialog_common_mobile_data_alert, null, false, component);
  }

  public static DialogCommonMobileDataAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonMobileDataAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is keyed by the
    // layout id.
    return (DialogCommonMobileDataAlertBinding)bind(component, view, R.layout.dialog_common_mobile_data_alert);
  }
}
