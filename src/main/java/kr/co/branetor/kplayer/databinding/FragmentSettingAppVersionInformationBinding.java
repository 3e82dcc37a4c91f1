/*
 * Exposes typed references to the views of the fragment_setting_app_version_information layout: a
 * header with back icon, two guidelines, rows for current and latest version, state containers, a
 * divider and an arrow row. The static bind and inflate overloads hand the layout id to
 * ViewDataBinding and cast the result. A subclass provides each of the sixteen views once through
 * the constructor, which stores them in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow;

public abstract class FragmentSettingAppVersionInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper; holding it lets code reposition it, e.g. with
   * setGuidelineBegin.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivSettingBack;

  /**
   * Unlike the other ll fields, this one is a SettingRightArrow, not a LinearLayout.
   */
  @NonNull
  public final SettingRightArrow llOpensourceLicense;

  @NonNull
  public final LinearLayout llVersionCurrent;

  @NonNull
  public final LinearLayout llVersionLatest;

  @NonNull
  public final LinearLayout llVersionState;

  /**
   * A separate container from llVersionState; nothing in the binding shows or hides either, so
   * callers own their visibility.
   */
  @NonNull
  public final LinearLayout llVersionStateLatestNot;

  @NonNull
  public final TextView tvVersionCurrent;

  /**
   * Value and label TextViews come in pairs, and the constructor takes each value before its
   * label, e.g. tvVersionCurrent then tvVersionCurrentLabel.
   */
  @NonNull
  public final TextView tvVersionCurrentLabel;

  @NonNull
  public final TextView tvVersionLatest;

  @NonNull
  public final TextView tvVersionLatestLabel;

  @NonNull
  public final TextView tvVersionStateLatest;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Arguments are matched by position against the subclass's casts; with four LinearLayouts and
   * six TextViews, a swap compiles and binds the wrong view.
   */
  public FragmentSettingAppVersionInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, View divider, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView ivSettingBack, SettingRightArrow llOpensourceLicense,
      LinearLayout llVersionCurrent, LinearLayout llVersionLatest, LinearLayout llVersionState,
      LinearLayout llVersionStateLatestNot, TextView tvVersionCurrent,
      TextView tvVersionCurrentLabel, TextView tvVersionLatest, TextView tvVersionLatestLabel,
      TextView tvVersionStateLatest, TextView tvVersionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivSettingBack = ivSettingBack;
    this.llOpensourceLicense = llOpensourceLicense;
    this.llVersionCurrent = llVersionCurrent;
    this.llVersionLatest = llVersionLatest;
    this.llVersionState = llVersionState;
    this.llVersionStateLatestNot = llVersionStateLatestNot;
    this.tvVersionCurrent = tvVersionCurrent;
    this.tvVersionCurrentLabel = tvVersionCurrentLabel;
    this.tvVersionLatest = tvVersionLatest;
    this.tvVersionLatestLabel = tvVersionLatestLabel;
    this.tvVersionStateLatest = tvVersionStateLatest;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @NonNull
  public static FragmentSettingAppVersionInformationBinding bind(@NonNull View root) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingAppVersionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false lets root only supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppVersionInformationBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Relies on the layout-id lookup returning this binding type for the cast.
    return (FragmentSettingAppVersionInformationBinding)bind(component, root, R.layout.fragment_setting_app_version_information);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppVersionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentSettingAppVersionInformationBinding)inflateInternal(inflater, R.layout.fragment_setting_app_version_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAppVersionInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless shortcut that ends in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppVersionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attachToRoot: the returned root is attached nowhere until the caller
    // adds it.
    return (FragmentSettingAppVersionInformationBinding)inflateInternal(inflater, R.layout.fragment_setting_app_version_information, null, false, component);
  }
}
