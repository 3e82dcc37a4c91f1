/*
 * Gives typed access to the id-carrying views of activity_deep_link_web_view: a header, a
 * fullscreen frame, a back image and a web view, each held in a final field. The static inflate
 * and bind methods all end in ViewDataBinding, which returns a concrete subclass such as
 * ActivityBrilaTroBindingImpl; callers hold only this abstract type. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads that
 * take one.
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
 * Views of activity_deep_link_web_view that carry an id, in field-name order.
 */
public abstract class ActivityBrilaTroBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.FrameLayout flFullscreen;

  @NonNull
  public final android.widget.ImageView ivSettingBack;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Stores each view as passed. The parameter order clHeader, flFullscreen, ivSettingBack, webView
   * matches binding slots 1 to 4 of ActivityBrilaTroBindingImpl.
   */
  public ActivityBrilaTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clHeader,
      android.widget.FrameLayout flFullscreen,
      android.widget.ImageView ivSettingBack,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.flFullscreen = flFullscreen;
    this.ivSettingBack = ivSettingBack;
    this.webView = webView;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityBrilaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrilaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrilaTroBinding>inflateInternal(inflater, R.layout.activity_deep_link_web_view, root, attachToRoot, component);
  }

  /**
   * Same as inflating with root null and attachToRoot false: the view is returned without a
   * parent.
   */
  @NonNull
  public static ActivityBrilaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrilaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrilaTroBinding>inflateInternal(inflater, R.layout.activity_deep_link_web_view, null, false, component);
  }

  /**
   * Binds an already inflated activity_deep_link_web_view root. The cast holds only for a view
   * from that layout.
   */
  public static ActivityBrilaTroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrilaTroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrilaTroBinding) bind(component, view, R.layout.activity_deep_link_web_view);
  }
}
