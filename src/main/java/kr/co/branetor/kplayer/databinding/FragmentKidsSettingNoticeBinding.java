/*
 * Holds the back ImageView and WebView of fragment_kids_setting_notice, the same pair of view
 * types as the FAQ binding, and offers inflate and bind factories for that layout. Overloads that
 * take no component look up DataBindingUtil's default one and pass it to the overload that takes
 * it.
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
 * Views of fragment_kids_setting_notice that carry an id, in field-name order.
 */
public abstract class FragmentKidsSettingNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Fields are final and set once here; the subclass passes 0 observed fields and the views taken
   * from slots 1 and 2.
   */
  public FragmentKidsSettingNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSettingBack,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  @NonNull
  public static FragmentKidsSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKidsSettingNoticeBinding>inflateInternal(inflater, R.layout.fragment_kids_setting_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsSettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsSettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied against any container.
    return ViewDataBinding.<FragmentKidsSettingNoticeBinding>inflateInternal(inflater, R.layout.fragment_kids_setting_notice, null, false, component);
  }

  public static FragmentKidsSettingNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsSettingNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root of this layout instead of inflating a new tree.
    return (FragmentKidsSettingNoticeBinding) bind(component, view, R.layout.fragment_kids_setting_notice);
  }
}
