/*
 * Holds typed references to the thumbnail image and three text views of the item_vod_end layout,
 * for use with the Android data binding library. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated overload that does the work. The concrete subclass passes in the view references once
 * at construction, so the final fields never change afterwards.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ItemVodEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvThumbnailText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the view arguments as given; the caller must already have located them.
   * ItemVodEndBindingImpl takes them from its mapped bindings array. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields.
   */
  public ItemVodEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, TextView tvThumbnailText, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvThumbnailText = tvThumbnailText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVodEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's root and attachToRoot through unchanged, so attachToRoot true with a
    // null root is handled by inflateInternal, not here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVodEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVodEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is attached nowhere, so the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ItemVodEndBinding>inflateInternal(inflater, R.layout.item_vod_end, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemVodEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVodEndBinding>inflateInternal(inflater, R.layout.item_vod_end, root, attachToRoot, component);
  }

  public static ItemVodEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVodEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is generic over the layout id; the view must
    // come from item_vod_end for the resulting binding to match it.
    return (ItemVodEndBinding)bind(component, view, R.layout.item_vod_end);
  }
}
