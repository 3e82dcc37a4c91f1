/*
 * Gives typed access to the views of the fragment_setting_app_exit_reservation layout: a back
 * icon, hour and minute NumberPickers inside a LinearLayout, a reserved-time TextView, and done
 * and cancel controls. The static bind and inflate overloads pass the layout id to ViewDataBinding
 * and cast the result, and the subclass supplies each view once through the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.branetor.kplayer.R;

public abstract class FragmentSettingAppExitReservationBinding extends ViewDataBinding {
  /**
   * A plain TextView, unlike btnSettingDone; both still take click listeners through View.
   */
  @NonNull
  public final TextView btnSettingCancel;

  @NonNull
  public final AppCompatButton btnSettingDone;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llNumberPicker;

  /**
   * npHours and npMinutes share a type, so only the subclass's slot casts (3 and 4) keep them from
   * being swapped.
   */
  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final TextView tvReservedTime;

  /**
   * Parameters are in field order, while the subclass pulls them from scattered slots, e.g.
   * btnSettingCancel from slot 7.
   */
  public FragmentSettingAppExitReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSettingCancel, AppCompatButton btnSettingDone,
      ImageView ivSettingBack, LinearLayout llNumberPicker, NumberPicker npHours,
      NumberPicker npMinutes, TextView tvReservedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingCancel = btnSettingCancel;
    this.btnSettingDone = btnSettingDone;
    this.ivSettingBack = ivSettingBack;
    this.llNumberPicker = llNumberPicker;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.tvReservedTime = tvReservedTime;
  }

  @NonNull
  public static FragmentSettingAppExitReservationBinding bind(@NonNull View root) {
    // Passes the default DataBindingComponent, which is null when none has been set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingAppExitReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppExitReservationBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on the layout-id lookup yielding this binding type.
    return (FragmentSettingAppExitReservationBinding)bind(component, root, R.layout.fragment_setting_app_exit_reservation);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppExitReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates, then binds; attachToRoot decides whether the view joins root or root only supplies
    // layout params.
    return (FragmentSettingAppExitReservationBinding)inflateInternal(inflater, R.layout.fragment_setting_app_exit_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAppExitReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppExitReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root to a container itself.
    return (FragmentSettingAppExitReservationBinding)inflateInternal(inflater, R.layout.fragment_setting_app_exit_reservation, null, false, component);
  }
}
