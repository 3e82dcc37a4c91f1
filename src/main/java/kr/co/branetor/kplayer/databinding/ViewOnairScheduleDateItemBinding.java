/*
 * Gives typed access to the selection dot and the date and day text views of
 * view_onair_schedule_date_item, along with static factories that inflate that layout or bind a
 * view of it. The short overloads pass DataBindingUtil's default component on to the deprecated
 * ones. Those call ViewDataBinding's inflateInternal or bind with the fixed layout id.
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
 * Views of view_onair_schedule_date_item that carry an id, in field-name order.
 */
public abstract class ViewOnairScheduleDateItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDotSelected;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDay;

  /**
   * Stores the three views once. tvDate and tvDay share a type, so swapping those two arguments
   * would compile and leave each field on the other's view.
   */
  public ViewOnairScheduleDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDotSelected,
      android.widget.TextView tvDate,
      android.widget.TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDotSelected = ivDotSelected;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  /**
   * Passing a parent with attachToRoot false gives the view that parent's layout parameters
   * without adding it to the parent.
   */
  @NonNull
  public static ViewOnairScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes a cast unnecessary.
    return ViewDataBinding.<ViewOnairScheduleDateItemBinding>inflateInternal(inflater, R.layout.view_onair_schedule_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairScheduleDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not turned into layout parameters.
    return ViewDataBinding.<ViewOnairScheduleDateItemBinding>inflateInternal(inflater, R.layout.view_onair_schedule_date_item, null, false, component);
  }

  /**
   * The view must come from this layout, because the binding is looked up by its layout id.
   */
  public static ViewOnairScheduleDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairScheduleDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOnairScheduleDateItemBinding) bind(component, view, R.layout.view_onair_schedule_date_item);
  }
}
