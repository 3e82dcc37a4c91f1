/*
 * Holds the two id'd views of fragment_setting_opensource_license, an ImageView and a WebView, and
 * offers static ways to get a binding for that layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those inflate or bind
 * R.layout.fragment_setting_opensource_license.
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
 * The views of fragment_setting_opensource_license that carry an id (open-source licences page).
 */
public abstract class FragmentSettingOpensourceLicenseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The Impl passes slot 1 as ivSettingBack and slot 2 as webView, with 0 observed fields. The two
   * types differ, so swapping the parameters would break the Impl's call at compile time.
   */
  public FragmentSettingOpensourceLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSettingBack, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  public static FragmentSettingOpensourceLicenseBinding bind(@NonNull View view) {
    // Uses the default component and this layout's id to wrap an existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingOpensourceLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingOpensourceLicenseBinding)bind(component, view, R.layout.fragment_setting_opensource_license);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout params and the root is returned
    // detached.
    return (FragmentSettingOpensourceLicenseBinding)inflateInternal(inflater, R.layout.fragment_setting_opensource_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingOpensourceLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes are not resolved during inflation.
    return (FragmentSettingOpensourceLicenseBinding)inflateInternal(inflater, R.layout.fragment_setting_opensource_license, null, false, component);
  }
}
