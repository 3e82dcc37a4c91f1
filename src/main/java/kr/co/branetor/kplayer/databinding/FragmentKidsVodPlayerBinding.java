/*
 * Holds the three identified views of fragment_kids_vod_player: the callback screen, the frame
 * that hosts the video fragment, and the MotionLayout. It also provides inflate and bind factories
 * for that layout. Non-deprecated factories read DataBindingUtil's default component and hand it
 * to the overload that takes one explicitly. Every path ends in inflateInternal or bind with the
 * layout id.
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
 * Views of fragment_kids_vod_player that carry an id, in field-name order.
 */
public abstract class FragmentKidsVodPlayerBinding extends ViewDataBinding {
  @NonNull
  public final kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodCallbackScreen contentViewContainer;

  @NonNull
  public final android.widget.FrameLayout videoFragmentContainer;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout videoMotionLayout;

  /**
   * Parameters arrive in field-name order, which is not slot order: the subclass passes slot 1,
   * then slot 2, then the root from slot 0 as videoMotionLayout.
   */
  public FragmentKidsVodPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      kr.co.branetor.kplayer.presentation.player.vod.KidsModeVodCallbackScreen contentViewContainer,
      android.widget.FrameLayout videoFragmentContainer,
      androidx.constraintlayout.motion.widget.MotionLayout videoMotionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewContainer = contentViewContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoMotionLayout = videoMotionLayout;
  }

  @NonNull
  public static FragmentKidsVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_kids_vod_player and creates the matching binding; attachToRoot true adds
    // the tree to root.
    return ViewDataBinding.<FragmentKidsVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_kids_vod_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsVodPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentKidsVodPlayerBinding>inflateInternal(inflater, R.layout.fragment_kids_vod_player, null, false, component);
  }

  public static FragmentKidsVodPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsVodPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of this layout, since the binder is selected by the layout id.
    return (FragmentKidsVodPlayerBinding) bind(component, view, R.layout.fragment_kids_vod_player);
  }
}
