/*
 * Holds typed references to the views of the fragment_sport layout and offers static ways to
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the fragment_sport layout id,
 * and the subclass built for that layout fills these final fields through the constructor. The two
 * included sub-layout bindings may be null, while the plain views are marked non-null.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class FragmentSportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsNative;

  @NonNull
  public final ImageView ivSportGoToTop;

  /**
   * Null when no view with id no_vod_contents is found, so callers must check it before reaching
   * into the included layout.
   */
  @Nullable
  public final ViewVodNoContentsBinding noVodContents;

  @Nullable
  public final ButtonEnterPrimeBinding primeModeButton;

  @NonNull
  public final RecyclerView rvSport;

  @NonNull
  public final ConstraintLayout svSport;

  /**
   * Parameter order must match the subclass's super call exactly, since each argument is matched
   * by position.
   */
  public FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdsNative, ImageView ivSportGoToTop, ViewVodNoContentsBinding noVodContents,
      ButtonEnterPrimeBinding primeModeButton, RecyclerView rvSport,
      ConstraintLayout svSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsNative = flAdsNative;
    this.ivSportGoToTop = ivSportGoToTop;
    this.noVodContents = noVodContents;
    this.primeModeButton = primeModeButton;
    this.rvSport = rvSport;
    this.svSport = svSport;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fragment_sport layout id passed here decides which binding class is created for the
    // inflated views.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
  }

  public static FragmentSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sport, because the layout id selects
    // the binding class built for it.
    return (FragmentSportBinding)bind(component, view, R.layout.fragment_sport);
  }
}
