/*
 * Declares typed handles for the views of the fragment_vod_player layout, plus the static entry
 * points that create them. Each public field holds one view from the layout and is set once in the
 * constructor by a subclass that locates the views. The inflate and bind methods pass the layout
 * resource to the data binding library, which builds that subclass and returns it typed as this
 * class. The shorter overloads fill in DataBindingUtil's default component and then forward to the
 * deprecated overloads that take a component explicitly.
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
import kr.co.branetor.kplayer.presentation.player.vod.VodCastingCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.common.KSingleViewTouchableMotionLayout;
import kr.co.branetor.kplayer.presentation.player.vod.VodCallbackScreen;

/**
 * Abstract so that the subclass chosen by the library supplies the view lookup, while callers hold
 * references of this type.
 */
public abstract class FragmentVodPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCastingHeader;

  @NonNull
  public final ConstraintLayout clCastingHeaderContainer;

  @NonNull
  public final ConstraintLayout clCastingTitle;

  @NonNull
  public final ConstraintLayout clLayoutContainer;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ConstraintLayout clVodPlayerErrorBackground;

  @NonNull
  public final VodCallbackScreen contentViewContainer;

  @NonNull
  public final ImageView ivCastingHeaderDrop;

  @NonNull
  public final ImageView ivNetworkDisconnect;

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
  public final ConstraintLayout primeCallbackScreen;

  @NonNull
  public final TextView tvCastingBroaddate;

  @NonNull
  public final TextView tvCastingHeaderDevice;

  @NonNull
  public final TextView tvCastingHeaderStatus;

  @NonNull
  public final TextView tvCastingTitle;

  @NonNull
  public final TextView tvNoService;

  @NonNull
  public final View vDivideLine;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  /**
   * Root view of the layout: the implementation passes slot 0 of its mapped views here, and
   * mapBindings reserves slot 0 for the root.
   */
  @NonNull
  public final KSingleViewTouchableMotionLayout videoMotionLayout;

  @NonNull
  public final CardView videoViewContainer;

  @NonNull
  public final VodCastingCallbackScreen vodCastingCallback;

  /**
   * Stores each view in its matching final field. The parameters run in field-name order rather
   * than layout order, so a subclass must pass every view in exactly this position or fields
   * receive the wrong views. _localFieldCount goes to ViewDataBinding and sizes its table of
   * observed fields.
   */
  public FragmentVodPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCastingHeader, ConstraintLayout clCastingHeaderContainer,
      ConstraintLayout clCastingTitle, ConstraintLayout clLayoutContainer,
      ConstraintLayout clNetwork, ConstraintLayout clVodPlayerErrorBackground,
      VodCallbackScreen contentViewContainer, ImageView ivCastingHeaderDrop,
      ImageView ivNetworkDisconnect, TextView miniPlayerAdSubTitle, TextView miniPlayerAdTitle,
      KMediaRouteButton miniPlayerBtnCast, ImageView miniPlayerBtnClose,
      ImageView miniPlayerBtnPause, ImageView miniPlayerBtnPlay, TextView miniPlayerSubTitle,
      TextView miniPlayerTitle, LinearLayout miniVideoDummy, RelativeLayout miniVodControl,
      ConstraintLayout primeCallbackScreen, TextView tvCastingBroaddate,
      TextView tvCastingHeaderDevice, TextView tvCastingHeaderStatus, TextView tvCastingTitle,
      TextView tvNoService, View vDivideLine, FrameLayout videoFragmentContainer,
      KSingleViewTouchableMotionLayout videoMotionLayout, CardView videoViewContainer,
      VodCastingCallbackScreen vodCastingCallback) {
    // Hands the component, the root and the observed-field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCastingHeader = clCastingHeader;
    this.clCastingHeaderContainer = clCastingHeaderContainer;
    this.clCastingTitle = clCastingTitle;
    this.clLayoutContainer = clLayoutContainer;
    this.clNetwork = clNetwork;
    this.clVodPlayerErrorBackground = clVodPlayerErrorBackground;
    this.contentViewContainer = contentViewContainer;
    this.ivCastingHeaderDrop = ivCastingHeaderDrop;
    this.ivNetworkDisconnect = ivNetworkDisconnect;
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
    this.primeCallbackScreen = primeCallbackScreen;
    this.tvCastingBroaddate = tvCastingBroaddate;
    this.tvCastingHeaderDevice = tvCastingHeaderDevice;
    this.tvCastingHeaderStatus = tvCastingHeaderStatus;
    this.tvCastingTitle = tvCastingTitle;
    this.tvNoService = tvNoService;
    this.vDivideLine = vDivideLine;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoMotionLayout = videoMotionLayout;
    this.videoViewContainer = videoViewContainer;
    this.vodCastingCallback = vodCastingCallback;
  }

  /**
   * Inflates fragment_vod_player with the default component; root, when given, supplies layout
   * params, and attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout; the view passed must be the layout's
   * root.
   */
  @NonNull
  public static FragmentVodPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the library-built
    // subclass, typed here as FragmentVodPlayerBinding.
    return ViewDataBinding.<FragmentVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_vod_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null parent and no attaching.
    return ViewDataBinding.<FragmentVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_vod_player, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVodPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind, which resolves the
    // binding class for fragment_vod_player.
    return (FragmentVodPlayerBinding)bind(component, view, R.layout.fragment_vod_player);
  }
}
