/*
 * Holds typed, non-null references to the nine id-bearing views of fragment_drama, plus the static
 * entry points that yield a binding for that layout. The inflate overloads inflate
 * R.layout.fragment_drama through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view tree that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The constructor only
 * copies each view into its final field, so a subclass must supply the views in exactly the
 * parameter order shown.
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
 * Views of fragment_drama that carry an id, in field-name order.
 */
public abstract class FragmentDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDramaGoToTop;

  @NonNull
  public final android.widget.LinearLayout llDramaEndSelectYear;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvVodCallback;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDrama;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDramaBroadcastingList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEndDrama;

  @NonNull
  public final androidx.core.widget.NestedScrollView svDrama;

  @NonNull
  public final android.widget.TextView tvDramaEndSelectYear;

  @NonNull
  public final android.widget.TextView tvNoProgram;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
   * FragmentDramaBindingImpl passes 0 because the layout observes nothing. Three RecyclerViews and
   * two NestedScrollViews share a type, so swapping two of them in a call would still compile.
   */
  public FragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDramaGoToTop,
      android.widget.LinearLayout llDramaEndSelectYear,
      androidx.core.widget.NestedScrollView nsvVodCallback,
      androidx.recyclerview.widget.RecyclerView rvDrama,
      androidx.recyclerview.widget.RecyclerView rvDramaBroadcastingList,
      androidx.recyclerview.widget.RecyclerView rvEndDrama,
      androidx.core.widget.NestedScrollView svDrama,
      android.widget.TextView tvDramaEndSelectYear,
      android.widget.TextView tvNoProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDramaGoToTop = ivDramaGoToTop;
    this.llDramaEndSelectYear = llDramaEndSelectYear;
    this.nsvVodCallback = nsvVodCallback;
    this.rvDrama = rvDrama;
    this.rvDramaBroadcastingList = rvDramaBroadcastingList;
    this.rvEndDrama = rvEndDrama;
    this.svDrama = svDrama;
    this.tvDramaEndSelectYear = tvDramaEndSelectYear;
    this.tvNoProgram = tvNoProgram;
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new tree is added to
    // root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentDramaBinding>inflateInternal(inflater, R.layout.fragment_drama, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false for attach means the returned tree is added to no ViewGroup; the
    // caller must place binding.getRoot() itself.
    return ViewDataBinding.<FragmentDramaBinding>inflateInternal(inflater, R.layout.fragment_drama, null, false, component);
  }

  public static FragmentDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_drama tree.
    return (FragmentDramaBinding) bind(component, view, R.layout.fragment_drama);
  }
}
