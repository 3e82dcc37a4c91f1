/*
 * Holds typed, non-null references to the ten id-bearing views of fragment_fun, among them an
 * AdManagerAdView banner, along with the static entry points that create a binding for that
 * layout. inflate builds a new tree from R.layout.fragment_fun through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that is already inflated. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. The constructor only stores each view, so the caller fixes which view lands in which field
 * by argument position.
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
 * Views of fragment_fun that carry an id, in field-name order.
 */
public abstract class FragmentFunBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.gms.ads.admanager.AdManagerAdView adsVodBanner;

  @NonNull
  public final android.widget.ImageView ivFunGoToTop;

  @NonNull
  public final android.widget.LinearLayout llFunEndSelectYear;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvVodCallback;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEndFun;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFun;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFunBroadcastingList;

  @NonNull
  public final androidx.core.widget.NestedScrollView svFun;

  @NonNull
  public final android.widget.TextView tvFunEndSelectYear;

  @NonNull
  public final android.widget.TextView tvNoProgram;

  /**
   * Arguments must come in this exact order; rvEndFun, rvFun and rvFunBroadcastingList are all
   * RecyclerViews, so a swap among them compiles and silently points the fields at the wrong
   * lists. _localFieldCount sizes the base class's table of observed fields, and
   * FragmentFunBindingImpl passes 0.
   */
  public FragmentFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.admanager.AdManagerAdView adsVodBanner,
      android.widget.ImageView ivFunGoToTop,
      android.widget.LinearLayout llFunEndSelectYear,
      androidx.core.widget.NestedScrollView nsvVodCallback,
      androidx.recyclerview.widget.RecyclerView rvEndFun,
      androidx.recyclerview.widget.RecyclerView rvFun,
      androidx.recyclerview.widget.RecyclerView rvFunBroadcastingList,
      androidx.core.widget.NestedScrollView svFun,
      android.widget.TextView tvFunEndSelectYear,
      android.widget.TextView tvNoProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsVodBanner = adsVodBanner;
    this.ivFunGoToTop = ivFunGoToTop;
    this.llFunEndSelectYear = llFunEndSelectYear;
    this.nsvVodCallback = nsvVodCallback;
    this.rvEndFun = rvEndFun;
    this.rvFun = rvFun;
    this.rvFunBroadcastingList = rvFunBroadcastingList;
    this.svFun = svFun;
    this.tvFunEndSelectYear = tvFunEndSelectYear;
    this.tvNoProgram = tvNoProgram;
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot controls whether the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding produced for it, cast to
    // FragmentFunBinding.
    return ViewDataBinding.<FragmentFunBinding>inflateInternal(inflater, R.layout.fragment_fun, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false for attach, the new tree belongs to no ViewGroup until the
    // caller adds getRoot() somewhere.
    return ViewDataBinding.<FragmentFunBinding>inflateInternal(inflater, R.layout.fragment_fun, null, false, component);
  }

  public static FragmentFunBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_fun tree.
    return (FragmentFunBinding) bind(component, view, R.layout.fragment_fun);
  }
}
