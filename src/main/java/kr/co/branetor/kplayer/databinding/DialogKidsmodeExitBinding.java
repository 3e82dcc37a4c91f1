/*
 * Declares typed fields for the kids-mode exit dialog layout: two button containers, two
 * ConstraintLayouts and five TextViews. It also provides static methods that inflate that layout
 * or bind an existing view. No variable is declared, so callers wire their own listeners or text
 * directly on these fields after obtaining the binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class DialogKidsmodeExitBinding extends ViewDataBinding {

  /**
   * The container around the cancel text. Listeners must be set by callers because this binding
   * attaches none.
   */
  @NonNull
  public final LinearLayout llBtnCancel;

  @NonNull
  public final LinearLayout llBtnExit;

  @NonNull
  public final ConstraintLayout lnbT;

  @NonNull
  public final ConstraintLayout lnbTopButtonsKids;

  @NonNull
  public final TextView tvButtonExit;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogPlus;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The nine view parameters arrive in field order. The subclass supplies them from slots that are
   * not in that order.
   */
  public DialogKidsmodeExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtnCancel, LinearLayout llBtnExit, ConstraintLayout lnbT,
      ConstraintLayout lnbTopButtonsKids, TextView tvButtonExit, TextView tvDialogCancel,
      TextView tvDialogMsg, TextView tvDialogPlus, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnCancel = llBtnCancel;
    this.llBtnExit = llBtnExit;
    this.lnbT = lnbT;
    this.lnbTopButtonsKids = lnbTopButtonsKids;
    this.tvButtonExit = tvButtonExit;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogPlus = tvDialogPlus;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogKidsmodeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and passes it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKidsmodeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is not attached to any parent, and it gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKidsmodeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through untyped to the inflation helper.
    return ViewDataBinding.<DialogKidsmodeExitBinding>inflateInternal(inflater, R.layout.dialog_kidsmode_exit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogKidsmodeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<DialogKidsmodeExitBinding>inflateInternal(inflater, R.layout.dialog_kidsmode_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKidsmodeExitBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_kidsmode_exit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKidsmodeExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout matching this type.
    return (DialogKidsmodeExitBinding)bind(component, view, R.layout.dialog_kidsmode_exit);
  }
}
