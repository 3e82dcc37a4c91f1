/*
 * Declares typed fields for the five id-tagged views of the TV clip list item layout, plus static
 * factories that create a binding for it. The inflate and bind overloads that take no component
 * fill in DataBindingUtil's default component and delegate to the overloads that take one. Those
 * overloads inflate or bind R.layout.tv_clip_item through the ViewDataBinding helpers and cast the
 * result to this type. A concrete subclass supplies the views to the constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TvClipItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTvClipCoviThumbnail;

  @NonNull
  public final android.widget.LinearLayout llCoviTitle;

  @NonNull
  public final android.widget.TextView tvTvClipCoviTitle;

  @NonNull
  public final android.widget.TextView tvTvClipItemDate;

  @NonNull
  public final android.widget.TextView tvTvClipPlayTime;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass each view in its exact
   * position; the three TextViews share a type, so a swap would still compile. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public TvClipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTvClipCoviThumbnail, LinearLayout llCoviTitle, TextView tvTvClipCoviTitle,
      TextView tvTvClipItemDate, TextView tvTvClipPlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTvClipCoviThumbnail = ivTvClipCoviThumbnail;
    this.llCoviTitle = llCoviTitle;
    this.tvTvClipCoviTitle = tvTvClipCoviTitle;
    this.tvTvClipItemDate = tvTvClipItemDate;
    this.tvTvClipPlayTime = tvTvClipPlayTime;
  }


  public static TvClipItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TvClipItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the library's generic result
    // is typed by the explicit type argument.
    return androidx.databinding.ViewDataBinding.<TvClipItemBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.tv_clip_item, root, attachToRoot, component);
  }
  public static TvClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TvClipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view is neither attached nor given layout params from a parent.
    return androidx.databinding.ViewDataBinding.<TvClipItemBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.tv_clip_item, null, false, component);
  }
  public static TvClipItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TvClipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the already-inflated view against this layout id and casts the result to this type.
    return (TvClipItemBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.tv_clip_item);
  }
}
