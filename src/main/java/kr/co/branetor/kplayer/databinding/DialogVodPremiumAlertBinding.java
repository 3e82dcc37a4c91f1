/*
 * Exposes the cancel and confirm text views of dialog_vod_premium_alert as final fields and
 * provides static inflate and bind factories. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent and call the deprecated forms. Those pass the layout id to
 * ViewDataBinding, which builds the concrete binding.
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
 * Holds the views of dialog_vod_premium_alert.
 */
public abstract class DialogVodPremiumAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVodPremiumCancel;

  @NonNull
  public final TextView tvVodPremiumConfirm;

  /**
   * Cancel precedes confirm, which matches the casts of slots 1 and 2 in the implementing class.
   */
  public DialogVodPremiumAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVodPremiumCancel, TextView tvVodPremiumConfirm) {
    // The implementation passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVodPremiumCancel = tvVodPremiumCancel;
    this.tvVodPremiumConfirm = tvVodPremiumConfirm;
  }

  @NonNull
  public static DialogVodPremiumAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodPremiumAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of this layout id and creation of its binding both happen inside inflateInternal.
    return ViewDataBinding.<DialogVodPremiumAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_premium_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVodPremiumAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVodPremiumAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogVodPremiumAlertBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.dialog_vod_premium_alert, null, false, component);
  }

  public static DialogVodPremiumAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVodPremiumAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_vod_premium_alert.
    return (DialogVodPremiumAlertBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.dialog_vod_premium_alert);
  }
}
