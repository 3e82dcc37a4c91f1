/*
 * Holds typed references to the views of the on-air player layout (R.layout.fragment_onair_player)
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each bind or inflate overload that lacks a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. Those
 * overloads pass this layout id to ViewDataBinding, which creates the concrete subclass. The
 * constructor only stores the views it is handed, so the subclass decides which view fills which
 * field.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.cast.KMediaRouteButton;
import kr.co.branetor.kplayer.ui.normal.common.KSingleViewTouchableMotionLayout;

/**
 * Abstract, so callers never construct it directly; the static factories return the subclass
 * instance that ViewDataBinding creates for this layout id.
 */
public abstract class FragmentOnairPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCastingHeader;

  @NonNull
  public final ConstraintLayout clCastingHeaderContainer;

  @NonNull
  public final ConstraintLayout clCastingTitle;

  @NonNull
  public final FrameLayout contentViewContainer;

  @NonNull
  public final ImageView ivCastingHeaderDrop;

  @NonNull
  public final TextView miniPlayerAdSubTitle;

  @NonNull
  public final TextView miniPlayerAdTitle;

  @NonNull
  public final KMediaRouteButton miniPlayerBtnCast;

  @NonNull
  public final ImageView miniPlayerBtnClose;

  @NonNull
  public final ImageView miniPlayerBtnPause;

  @NonNull
  public final ImageView miniPlayerBtnPlay;

  @NonNull
  public final TextView miniPlayerSubTitle;

  @NonNull
  public final TextView miniPlayerTitle;

  @NonNull
  public final LinearLayout miniVideoDummy;

  @NonNull
  public final RelativeLayout miniVodControl;

  @NonNull
  public final TextView tvCastingBroaddate;

  @NonNull
  public final TextView tvCastingHeaderDevice;

  @NonNull
  public final TextView tvCastingHeaderStatus;

  @NonNull
  public final TextView tvCastingTitle;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  /**
   * In the subclass this field receives bindings[0], the layout's root view, rather than a view
   * found by id.
   */
  @NonNull
  public final KSingleViewTouchableMotionLayout videoMotionLayout;

  @NonNull
  public final CardView videoViewContainer;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then copies each view
   * into its final field. Arguments are positional, so a subclass that passes them in a different
   * order would put views in the wrong fields or fail at its own casts.
   */
  public FragmentOnairPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCastingHeader, ConstraintLayout clCastingHeaderContainer,
      ConstraintLayout clCastingTitle, FrameLayout contentViewContainer,
      ImageView ivCastingHeaderDrop, TextView miniPlayerAdSubTitle, TextView miniPlayerAdTitle,
      KMediaRouteButton miniPlayerBtnCast, ImageView miniPlayerBtnClose,
      ImageView miniPlayerBtnPause, ImageView miniPlayerBtnPlay, TextView miniPlayerSubTitle,
      TextView miniPlayerTitle, LinearLayout miniVideoDummy, RelativeLayout miniVodControl,
      TextView tvCastingBroaddate, TextView tvCastingHeaderDevice, TextView tvCastingHeaderStatus,
      TextView tvCastingTitle, FrameLayout videoFragmentContainer,
      KSingleViewTouchableMotionLayout videoMotionLayout, CardView videoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCastingHeader = clCastingHeader;
    this.clCastingHeaderContainer = clCastingHeaderContainer;
    this.clCastingTitle = clCastingTitle;
    this.contentViewContainer = contentViewContainer;
    this.ivCastingHeaderDrop = ivCastingHeaderDrop;
    this.miniPlayerAdSubTitle = miniPlayerAdSubTitle;
    this.miniPlayerAdTitle = miniPlayerAdTitle;
    this.miniPlayerBtnCast = miniPlayerBtnCast;
    this.miniPlayerBtnClose = miniPlayerBtnClose;
    this.miniPlayerBtnPause = miniPlayerBtnPause;
    this.miniPlayerBtnPlay = miniPlayerBtnPlay;
    this.miniPlayerSubTitle = miniPlayerSubTitle;
    this.miniPlayerTitle = miniPlayerTitle;
    this.miniVideoDummy = miniVideoDummy;
    this.miniVodControl = miniVodControl;
    this.tvCastingBroaddate = tvCastingBroaddate;
    this.tvCastingHeaderDevice = tvCastingHeaderDevice;
    this.tvCastingHeaderStatus = tvCastingHeaderStatus;
    this.tvCastingTitle = tvCastingTitle;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoMotionLayout = videoMotionLayout;
    this.videoViewContainer = videoViewContainer;
  }

  @NonNull
  public static FragmentOnairPlayerBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_onair_player layout, because the two-argument bind
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with a null root there is no parent to attach to, so attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnairPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for this view through the given component, using the layout id to choose
    // the binding class, then casts it to this type.
    return (FragmentOnairPlayerBinding)bind(component, view, R.layout.fragment_onair_player);
  }

  @Deprecated
  public static FragmentOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers only choose the parent, the attach flag and the
    // component.
    return ViewDataBinding.<FragmentOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_onair_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented inflate that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so layout parameters from a
    // parent are not applied to the root view.
    return ViewDataBinding.<FragmentOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_onair_player, null, false, component);
  }
}
