/*
 * Exposes the views of R.layout.dialog_home_notice (an ImageView, a LinearLayout and two
 * TextViews) and holds one bindable variable, a HomeNoticeDialog. The concrete subclass implements
 * setDialog and writes mDialog; getDialog returns whatever was last stored there. The static
 * inflate overloads inflate the layout and return its binding, and bind wraps a view that is
 * already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

import kr.co.branetor.kplayer.presentation.widget.dialog.HomeNoticeDialog;

public abstract class DialogHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeNotice;

  @NonNull
  public final LinearLayout llNoticeToday;

  @NonNull
  public final TextView tvNoticeClose;

  @NonNull
  public final TextView tvNoticeNoToday;

  /**
   * Written only through the subclass's setDialog. It is null until a dialog is set.
   */
  @Bindable
  protected HomeNoticeDialog mDialog;

  public DialogHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeNotice, LinearLayout llNoticeToday, TextView tvNoticeClose,
      TextView tvNoticeNoToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeNotice = ivHomeNotice;
    this.llNoticeToday = llNoticeToday;
    this.tvNoticeClose = tvNoticeClose;
    this.tvNoticeNoToday = tvNoticeNoToday;
  }

  /**
   * Implemented by the concrete binding, which stores the dialog and schedules the views to be
   * refreshed from it.
   */
  public abstract void setDialog(@Nullable HomeNoticeDialog dialog);

  /**
   * Returns the stored reference and does not trigger a binding pass.
   */
  public HomeNoticeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeNoticeBinding>inflateInternal(inflater, R.layout.dialog_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
    // before calling setDialog.
    return ViewDataBinding.<DialogHomeNoticeBinding>inflateInternal(inflater, R.layout.dialog_home_notice, null, false, component);
  }

  public static DialogHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout id and casts the result to this type.
    return (DialogHomeNoticeBinding)bind(component, view, R.layout.dialog_home_notice);
  }
}
