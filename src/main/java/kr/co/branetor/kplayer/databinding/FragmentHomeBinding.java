/*
 * Holds typed, non-null references to the thirty id-bearing views of fragment_home, from header
 * bars, tabs, a carousel ViewPager and lists to refresh and scroll containers, plus static
 * factories that yield a binding for that layout. The inflate overloads inflate
 * R.layout.fragment_home through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * tree that is already inflated. Overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The constructor does
 * nothing but assign each view to its final field, so the subclass calling it decides, by argument
 * position alone, which view every field refers to.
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
 * Views of fragment_home that carry an id, in field-name order.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adsNativeFrame;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ccRefresh;

  @NonNull
  public final android.widget.RelativeLayout containerHeaderFixed;

  @NonNull
  public final android.widget.LinearLayout containerHeaderNews;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout innerContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout innerRefresh;

  @NonNull
  public final android.widget.ImageView ivBlurView;

  @NonNull
  public final android.widget.ImageView ivGoToTop;

  @NonNull
  public final android.widget.ImageView ivScrollControl;

  @NonNull
  public final android.widget.LinearLayout llAdsNative;

  @NonNull
  public final android.widget.LinearLayout llLoginUserModeFavorite;

  @NonNull
  public final android.widget.LinearLayout llLoginUserModeRecentWatch;

  @NonNull
  public final android.widget.LinearLayout llPromotionMode;

  /**
   * Declared with the app's own KMediaRouteButton type, so the view with this id must be of that
   * class or the cast that supplies it fails.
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
  public final android.widget.LinearLayout lnbTopButtonsNormal;

  @NonNull
  public final android.widget.RelativeLayout mainTabLayout;

  @NonNull
  public final android.widget.RelativeLayout rlBlurView;

  @NonNull
  public final android.widget.RelativeLayout rlDynamicSortMode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavoriteList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecentWatchList;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.ImageView topLogo;

  @NonNull
  public final android.widget.TextView tvBreakingNews;

  @NonNull
  public final android.widget.TextView tvFavoriteListTitle;

  @NonNull
  public final android.widget.TextView tvRecentWatchTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCarousel;

  /**
   * Thirty views arrive in field-name order and are stored one per field. Many share a type: seven
   * ImageViews, six LinearLayouts, four RelativeLayouts, three TextViews, and two each of
   * ConstraintLayout and RecyclerView. A swap within one of those groups compiles and leaves a
   * field pointing at the wrong view, so any new or renamed view must keep the parameter list, the
   * assignments and the caller's argument list in the same order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adsNativeFrame,
      androidx.constraintlayout.widget.ConstraintLayout ccRefresh,
      android.widget.RelativeLayout containerHeaderFixed,
      android.widget.LinearLayout containerHeaderNews,
      androidx.constraintlayout.widget.ConstraintLayout innerContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout innerRefresh,
      android.widget.ImageView ivBlurView,
      android.widget.ImageView ivGoToTop,
      android.widget.ImageView ivScrollControl,
      android.widget.LinearLayout llAdsNative,
      android.widget.LinearLayout llLoginUserModeFavorite,
      android.widget.LinearLayout llLoginUserModeRecentWatch,
      android.widget.LinearLayout llPromotionMode,
      kr.co.branetor.kplayer.cast.KMediaRouteButton lnbTopButtonGooglecast,
      android.widget.ImageView lnbTopButtonModeChange,
      android.widget.ImageView lnbTopButtonTicket,
      android.widget.ImageView lnbTopButtonUsercircle,
      android.widget.LinearLayout lnbTopButtonsNormal,
      android.widget.RelativeLayout mainTabLayout,
      android.widget.RelativeLayout rlBlurView,
      android.widget.RelativeLayout rlDynamicSortMode,
      androidx.recyclerview.widget.RecyclerView rvFavoriteList,
      androidx.recyclerview.widget.RecyclerView rvRecentWatchList,
      androidx.core.widget.NestedScrollView scrollView,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.ImageView topLogo,
      android.widget.TextView tvBreakingNews,
      android.widget.TextView tvFavoriteListTitle,
      android.widget.TextView tvRecentWatchTitle,
      androidx.viewpager.widget.ViewPager vpCarousel) {
    // ViewDataBinding keeps the component and root; _localFieldCount sizes its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsNativeFrame = adsNativeFrame;
    this.ccRefresh = ccRefresh;
    this.containerHeaderFixed = containerHeaderFixed;
    this.containerHeaderNews = containerHeaderNews;
    this.innerContainer = innerContainer;
    this.innerRefresh = innerRefresh;
    this.ivBlurView = ivBlurView;
    this.ivGoToTop = ivGoToTop;
    this.ivScrollControl = ivScrollControl;
    this.llAdsNative = llAdsNative;
    this.llLoginUserModeFavorite = llLoginUserModeFavorite;
    this.llLoginUserModeRecentWatch = llLoginUserModeRecentWatch;
    this.llPromotionMode = llPromotionMode;
    this.lnbTopButtonGooglecast = lnbTopButtonGooglecast;
    this.lnbTopButtonModeChange = lnbTopButtonModeChange;
    this.lnbTopButtonTicket = lnbTopButtonTicket;
    this.lnbTopButtonUsercircle = lnbTopButtonUsercircle;
    this.lnbTopButtonsNormal = lnbTopButtonsNormal;
    this.mainTabLayout = mainTabLayout;
    this.rlBlurView = rlBlurView;
    this.rlDynamicSortMode = rlDynamicSortMode;
    this.rvFavoriteList = rvFavoriteList;
    this.rvRecentWatchList = rvRecentWatchList;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.topLogo = topLogo;
    this.tvBreakingNews = tvBreakingNews;
    this.tvFavoriteListTitle = tvFavoriteListTitle;
    this.tvRecentWatchTitle = tvRecentWatchTitle;
    this.vpCarousel = vpCarousel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot decides whether the
    // new tree is added to it or only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and returns the binding created for it, cast to
    // FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false for attach leaves the tree detached; the caller must add getRoot()
    // to its own container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_home tree.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
  }
}
