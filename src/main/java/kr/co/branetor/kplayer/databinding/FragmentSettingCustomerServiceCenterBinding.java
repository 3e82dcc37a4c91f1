/*
 * Exposes the views of fragment_setting_customer_service_center as public final fields, from the
 * clHeader container to the TabLayout and its ViewPager2. The bind and inflate overloads fill in
 * DataBindingUtil's default component and funnel into the component-taking forms. Those forms pass
 * R.layout.fragment_setting_customer_service_center to the ViewDataBinding helpers and cast the
 * result. The constructor sets each field once, from views the subclass supplies.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow;

public abstract class FragmentSettingCustomerServiceCenterBinding extends ViewDataBinding {
  /**
   * tabLayout and the pager are declared first but are the last two constructor parameters.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpSettingCustomerServiceCenter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final SettingRightArrow frequencyQuestionButton;

  @NonNull
  public final ConstraintLayout inquiryButton;

  @NonNull
  public final TextView inquiryTextView;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final SettingRightArrow policyButton;

  @NonNull
  public final SettingRightArrow privacyButton;

  /**
   * Stores each view as given, so the subclass must pass them in this parameter order. Three
   * parameters are SettingRightArrow, so swapping any of them would still compile but bind the
   * wrong row.
   */
  public FragmentSettingCustomerServiceCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, SettingRightArrow frequencyQuestionButton,
      ConstraintLayout inquiryButton, TextView inquiryTextView, ImageView ivSettingBack,
      SettingRightArrow policyButton, SettingRightArrow privacyButton, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 vpSettingCustomerServiceCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpSettingCustomerServiceCenter = vpSettingCustomerServiceCenter;
    this.clHeader = clHeader;
    this.frequencyQuestionButton = frequencyQuestionButton;
    this.inquiryButton = inquiryButton;
    this.inquiryTextView = inquiryTextView;
    this.ivSettingBack = ivSettingBack;
    this.policyButton = policyButton;
    this.privacyButton = privacyButton;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentSettingCustomerServiceCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the new tree is also added to root.
   */
  @NonNull
  public static FragmentSettingCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingCustomerServiceCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingCustomerServiceCenterBinding)bind(component, view, R.layout.fragment_setting_customer_service_center);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingCustomerServiceCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which binding is built, and that is what makes the cast
    // hold.
    return (FragmentSettingCustomerServiceCenterBinding)inflateInternal(inflater, R.layout.fragment_setting_customer_service_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static FragmentSettingCustomerServiceCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingCustomerServiceCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentSettingCustomerServiceCenterBinding)inflateInternal(inflater, R.layout.fragment_setting_customer_service_center, null, false, component);
  }
}
