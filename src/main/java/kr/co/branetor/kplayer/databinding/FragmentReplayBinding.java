/*
 * Exposes the six id'd views of fragment_replay as public final fields and offers static ways to
 * get a binding for that layout. inflate builds the layout and its binding together, while bind
 * wraps a view tree that already holds it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work.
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
 * Views of fragment_replay that carry an id, in field-name order.
 */
public abstract class FragmentReplayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivConsecutivelyOff;

  @NonNull
  public final android.widget.ImageView ivConsecutivelyOn;

  @NonNull
  public final android.widget.ImageView ivSortOption;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVodReplayList;

  @NonNull
  public final android.widget.TextView tvReplayCount;

  @NonNull
  public final android.widget.TextView tvVodReplayNoItem;

  /**
   * Arguments are positional: the Impl passes its slots 1 to 6 in this order. Three ImageViews and
   * two TextViews share a type, so swapping two of them would still compile but bind the wrong
   * views. The Impl passes 0 as _localFieldCount.
   */
  public FragmentReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivConsecutivelyOff,
      android.widget.ImageView ivConsecutivelyOn,
      android.widget.ImageView ivSortOption,
      androidx.recyclerview.widget.RecyclerView rvVodReplayList,
      android.widget.TextView tvReplayCount,
      android.widget.TextView tvVodReplayNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConsecutivelyOff = ivConsecutivelyOff;
    this.ivConsecutivelyOn = ivConsecutivelyOn;
    this.ivSortOption = ivSortOption;
    this.rvVodReplayList = rvVodReplayList;
    this.tvReplayCount = tvReplayCount;
    this.tvVodReplayNoItem = tvVodReplayNoItem;
  }

  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the returned root has
    // no parent.
    return ViewDataBinding.<FragmentReplayBinding>inflateInternal(inflater, R.layout.fragment_replay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout_ attributes have no container to resolve against.
    return ViewDataBinding.<FragmentReplayBinding>inflateInternal(inflater, R.layout.fragment_replay, null, false, component);
  }

  public static FragmentReplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the layout id produced for this view.
    return (FragmentReplayBinding) bind(component, view, R.layout.fragment_replay);
  }
}
