/*
 * Gives typed access to activity_login_webview's close button and web view, each held in a final
 * field. The static inflate and bind methods all end in ViewDataBinding, which returns a concrete
 * subclass such as ActivityLoginWebviewBindingImpl; callers hold only this abstract type. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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
 * Views of activity_login_webview that carry an id, in field-name order.
 */
public abstract class ActivityLoginWebviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Stores each view as passed. The parameter order closeButton, webView matches slots 1 and 2 of
   * ActivityLoginWebviewBindingImpl.
   */
  public ActivityLoginWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.webView = webView;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWebviewBinding>inflateInternal(inflater, R.layout.activity_login_webview, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, the same as root null with attachToRoot false.
   */
  @NonNull
  public static ActivityLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWebviewBinding>inflateInternal(inflater, R.layout.activity_login_webview, null, false, component);
  }

  /**
   * Binds an already inflated activity_login_webview root; the cast holds only for a view from
   * that layout.
   */
  public static ActivityLoginWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginWebviewBinding) bind(component, view, R.layout.activity_login_webview);
  }
}
