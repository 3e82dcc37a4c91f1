/*
 * Gives typed access to the views of R.layout.fragment_kidsmode_setting_app_exit_reservation
 * through thirteen public final fields. Two of these fields are hour and minute NumberPicker
 * widgets from com.shawnlin.numberpicker. Each factory overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload calls ViewDataBinding.bind or ViewDataBinding.inflateInternal with this
 * layout id and casts the result back to this abstract type. The fields are set only by the
 * constructor, so callers get views only through one of these factories.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.branetor.kplayer.R;

public abstract class FragmentKidsmodeSettingAppExitReservationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSettingCancel;

  @NonNull
  public final TextView btnSettingDone;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llNumberPicker;

  @NonNull
  public final LinearLayout llReservedTime;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final TextView tvAppExitReservation;

  @NonNull
  public final TextView tvAppExitReservationDescription;

  @NonNull
  public final TextView tvReservedHour;

  @NonNull
  public final TextView tvReservedMinute;

  @NonNull
  public final TextView tvReservedSecond;

  /**
   * Parameters follow the alphabetical order of the fields, not their order in the layout, and a
   * subclass must pass views in exactly this order. If its slot-to-parameter mapping drifts,
   * same-typed views are silently swapped and differently typed ones fail their casts at run time.
   */
  public FragmentKidsmodeSettingAppExitReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSettingCancel, TextView btnSettingDone,
      ImageView ivSettingBack, ConstraintLayout layout, LinearLayout llNumberPicker,
      LinearLayout llReservedTime, NumberPicker npHours, NumberPicker npMinutes,
      TextView tvAppExitReservation, TextView tvAppExitReservationDescription,
      TextView tvReservedHour, TextView tvReservedMinute, TextView tvReservedSecond) {
    // _localFieldCount goes to ViewDataBinding for its observed-field bookkeeping; the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingCancel = btnSettingCancel;
    this.btnSettingDone = btnSettingDone;
    this.ivSettingBack = ivSettingBack;
    this.layout = layout;
    this.llNumberPicker = llNumberPicker;
    this.llReservedTime = llReservedTime;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.tvAppExitReservation = tvAppExitReservation;
    this.tvAppExitReservationDescription = tvAppExitReservationDescription;
    this.tvReservedHour = tvReservedHour;
    this.tvReservedMinute = tvReservedMinute;
    this.tvReservedSecond = tvReservedSecond;
  }

  /**
   * Binds a view already inflated from this layout; the default component is null unless one has
   * been set, and the component overload accepts null.
   */
  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind chooses the binding class from the layout id, so the cast holds only when
   * the view was inflated from this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKidsmodeSettingAppExitReservationBinding)bind(component, view, R.layout.fragment_kidsmode_setting_app_exit_reservation);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentKidsmodeSettingAppExitReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kidsmode_setting_app_exit_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingAppExitReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentKidsmodeSettingAppExitReservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kidsmode_setting_app_exit_reservation, null, false, component);
  }
}
