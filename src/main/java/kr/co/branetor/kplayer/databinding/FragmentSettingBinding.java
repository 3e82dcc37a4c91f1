/*
 * Exposes the views of the fragment_setting layout as public final fields, so callers reach them
 * without looking each one up. The static bind and inflate methods are the entry points. The short
 * forms fetch the default binding component from DataBindingUtil and pass it to the
 * component-taking forms. Those forms hand R.layout.fragment_setting to the ViewDataBinding
 * helpers and cast the result to this type. The concrete subclass finds each view and passes it
 * into the constructor, so the fields stay fixed for the life of the binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * The subscription row and its label are declared first but are the last two constructor
   * parameters. A subclass must follow the parameter order, not the field order.
   */
  @NonNull
  public final android.widget.LinearLayout llSubscription;

  @NonNull
  public final android.widget.TextView tvSubscription;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final SettingRightArrow llAppSetting;

  @NonNull
  public final SettingRightArrow llCustomerServiceCenter;

  @NonNull
  public final SettingRightArrow llEvent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLogoutWithdrawal;

  @NonNull
  public final SettingRightArrow llModeChange;

  @NonNull
  public final SettingRightArrow llNotice;

  @NonNull
  public final LinearLayout llProgramBeingWatched;

  @NonNull
  public final RecyclerView rvProgramBeingWatched;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvProgramBeingWatched;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Stores each view argument as given. The subclass must pass its casts in exactly this parameter
   * order. Several parameters share a type, so a swap would still compile but would put the wrong
   * view in a field.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogin, ImageView ivSetting, ImageView ivSettingBack, ImageView ivUserLogo,
      SettingRightArrow llAppSetting, SettingRightArrow llCustomerServiceCenter,
      SettingRightArrow llEvent, LinearLayout llLike, LinearLayout llLogoutWithdrawal,
      SettingRightArrow llModeChange, SettingRightArrow llNotice,
      LinearLayout llProgramBeingWatched, RecyclerView rvProgramBeingWatched, ScrollView scrollView,
      TextView tvLike, TextView tvLogout, TextView tvProgramBeingWatched, TextView tvUserId,
      TextView tvWithdrawal, android.widget.LinearLayout llSubscription, android.widget.TextView tvSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubscription = llSubscription;
    this.tvSubscription = tvSubscription;
    this.ivLogin = ivLogin;
    this.ivSetting = ivSetting;
    this.ivSettingBack = ivSettingBack;
    this.ivUserLogo = ivUserLogo;
    this.llAppSetting = llAppSetting;
    this.llCustomerServiceCenter = llCustomerServiceCenter;
    this.llEvent = llEvent;
    this.llLike = llLike;
    this.llLogoutWithdrawal = llLogoutWithdrawal;
    this.llModeChange = llModeChange;
    this.llNotice = llNotice;
    this.llProgramBeingWatched = llProgramBeingWatched;
    this.rvProgramBeingWatched = rvProgramBeingWatched;
    this.scrollView = scrollView;
    this.tvLike = tvLike;
    this.tvLogout = tvLogout;
    this.tvProgramBeingWatched = tvProgramBeingWatched;
    this.tvUserId = tvUserId;
    this.tvWithdrawal = tvWithdrawal;
  }

  /**
   * Binds a view that was already inflated from fragment_setting, using the default component.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh copy of the layout. When attachToRoot is true, the result is also added to
   * root. A non-null root supplies the layout parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class is built, and that is what lets the
    // cast succeed.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned tree has no parent and no
   * parent layout parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }
}
