package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.presentation.player.onair.KidsModeOnairCallbackScreen;

/**
 * Holds the views of fragment_kids_onair_player. videoMotionLayout is the root MotionLayout.
 */
public abstract class FragmentKidsOnairPlayerBinding extends ViewDataBinding {
  @NonNull
  public final KidsModeOnairCallbackScreen contentViewContainer;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  @NonNull
  public final MotionLayout videoMotionLayout;

  public FragmentKidsOnairPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KidsModeOnairCallbackScreen contentViewContainer, ConstraintLayout topLayout,
      FrameLayout videoFragmentContainer, MotionLayout videoMotionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewContainer = contentViewContainer;
    this.topLayout = topLayout;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoMotionLayout = videoMotionLayout;
  }

  @NonNull
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKidsOnairPlayerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_kids_onair_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKidsOnairPlayerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.fragment_kids_onair_player, null, false, component);
  }

  public static FragmentKidsOnairPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsOnairPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKidsOnairPlayerBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.fragment_kids_onair_player);
  }
}
