/*
 * Binds the dialog_kids_common_alert layout to a KidsCommonAlertDialog held in mDialog, while a
 * concrete subclass implements setDialog and the view updates. The static inflate overloads build
 * the view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * already shows this layout. Each overload without a component argument passes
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
import kr.co.branetor.kplayer.common.KidsCommonAlertDialog;

public abstract class DialogKidsCommonAlertBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setDialog and returned unchanged by getDialog, so it is null until a
   * dialog is set.
   */
  protected KidsCommonAlertDialog mDialog;

  public DialogKidsCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the dialog and schedule a rebind so the views read it again.
   */
  public abstract void setDialog(@Nullable KidsCommonAlertDialog dialog);

  @Nullable
  public KidsCommonAlertDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogKidsCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKidsCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKidsCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_kids_common_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKidsCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKidsCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params until the caller adds it.
    return ViewDataBinding.<DialogKidsCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_kids_common_alert, null, false, component);
  }

  public static DialogKidsCommonAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKidsCommonAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is keyed by the
    // layout id.
    return (DialogKidsCommonAlertBinding)bind(component, view, R.layout.dialog_kids_common_alert);
  }
}
