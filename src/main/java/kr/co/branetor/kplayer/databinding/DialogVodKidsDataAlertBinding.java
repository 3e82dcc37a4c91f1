/*
 * Exposes the two LinearLayout buttons of dialog_vod_kids_data_alert as final fields and provides
 * static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent on to deprecated counterparts. Those hand the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_vod_kids_data_alert.
 */
public abstract class DialogVodKidsDataAlertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtnCancel;

  @NonNull
  public final LinearLayout llBtnConfirm;

  /**
   * Cancel then confirm, the order in which the implementing class casts slots 1 and 2.
   */
  public DialogVodKidsDataAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtnCancel, LinearLayout llBtnConfirm) {
    // The implementation passes 0 here, since no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnCancel = llBtnCancel;
    this.llBtnConfirm = llBtnConfirm;
  }

  @NonNull
  public static DialogVodKidsDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root means the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodKidsDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating and binding this layout id both happen inside inflateInternal.
    return ViewDataBinding.<DialogVodKidsDataAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_kids_data_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVodKidsDataAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodKidsDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogVodKidsDataAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_kids_data_alert, null, false, component);
  }

  public static DialogVodKidsDataAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVodKidsDataAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_vod_kids_data_alert.
    return (DialogVodKidsDataAlertBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.dialog_vod_kids_data_alert);
  }
}
