/*
 * Exposes the single view with an id in activity_normal_main, a BottomNavigationView, as the final
 * field bottomMenu. An instance comes from one of the inflate overloads or from bind on an
 * existing root. Every overload passes R.layout.activity_normal_main to ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() before delegating.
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
 * Views of activity_normal_main that carry an id, in field-name order.
 */
public abstract class ActivityNormalMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomMenu;

  /**
   * Stores the navigation view once. _localFieldCount sets how many observable fields
   * ViewDataBinding may track for this binding.
   */
  public ActivityNormalMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
  }

  @NonNull
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. Otherwise the inflated tree is added under
    // root.
    return ViewDataBinding.<ActivityNormalMainBinding>inflateInternal(inflater, R.layout.activity_normal_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates without any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root has no parent yet.
    return ViewDataBinding.<ActivityNormalMainBinding>inflateInternal(inflater, R.layout.activity_normal_main, null, false, component);
  }

  public static ActivityNormalMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_normal_main; the ViewDataBinding result is cast to
    // this type.
    return (ActivityNormalMainBinding) bind(component, view, R.layout.activity_normal_main);
  }
}
