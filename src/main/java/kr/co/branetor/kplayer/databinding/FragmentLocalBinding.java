/*
 * Holds typed references to the views of R.layout.fragment_local. Two of its fields are not views
 * but nested bindings of included layouts: noVodContents and primeModeButton. Views inside those
 * includes are reached through the nested bindings rather than through direct fields here.
 * Component-free factories fetch DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_local and cast the result.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class FragmentLocalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsNative;

  @NonNull
  public final ImageView ivLocalGoToTop;

  @NonNull
  public final LinearLayout llLocalCategorySort;

  @NonNull
  public final ViewVodNoContentsBinding noVodContents;

  @NonNull
  public final ButtonEnterPrimeBinding primeModeButton;

  @NonNull
  public final RecyclerView rvLocalContentsList;

  @NonNull
  public final TextView tvLocalCategorySort;

  /**
   * Arguments arrive in alphabetical field order, so the subclass must pass the two nested
   * bindings third and fourth, after the LinearLayout.
   */
  public FragmentLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdsNative, ImageView ivLocalGoToTop, LinearLayout llLocalCategorySort,
      ViewVodNoContentsBinding noVodContents, ButtonEnterPrimeBinding primeModeButton,
      RecyclerView rvLocalContentsList, TextView tvLocalCategorySort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsNative = flAdsNative;
    this.ivLocalGoToTop = ivLocalGoToTop;
    this.llLocalCategorySort = llLocalCategorySort;
    this.noVodContents = noVodContents;
    this.primeModeButton = primeModeButton;
    this.rvLocalContentsList = rvLocalContentsList;
    this.tvLocalCategorySort = tvLocalCategorySort;
  }

  /**
   * Binds an already inflated fragment_local view using the default component.
   */
  @NonNull
  public static FragmentLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind choosing this layout's binding class from
   * R.layout.fragment_local.
   */
  @Deprecated
  @NonNull
  public static FragmentLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocalBinding)bind(component, view, R.layout.fragment_local);
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, so the caller must add getRoot() to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLocalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local, null, false, component);
  }
}
