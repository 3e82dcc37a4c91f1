/*
 * Holds typed, non-null references to the seven id-bearing views of fragment_highlight and the
 * static factories that produce a binding for that layout. inflate creates a new tree from
 * R.layout.fragment_highlight via ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated one. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants. The constructor just assigns each argument to its field, so argument order
 * decides which view each field holds.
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
 * Views of fragment_highlight that carry an id, in field-name order.
 */
public abstract class FragmentHighlightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivConsecutivelyOff;

  @NonNull
  public final android.widget.ImageView ivConsecutivelyOn;

  @NonNull
  public final android.widget.ImageView ivSortOption;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvHighlight;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVodHighlightList;

  @NonNull
  public final android.widget.TextView tvHighlightCount;

  @NonNull
  public final android.widget.TextView tvVodReplayNoItem;

  /**
   * Order matters: ivConsecutivelyOff, ivConsecutivelyOn and ivSortOption are all ImageViews, so a
   * mix-up still compiles and would bind the wrong images. FragmentHighlightBindingImpl passes 0
   * for _localFieldCount because nothing is observed.
   */
  public FragmentHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivConsecutivelyOff,
      android.widget.ImageView ivConsecutivelyOn,
      android.widget.ImageView ivSortOption,
      androidx.core.widget.NestedScrollView nsvHighlight,
      androidx.recyclerview.widget.RecyclerView rvVodHighlightList,
      android.widget.TextView tvHighlightCount,
      android.widget.TextView tvVodReplayNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConsecutivelyOff = ivConsecutivelyOff;
    this.ivConsecutivelyOn = ivConsecutivelyOn;
    this.ivSortOption = ivSortOption;
    this.nsvHighlight = nsvHighlight;
    this.rvVodHighlightList = rvVodHighlightList;
    this.tvHighlightCount = tvHighlightCount;
    this.tvVodReplayNoItem = tvVodReplayNoItem;
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot decides whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentHighlightBinding>inflateInternal(inflater, R.layout.fragment_highlight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree is in no ViewGroup; the caller must add getRoot() itself.
    return ViewDataBinding.<FragmentHighlightBinding>inflateInternal(inflater, R.layout.fragment_highlight, null, false, component);
  }

  public static FragmentHighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHighlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_highlight tree.
    return (FragmentHighlightBinding) bind(component, view, R.layout.fragment_highlight);
  }
}
