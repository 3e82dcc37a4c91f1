/*
 * Gives a typed handle on the activity_kids_main layout. The layout exposes no view as a field, so
 * the binding carries only its root, which ViewDataBinding's getRoot returns. The static inflate
 * and bind methods all end in ViewDataBinding with R.layout.activity_kids_main. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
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
 * Views of activity_kids_main that carry an id, in field-name order.
 */
public abstract class ActivityKidsMainBinding extends ViewDataBinding {
  /**
   * Hands everything to ViewDataBinding; there are no view fields to set.
   */
  public ActivityKidsMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityKidsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKidsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKidsMainBinding>inflateInternal(inflater, R.layout.activity_kids_main, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, the same as root null with attachToRoot false.
   */
  @NonNull
  public static ActivityKidsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKidsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityKidsMainBinding>inflateInternal(inflater, R.layout.activity_kids_main, null, false, component);
  }

  /**
   * Binds an already inflated activity_kids_main root; the cast holds only for a view from that
   * layout.
   */
  public static ActivityKidsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKidsMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityKidsMainBinding) bind(component, view, R.layout.activity_kids_main);
  }
}
