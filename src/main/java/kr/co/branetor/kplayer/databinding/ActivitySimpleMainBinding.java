/*
 * Gives typed access to activity_simple_main's one view with an id, the BottomNavigationView
 * simpleBottomNavi. An instance comes from an inflate overload or from bind over an existing root.
 * Each path ends in ViewDataBinding with R.layout.activity_simple_main. Overloads lacking a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate to the matching
 * explicit-component overload.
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
 * Views of activity_simple_main that carry an id, in field-name order.
 */
public abstract class ActivitySimpleMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView simpleBottomNavi;

  /**
   * Keeps the navigation view in a final field; _localFieldCount sizes ViewDataBinding's table of
   * observed fields.
   */
  public ActivitySimpleMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView simpleBottomNavi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleBottomNavi = simpleBottomNavi;
  }

  @NonNull
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root. When it is false, root may be
    // null and only affects layout parameters.
    return ViewDataBinding.<ActivitySimpleMainBinding>inflateInternal(inflater, R.layout.activity_simple_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the root detached, so the caller adds it to the view
    // hierarchy.
    return ViewDataBinding.<ActivitySimpleMainBinding>inflateInternal(inflater, R.layout.activity_simple_main, null, false, component);
  }

  public static ActivitySimpleMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_simple_main; the result is cast to this type.
    return (ActivitySimpleMainBinding) bind(component, view, R.layout.activity_simple_main);
  }
}
