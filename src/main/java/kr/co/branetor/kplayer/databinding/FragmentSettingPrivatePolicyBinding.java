/*
 * Holds the ImageView and WebView that carry ids in fragment_setting_private_policy, and offers
 * static ways to get a binding for that layout. inflate builds the layout and binding together,
 * and bind wraps a tree that is already inflated. Each overload lacking a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * The views of fragment_setting_private_policy that carry an id (privacy policy page).
 */
public abstract class FragmentSettingPrivatePolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Parameter order matches the Impl's slots 1 and 2. _localFieldCount arrives as 0 because
   * nothing is observed.
   */
  public FragmentSettingPrivatePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSettingBack, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  public static FragmentSettingPrivatePolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPrivatePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the result.
    return (FragmentSettingPrivatePolicyBinding)bind(component, view, R.layout.fragment_setting_private_policy);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent lends only layout params and the root comes back
    // detached.
    return (FragmentSettingPrivatePolicyBinding)inflateInternal(inflater, R.layout.fragment_setting_private_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return (FragmentSettingPrivatePolicyBinding)inflateInternal(inflater, R.layout.fragment_setting_private_policy, null, false, component);
  }
}
