/*
 * Declares the typed view fields and the dialog variable for the kids-mode app-exit reservation
 * notice layout. It also provides static entry points that inflate the layout or bind an existing
 * view. Callers use inflate or bind, and the library returns the concrete subclass. They then call
 * setDialog so the subclass can route clicks to that dialog. The four TextView fields are fixed at
 * construction and are never reassigned.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog;

public abstract class DialogKidsmodeAppExitReservationNoticeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Holds the object that clicks are sent to. It is read by getDialog and by the subclass's click
   * handler, and it is written only through setDialog.
   */
  @Bindable
  protected KidsAppExitReservationNoticeDialog mDialog;

  /**
   * The order of the view parameters must match the order in which the subclass reads them from
   * its bindings array.
   */
  public DialogKidsmodeAppExitReservationNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDialogCancel, TextView tvDialogConfirm,
      TextView tvDialogDescription, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Implementations store the dialog, mark it dirty and request a rebind. A null value makes later
   * clicks do nothing.
   */
  public abstract void setDialog(@Nullable KidsAppExitReservationNoticeDialog dialog);

  @Nullable
  public KidsAppExitReservationNoticeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogKidsmodeAppExitReservationNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKidsmodeAppExitReservationNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKidsmodeAppExitReservationNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component is typed as Object and is passed through unchecked to the inflation helper.
    return ViewDataBinding.<DialogKidsmodeAppExitReservationNoticeBinding>inflateInternal(inflater, R.layout.dialog_kidsmode_app_exit_reservation_notice, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogKidsmodeAppExitReservationNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the view to be added to it.
    return ViewDataBinding.<DialogKidsmodeAppExitReservationNoticeBinding>inflateInternal(inflater, R.layout.dialog_kidsmode_app_exit_reservation_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKidsmodeAppExitReservationNoticeBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_kidsmode_app_exit_reservation_notice layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKidsmodeAppExitReservationNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout is of this type.
    return (DialogKidsmodeAppExitReservationNoticeBinding)bind(component, view, R.layout.dialog_kidsmode_app_exit_reservation_notice);
  }
}
