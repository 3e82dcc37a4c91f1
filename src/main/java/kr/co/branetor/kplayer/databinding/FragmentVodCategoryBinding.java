/*
 * Exposes the two views of the fragment_vod_category layout, a category list and a ViewPager2, and
 * provides inflate and bind overloads. Each overload passes the fragment_vod_category layout id to
 * ViewDataBinding, which creates the subclass that sets these fields. Neither field may be null.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.branetor.kplayer.R;

public abstract class FragmentVodCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVodCategory;

  @NonNull
  public final ViewPager2 vpVodCategoryPlayer;

  /**
   * The list comes before the pager; the subclass's super call must keep this order.
   */
  public FragmentVodCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVodCategory, ViewPager2 vpVodCategoryPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVodCategory = rvVodCategory;
    this.vpVodCategoryPlayer = vpVodCategoryPlayer;
  }

  @NonNull
  public static FragmentVodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects both the layout and the binding class that is built.
    return ViewDataBinding.<FragmentVodCategoryBinding>inflateInternal(inflater, R.layout.fragment_vod_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentVodCategoryBinding>inflateInternal(inflater, R.layout.fragment_vod_category, null, false, component);
  }

  public static FragmentVodCategoryBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVodCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_vod_category.
    return (FragmentVodCategoryBinding)bind(component, view, R.layout.fragment_vod_category);
  }
}
