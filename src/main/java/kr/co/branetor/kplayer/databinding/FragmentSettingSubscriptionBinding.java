/*
 * Holds typed references to eight views of the fragment_setting_subscription layout and offers
 * static factories that inflate that layout or bind an existing view of it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_setting_subscription, and the
 * short forms supply DataBindingUtil's default component. The fields are final and set once in the
 * constructor, so a binding's views never change during its lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

/**
 * The views of fragment_setting_subscription that carry an id (the settings subscription list).
 */
public abstract class FragmentSettingSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llEmptySubscriptionSection;

  @NonNull
  public final RecyclerView rvSubscriptionContents;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSubscriptionSize;

  /**
   * Takes the views in field-name order. Five of them are TextViews, so passing two of those in
   * swapped positions would still compile but would point each field at the wrong view.
   * _localFieldCount tells the parent how many observable objects to track.
   */
  public FragmentSettingSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSettingBack, LinearLayout llEmptySubscriptionSection,
      RecyclerView rvSubscriptionContents, TextView tvCancel, TextView tvContentCount,
      TextView tvDelete, TextView tvDone, TextView tvSubscriptionSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.llEmptySubscriptionSection = llEmptySubscriptionSection;
    this.rvSubscriptionContents = rvSubscriptionContents;
    this.tvCancel = tvCancel;
    this.tvContentCount = tvContentCount;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.tvSubscriptionSize = tvSubscriptionSize;
  }

  /**
   * The view must have been inflated from fragment_setting_subscription, because the deprecated
   * overload this delegates to fixes the layout id.
   */
  public static FragmentSettingSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's result is cast to this type. The component may be null; this overload only
   * forwards it.
   */
  @Deprecated
  public static FragmentSettingSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingSubscriptionBinding)bind(component, view, R.layout.fragment_setting_subscription);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingSubscriptionBinding)inflateInternal(inflater, R.layout.fragment_setting_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters written on the XML
   * root are not resolved against any parent.
   */
  @NonNull
  public static FragmentSettingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingSubscriptionBinding)inflateInternal(inflater, R.layout.fragment_setting_subscription, null, false, component);
  }
}
