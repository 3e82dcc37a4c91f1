/*
 * Exposes the back ImageView and WebView of fragment_kids_setting_faq, and creates bindings for
 * that layout either by inflating it or by wrapping an existing root view. Every non-deprecated
 * factory resolves DataBindingUtil's default component and delegates to an overload that takes the
 * component explicitly.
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
 * Views of fragment_kids_setting_faq that carry an id, in field-name order.
 */
public abstract class FragmentKidsSettingFaqBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Both views come from the subclass's bindings array, slots 1 and 2; _localFieldCount is 0
   * because the layout observes nothing.
   */
  public FragmentKidsSettingFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSettingBack,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  @NonNull
  public static FragmentKidsSettingFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsSettingFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<FragmentKidsSettingFaqBinding>inflateInternal(inflater, R.layout.fragment_kids_setting_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsSettingFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsSettingFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentKidsSettingFaqBinding>inflateInternal(inflater, R.layout.fragment_kids_setting_faq, null, false, component);
  }

  public static FragmentKidsSettingFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsSettingFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder by the layout id and casts the result to this type.
    return (FragmentKidsSettingFaqBinding) bind(component, view, R.layout.fragment_kids_setting_faq);
  }
}
