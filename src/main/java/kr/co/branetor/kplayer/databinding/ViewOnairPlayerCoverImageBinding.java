/*
 * Gives typed access to three views of view_onair_player_cover_image (a text view, a
 * ConstraintLayout and an image view), plus the static factories that create them. Each factory
 * reaches ViewDataBinding's inflateInternal or bind with the fixed layout id. The short forms fill
 * in DataBindingUtil's default component before delegating to the deprecated forms that take a
 * component explicitly.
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
 * Views of view_onair_player_cover_image that carry an id, in field-name order.
 */
public abstract class ViewOnairPlayerCoverImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final android.widget.ImageView screen;

  /**
   * Arguments follow field-name order: description, layout, screen. Which view fills layout is up
   * to the caller; the concrete binding in this package passes the root there.
   */
  public ViewOnairPlayerCoverImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      android.widget.ImageView screen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layout = layout;
    this.screen = screen;
  }

  @NonNull
  public static ViewOnairPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast.
    return ViewDataBinding.<ViewOnairPlayerCoverImageBinding>inflateInternal(inflater, R.layout.view_onair_player_cover_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairPlayerCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the XML root's layout
    // parameters are not applied.
    return ViewDataBinding.<ViewOnairPlayerCoverImageBinding>inflateInternal(inflater, R.layout.view_onair_player_cover_image, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ViewOnairPlayerCoverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairPlayerCoverImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate forms, bind's result has to be cast to this type.
    return (ViewOnairPlayerCoverImageBinding) bind(component, view, R.layout.view_onair_player_cover_image);
  }
}
