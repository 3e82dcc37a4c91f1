/*
 * Exposes the back image and the WebView of fragment_setting_terms_of_use_and_policy, along with
 * static factories that inflate that layout or bind an existing view of it. The short overloads
 * pass DataBindingUtil's default component on to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with the fixed layout id and cast the result to this type.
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
 * The views of fragment_setting_terms_of_use_and_policy that carry an id (terms of use page).
 */
public abstract class FragmentSettingTermsOfUseAndPolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Receives the two views in field-name order; each is stored once and never reassigned.
   */
  public FragmentSettingTermsOfUseAndPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSettingBack, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  /**
   * The view must be the root of something inflated from this layout, because the lookup goes
   * through the layout id.
   */
  public static FragmentSettingTermsOfUseAndPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view. When attachToRoot is true, the view is
   * also added to root.
   */
  @NonNull
  public static FragmentSettingTermsOfUseAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingTermsOfUseAndPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so a view from another layout cannot yield this
    // class.
    return (FragmentSettingTermsOfUseAndPolicyBinding)bind(component, view, R.layout.fragment_setting_terms_of_use_and_policy);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTermsOfUseAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingTermsOfUseAndPolicyBinding)inflateInternal(inflater, R.layout.fragment_setting_terms_of_use_and_policy, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout parameters on the XML root are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static FragmentSettingTermsOfUseAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingTermsOfUseAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentSettingTermsOfUseAndPolicyBinding)inflateInternal(inflater, R.layout.fragment_setting_terms_of_use_and_policy, null, false, component);
  }
}
