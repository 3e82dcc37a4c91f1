/*
 * Gives typed access to the one named view of view_onair_favorite_item, an ImageView. It also
 * offers inflate and bind factories that go through ViewDataBinding with that layout id. The root
 * has no field here, so callers reach it through getRoot.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewOnairFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChannel;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the image
   * view once.
   */
  public ViewOnairFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannel = ivChannel;
  }

  @NonNull
  public static ViewOnairFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the tree is added to root,
    // and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOnairFavoriteItemBinding>inflateInternal(inflater, R.layout.view_onair_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container before the tree is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOnairFavoriteItemBinding>inflateInternal(inflater, R.layout.view_onair_favorite_item, null, false, component);
  }

  /**
   * Wraps a tree already inflated from view_onair_favorite_item instead of inflating a new one.
   */
  public static ViewOnairFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOnairFavoriteItemBinding)bind(component, view, R.layout.view_onair_favorite_item);
  }
}
