/*
 * Declares typed references to four views of fragment_kids_onair_player, plus the static entry
 * points that produce a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal with the layout id, and bind does the same for an existing view. The concrete
 * subclass fills the final fields once through the constructor.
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
 * Views of fragment_kids_onair_player that carry an id, in field-name order.
 */
public abstract class FragmentKidsOnairPlayerBinding extends ViewDataBinding {
  @NonNull
  public final kr.co.branetor.kplayer.presentation.player.onair.KidsModeOnairCallbackScreen contentViewContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final android.widget.FrameLayout videoFragmentContainer;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout videoMotionLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. Each field is assigned once, after the ViewDataBinding constructor has returned.
   */
  public FragmentKidsOnairPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      kr.co.branetor.kplayer.presentation.player.onair.KidsModeOnairCallbackScreen contentViewContainer,
      androidx.constraintlayout.widget.ConstraintLayout topLayout,
      android.widget.FrameLayout videoFragmentContainer,
      androidx.constraintlayout.motion.widget.MotionLayout videoMotionLayout) {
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
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is added to root.
    return ViewDataBinding.<FragmentKidsOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_kids_onair_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidsOnairPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return ViewDataBinding.<FragmentKidsOnairPlayerBinding>inflateInternal(inflater, R.layout.fragment_kids_onair_player, null, false, component);
  }

  public static FragmentKidsOnairPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsOnairPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_kids_onair_player inflation; the cast relies
    // on the layout id selecting this binding type.
    return (FragmentKidsOnairPlayerBinding) bind(component, view, R.layout.fragment_kids_onair_player);
  }
}
