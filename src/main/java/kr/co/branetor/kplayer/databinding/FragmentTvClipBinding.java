/*
 * Holds typed references to the fragment_tv_clip layout's views: an option panel, a genre row and
 * its label, two lists, an ad container, a go-to-top image and an optional included empty-state
 * layout. Static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind
 * with the fragment_tv_clip layout id, which selects the subclass that fills these final fields.
 * Only noVodContents may be null; the other views are marked non-null.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class FragmentTvClipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTvClipOption;

  @NonNull
  public final FrameLayout flAdsNative;

  @NonNull
  public final ImageView ivTvClipGoToTop;

  @NonNull
  public final LinearLayout llTvClipGenre;

  /**
   * Null when no view with id no_vod_contents exists, so check it before using the included
   * layout.
   */
  @Nullable
  public final ViewVodNoContentsBinding noVodContents;

  @NonNull
  public final RecyclerView rvTvClip;

  @NonNull
  public final RecyclerView rvTvClipCategory;

  /**
   * A LinearLayout here, whereas svSport in the sport binding is a ConstraintLayout, so code
   * shared between the two screens cannot assume one container type.
   */
  @NonNull
  public final LinearLayout svTvClip;

  @NonNull
  public final TextView tvTvClipGenre;

  /**
   * Two RecyclerViews and two LinearLayouts are told apart only by position, so this order must
   * stay in step with the subclass's super call.
   */
  public FragmentTvClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTvClipOption, FrameLayout flAdsNative, ImageView ivTvClipGoToTop,
      LinearLayout llTvClipGenre, ViewVodNoContentsBinding noVodContents, RecyclerView rvTvClip,
      RecyclerView rvTvClipCategory, LinearLayout svTvClip, TextView tvTvClipGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTvClipOption = clTvClipOption;
    this.flAdsNative = flAdsNative;
    this.ivTvClipGoToTop = ivTvClipGoToTop;
    this.llTvClipGenre = llTvClipGenre;
    this.noVodContents = noVodContents;
    this.rvTvClip = rvTvClip;
    this.rvTvClipCategory = rvTvClipCategory;
    this.svTvClip = svTvClip;
    this.tvTvClipGenre = tvTvClipGenre;
  }

  @NonNull
  public static FragmentTvClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTvClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_tv_clip layout id both to inflate and to pick the binding class.
    return ViewDataBinding.<FragmentTvClipBinding>inflateInternal(inflater, R.layout.fragment_tv_clip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTvClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller adds
    // it.
    return ViewDataBinding.<FragmentTvClipBinding>inflateInternal(inflater, R.layout.fragment_tv_clip, null, false, component);
  }

  public static FragmentTvClipBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTvClipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_tv_clip.
    return (FragmentTvClipBinding)bind(component, view, R.layout.fragment_tv_clip);
  }
}
