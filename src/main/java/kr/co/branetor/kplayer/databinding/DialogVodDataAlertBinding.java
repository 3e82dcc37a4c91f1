/*
 * Exposes the cancel and confirm text views of dialog_vod_data_alert as final fields and provides
 * static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent on to the deprecated ones. Those call ViewDataBinding with
 * the layout id, so the implementing class builds the actual instance.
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

/**
 * Holds the views of dialog_vod_data_alert.
 */
public abstract class DialogVodDataAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVodDataCancel;

  @NonNull
  public final TextView tvVodDataConfirm;

  /**
   * Cancel comes before confirm, which matches the casts of slots 1 and 2 in the implementing
   * class.
   */
  public DialogVodDataAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVodDataCancel, TextView tvVodDataConfirm) {
    // The implementation passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVodDataCancel = tvVodDataCancel;
    this.tvVodDataConfirm = tvVodDataConfirm;
  }

  @NonNull
  public static DialogVodDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root may be null, and then nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates this layout id and creates its binding.
    return ViewDataBinding.<DialogVodDataAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_data_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVodDataAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodDataAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogVodDataAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_data_alert, null, false, component);
  }

  public static DialogVodDataAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVodDataAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_vod_data_alert.
    return (DialogVodDataAlertBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.dialog_vod_data_alert);
  }
}
