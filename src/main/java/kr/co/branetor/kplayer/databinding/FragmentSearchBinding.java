/*
 * Exposes the eighteen id'd views of fragment_search as public final fields, plus static ways to
 * get a binding for that layout. Callers reach the views through these fields instead of looking
 * them up by id. inflate creates the layout and its binding together, and bind wraps an existing
 * tree. Each overload that lacks a component forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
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
 * Views of fragment_search that carry an id, in field-name order.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and is final, so it keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final android.widget.EditText etSearchKeyword;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.LinearLayout llSortOption;

  /**
   * Typed as the app's KMediaRouteButton, so the view at this id must be that class or the Impl's
   * cast throws ClassCastException.
   */
  @NonNull
  public final kr.co.branetor.kplayer.cast.KMediaRouteButton lnbTopButtonGooglecast;

  @NonNull
  public final android.widget.ImageView lnbTopButtonModeChange;

  @NonNull
  public final android.widget.ImageView lnbTopButtonTicket;

  @NonNull
  public final android.widget.ImageView lnbTopButtonUsercircle;

  @NonNull
  public final android.widget.RelativeLayout rlNoResult;

  @NonNull
  public final android.widget.RelativeLayout rlResetSearch;

  @NonNull
  public final android.widget.RelativeLayout rlSearchResult;

  /**
   * rvSearchContents and rvSearchContents2 are separate RecyclerViews at different ids, and each
   * has its own slot.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchContents;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchContents2;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView searchListTitle;

  @NonNull
  public final android.widget.TextView searchListTitle2;

  @NonNull
  public final android.widget.ImageView topLogo;

  @NonNull
  public final android.widget.TextView tvResultCount;

  @NonNull
  public final android.widget.TextView tvSortOptionName;

  /**
   * Arguments are positional and follow the Impl's slots 1 to 18. Several share a type (five
   * ImageViews, four TextViews, three RelativeLayouts, two RecyclerViews), so a swap compiles yet
   * binds the wrong views. _localFieldCount counts observed fields, and the Impl passes 0.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearchKeyword,
      android.widget.ImageView ivSearch,
      android.widget.LinearLayout llSortOption,
      kr.co.branetor.kplayer.cast.KMediaRouteButton lnbTopButtonGooglecast,
      android.widget.ImageView lnbTopButtonModeChange,
      android.widget.ImageView lnbTopButtonTicket,
      android.widget.ImageView lnbTopButtonUsercircle,
      android.widget.RelativeLayout rlNoResult,
      android.widget.RelativeLayout rlResetSearch,
      android.widget.RelativeLayout rlSearchResult,
      androidx.recyclerview.widget.RecyclerView rvSearchContents,
      androidx.recyclerview.widget.RecyclerView rvSearchContents2,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView searchListTitle,
      android.widget.TextView searchListTitle2,
      android.widget.ImageView topLogo,
      android.widget.TextView tvResultCount,
      android.widget.TextView tvSortOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchKeyword = etSearchKeyword;
    this.ivSearch = ivSearch;
    this.llSortOption = llSortOption;
    this.lnbTopButtonGooglecast = lnbTopButtonGooglecast;
    this.lnbTopButtonModeChange = lnbTopButtonModeChange;
    this.lnbTopButtonTicket = lnbTopButtonTicket;
    this.lnbTopButtonUsercircle = lnbTopButtonUsercircle;
    this.rlNoResult = rlNoResult;
    this.rlResetSearch = rlResetSearch;
    this.rlSearchResult = rlSearchResult;
    this.rvSearchContents = rvSearchContents;
    this.rvSearchContents2 = rvSearchContents2;
    this.scrollView = scrollView;
    this.searchListTitle = searchListTitle;
    this.searchListTitle2 = searchListTitle2;
    this.topLogo = topLogo;
    this.tvResultCount = tvResultCount;
    this.tvSortOptionName = tvSortOptionName;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the root comes back
    // detached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not resolved during inflation.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the returned ViewDataBinding.
    return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
  }
}
