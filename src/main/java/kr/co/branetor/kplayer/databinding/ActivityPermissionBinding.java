/*
 * Wraps the activity_permission layout and exposes its one view with an id, the TextView
 * btnPermission. Callers build it with an inflate overload or attach it to an inflated root with
 * bind. Each route reaches ViewDataBinding with R.layout.activity_permission. The overloads that
 * take no component supply DataBindingUtil.getDefaultComponent() and hand over to the
 * explicit-component variants.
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
 * Views of activity_permission that carry an id, in field-name order.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPermission;

  /**
   * The TextView is assigned once here and stays fixed.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added under root. If it is false, root only lends
    // layout parameters and can be null.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent; the caller must attach it, for example through
    // setContentView.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_permission tree; the returned binding is cast to this
    // type.
    return (ActivityPermissionBinding) bind(component, view, R.layout.activity_permission);
  }
}
