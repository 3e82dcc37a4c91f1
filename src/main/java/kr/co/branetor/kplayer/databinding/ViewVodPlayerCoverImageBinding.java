/*
 * Declares typed references for the cover-image layout, plus static inflate and bind factories.
 * The references are a description TextView, the root ConstraintLayout called layout, and an
 * ImageView called screen. The factories without a component forward to deprecated overloads,
 * passing DataBindingUtil.getDefaultComponent(). Those overloads then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed
 * view_vod_player_cover_image layout id, and a concrete subclass collects the views and passes
 * them in.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewVodPlayerCoverImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView screen;

  /**
   * The parameter order description, layout, screen must match the subclass's call, since all
   * three are positional.
   */
  public ViewVodPlayerCoverImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout layout, ImageView screen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layout = layout;
    this.screen = screen;
  }

  @NonNull
  public static ViewVodPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVodPlayerCoverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout; when attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ViewVodPlayerCoverImageBinding>inflateInternal(inflater, R.layout.view_vod_player_cover_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerCoverImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ViewVodPlayerCoverImageBinding) bind(component, view, R.layout.view_vod_player_cover_image);
  }

  @NonNull
  public static ViewVodPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<ViewVodPlayerCoverImageBinding>inflateInternal(inflater, R.layout.view_vod_player_cover_image, null, false, component);
  }
}
