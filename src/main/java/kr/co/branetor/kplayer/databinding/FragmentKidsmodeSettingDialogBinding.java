/*
 * Exposes the views of R.layout.fragment_kidsmode_setting_dialog as fifteen public final fields.
 * These include five ConstraintLayout sections, an ImageButton, a close ImageView and their text
 * labels. Each component-free factory reads DataBindingUtil's default component and forwards to a
 * deprecated component-taking overload. That overload calls ViewDataBinding.bind or
 * inflateInternal with this layout id and casts the result to this abstract type. A caller obtains
 * an instance only from these factories, after which every field is already set.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class FragmentKidsmodeSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAppExitReservation;

  @NonNull
  public final ConstraintLayout clAppSetting;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final ConstraintLayout clLicense;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageButton ibMobileDataUseSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvAppExitReservation;

  @NonNull
  public final TextView tvAppExitReservationDescription;

  @NonNull
  public final TextView tvAppSetting;

  @NonNull
  public final TextView tvAppSettingDescription;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLicenseDescription;

  @NonNull
  public final TextView tvMobileDataUseSetting;

  /**
   * Parameters are in alphabetical field order, and the Impl subclass must supply views in that
   * same order. Because most parameters share the types ConstraintLayout or TextView, a mismatch
   * compiles and runs but wires the wrong view to a field.
   */
  public FragmentKidsmodeSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAppExitReservation, ConstraintLayout clAppSetting,
      ConstraintLayout clFaq, ConstraintLayout clLicense, ConstraintLayout clNotice,
      ImageButton ibMobileDataUseSetting, ImageView ivClose, ConstraintLayout layout,
      TextView tvAppExitReservation, TextView tvAppExitReservationDescription,
      TextView tvAppSetting, TextView tvAppSettingDescription, TextView tvLicense,
      TextView tvLicenseDescription, TextView tvMobileDataUseSetting) {
    // The subclass passes 0 as the local field count, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppExitReservation = clAppExitReservation;
    this.clAppSetting = clAppSetting;
    this.clFaq = clFaq;
    this.clLicense = clLicense;
    this.clNotice = clNotice;
    this.ibMobileDataUseSetting = ibMobileDataUseSetting;
    this.ivClose = ivClose;
    this.layout = layout;
    this.tvAppExitReservation = tvAppExitReservation;
    this.tvAppExitReservationDescription = tvAppExitReservationDescription;
    this.tvAppSetting = tvAppSetting;
    this.tvAppSettingDescription = tvAppSettingDescription;
    this.tvLicense = tvLicense;
    this.tvLicenseDescription = tvLicenseDescription;
    this.tvMobileDataUseSetting = tvMobileDataUseSetting;
  }

  /**
   * Use this overload for a view already inflated from this layout, for example inside a
   * fragment's onViewCreated.
   */
  @NonNull
  public static FragmentKidsmodeSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKidsmodeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_kidsmode_setting_dialog, because
   * ViewDataBinding.bind selects the binding class by that layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKidsmodeSettingDialogBinding)bind(component, view, R.layout.fragment_kidsmode_setting_dialog);
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; when it is false, root only
   * supplies layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKidsmodeSettingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kidsmode_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsmodeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and must be added to a
   * hierarchy by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentKidsmodeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentKidsmodeSettingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kidsmode_setting_dialog, null, false, component);
  }
}
