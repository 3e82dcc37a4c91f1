/*
 * Holds typed references to the views of the fragment_setting_app layout, so callers reach the
 * header, back icon, toggle rows and arrow rows without looking each one up by id. The static bind
 * and inflate overloads pass R.layout.fragment_setting_app to ViewDataBinding and cast what comes
 * back. A subclass such as FragmentSettingAppBindingImpl supplies every view once through the
 * constructor, and each field is final, so it keeps the same view for the binding's lifetime.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow;
import kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle;

public abstract class FragmentSettingAppBinding extends ViewDataBinding {
  /**
   * Declared first but passed near the end of the constructor's parameters; assignment is by name,
   * so field order says nothing about argument order.
   */
  @NonNull
  public final kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow llPrivacyPolicy;

  @NonNull
  public final kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow llTermsOfUseAndPolicy;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final SettingRightArrow llAppExitReservation;

  @NonNull
  public final SettingRightArrow llAppVersionInformation;

  /**
   * The six SettingToggle fields share one type, so the compiler cannot catch two of them swapped;
   * only the subclass's slot casts decide which row each holds.
   */
  @NonNull
  public final SettingToggle llSettingAppContentsNotification;

  @NonNull
  public final SettingToggle llSettingAppEventNotification;

  @NonNull
  public final SettingToggle llSettingAppMobileDataUse;

  @NonNull
  public final SettingToggle llSettingAppNewsNotification;

  @NonNull
  public final SettingToggle llSettingAppPipPlay;

  @NonNull
  public final SettingToggle llSettingAppRadioBackgroundPlay;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments must match the subclass's super call one for one, e.g. the eighth view argument is
   * the news toggle; because SettingRightArrow and SettingToggle repeat, a swap still compiles and
   * binds the wrong row.
   */
  public FragmentSettingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivSettingBack, SettingRightArrow llAppExitReservation,
      SettingRightArrow llAppVersionInformation, SettingToggle llSettingAppContentsNotification,
      SettingToggle llSettingAppEventNotification, SettingToggle llSettingAppMobileDataUse,
      SettingToggle llSettingAppNewsNotification, SettingToggle llSettingAppPipPlay,
      SettingToggle llSettingAppRadioBackgroundPlay, ScrollView scrollView, kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow llPrivacyPolicy, kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow llTermsOfUseAndPolicy) {
    // The shown subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermsOfUseAndPolicy = llTermsOfUseAndPolicy;
    this.clHeader = clHeader;
    this.ivSettingBack = ivSettingBack;
    this.llAppExitReservation = llAppExitReservation;
    this.llAppVersionInformation = llAppVersionInformation;
    this.llSettingAppContentsNotification = llSettingAppContentsNotification;
    this.llSettingAppEventNotification = llSettingAppEventNotification;
    this.llSettingAppMobileDataUse = llSettingAppMobileDataUse;
    this.llSettingAppNewsNotification = llSettingAppNewsNotification;
    this.llSettingAppPipPlay = llSettingAppPipPlay;
    this.llSettingAppRadioBackgroundPlay = llSettingAppRadioBackgroundPlay;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentSettingAppBinding bind(@NonNull View root) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which is null when none
    // has been set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppBinding bind(@NonNull View root, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id; the cast
    // relies on that lookup yielding this type.
    return (FragmentSettingAppBinding)bind(component, root, R.layout.fragment_setting_app);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, going through the same layout-id lookup as bind.
    return (FragmentSettingAppBinding)inflateInternal(inflater, R.layout.fragment_setting_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the returned root carries no container layout params and
    // is attached nowhere until the caller adds it.
    return (FragmentSettingAppBinding)inflateInternal(inflater, R.layout.fragment_setting_app, null, false, component);
  }
}
