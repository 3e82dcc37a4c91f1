/*
 * Holds typed references to the views of the R.layout.view_vod_callback_screen layout and offers
 * static factories that inflate that layout or bind to it. Each factory without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. Those twins call
 * ViewDataBinding.inflateInternal or bind with this layout id, so every path reaches the library
 * with the same id. The constructor only stores the views it is handed; finding them in the view
 * tree is the job of the subclass that calls it. All view fields are final, so an instance keeps
 * the same view objects for its whole life.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.ticker.NewsBreak;

public abstract class ViewVodCallbackScreenBinding extends ViewDataBinding {
  /**
   * In the Impl subclass this receives slot 0, the layout's root view, so it is the outermost
   * ConstraintLayout and the same object the inherited getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final ConstraintLayout clVodCallback;

  @NonNull
  public final ConstraintLayout containerVodCallback;

  @NonNull
  public final LinearLayout containerVodCallbackBanner;

  @NonNull
  public final LinearLayout containerVodCallbackBannerInside;

  @NonNull
  public final ImageView ivVodCallbackFavorite;

  @NonNull
  public final ImageView ivVodCallbackFavorited;

  @NonNull
  public final ImageView ivVodCallbackGoToTop;

  @NonNull
  public final ImageView ivVodCallbackHeaderMetaLabelDeliberationGrade;

  @NonNull
  public final ImageView ivVodCallbackHeaderMetaLabelRerunClassification;

  @NonNull
  public final ImageView ivVodCallbackHeaderMetaLogo;

  @NonNull
  public final ImageView ivVodCallbackShare;

  @NonNull
  public final ImageView ivVodPlayerMoreDescriptionClose;

  @NonNull
  public final ImageView ivVodPlayerMoreDescriptionOpen;

  /**
   * Typed as ImageView, so only image methods are available on it without a cast.
   */
  @NonNull
  public final ImageView llDefaultAdImageView;

  @NonNull
  public final LinearLayout llVodCallback;

  @NonNull
  public final LinearLayout llVodPlayerDescribe;

  @NonNull
  public final LinearLayout llVodPlayerMoreDescription;

  @NonNull
  public final LinearLayout llVodPlayerMoreDescriptionContent;

  @NonNull
  public final NewsBreak nbVodCallback;

  @NonNull
  public final NestedScrollView nsvVodCallback;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TabLayout tlVodCallback;

  @NonNull
  public final TextView tvVodCallbackHeaderBroadDate;

  @NonNull
  public final TextView tvVodCallbackHeaderMetaProgram;

  @NonNull
  public final TextView tvVodPlayerDescription;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionActors;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionGenre;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionMainStory;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionStaff;

  /**
   * Despite its prefix this is an ImageView, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView tvVodPlayerMoreDescriptionThumbnail;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionTitle;

  @NonNull
  public final TextView tvVodPlayerMoreDescriptionWriter;

  /**
   * Plain View with no subtype; only View methods such as visibility and layout params can be used
   * on it.
   */
  @NonNull
  public final View vodGuideLine;

  /**
   * Also a plain View, filled from a different slot than vodGuideLine, so the two are distinct
   * views.
   */
  @NonNull
  public final View vodGuideLine1;

  @NonNull
  public final ViewPager2 vpVodPlayer;

  public final android.widget.ImageButton btnVodPlayerSubcribe;

  public final android.widget.ImageButton btnVodPlayerUnsubcribe;

  /**
   * Arguments are matched by position only, so this parameter order must match the cast list in
   * the subclass. Swapping two ImageView parameters would still compile and would silently point
   * each field at the other view. _localFieldCount goes straight to ViewDataBinding.
   */
  public ViewVodCallbackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTest, ConstraintLayout clVodCallback, ConstraintLayout containerVodCallback,
      LinearLayout containerVodCallbackBanner, LinearLayout containerVodCallbackBannerInside,
      ImageView ivVodCallbackFavorite, ImageView ivVodCallbackFavorited,
      ImageView ivVodCallbackGoToTop, ImageView ivVodCallbackHeaderMetaLabelDeliberationGrade,
      ImageView ivVodCallbackHeaderMetaLabelRerunClassification, ImageView ivVodCallbackHeaderMetaLogo,
      ImageView ivVodCallbackShare, ImageView ivVodPlayerMoreDescriptionClose,
      ImageView ivVodPlayerMoreDescriptionOpen, ImageView llDefaultAdImageView,
      LinearLayout llVodCallback, LinearLayout llVodPlayerDescribe,
      LinearLayout llVodPlayerMoreDescription, LinearLayout llVodPlayerMoreDescriptionContent,
      NewsBreak nbVodCallback, NestedScrollView nsvVodCallback, TextView rightText,
      TabLayout tlVodCallback, TextView tvVodCallbackHeaderBroadDate,
      TextView tvVodCallbackHeaderMetaProgram, TextView tvVodPlayerDescription,
      TextView tvVodPlayerMoreDescriptionActors, TextView tvVodPlayerMoreDescriptionGenre,
      TextView tvVodPlayerMoreDescriptionMainStory, TextView tvVodPlayerMoreDescriptionStaff,
      ImageView tvVodPlayerMoreDescriptionThumbnail, TextView tvVodPlayerMoreDescriptionTitle,
      TextView tvVodPlayerMoreDescriptionWriter, View vodGuideLine, View vodGuideLine1,
      ViewPager2 vpVodPlayer, android.widget.ImageButton btnVodPlayerSubcribe, android.widget.ImageButton btnVodPlayerUnsubcribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVodPlayerSubcribe = btnVodPlayerSubcribe;
    this.btnVodPlayerUnsubcribe = btnVodPlayerUnsubcribe;
    this.clTest = clTest;
    this.clVodCallback = clVodCallback;
    this.containerVodCallback = containerVodCallback;
    this.containerVodCallbackBanner = containerVodCallbackBanner;
    this.containerVodCallbackBannerInside = containerVodCallbackBannerInside;
    this.ivVodCallbackFavorite = ivVodCallbackFavorite;
    this.ivVodCallbackFavorited = ivVodCallbackFavorited;
    this.ivVodCallbackGoToTop = ivVodCallbackGoToTop;
    this.ivVodCallbackHeaderMetaLabelDeliberationGrade = ivVodCallbackHeaderMetaLabelDeliberationGrade;
    this.ivVodCallbackHeaderMetaLabelRerunClassification = ivVodCallbackHeaderMetaLabelRerunClassification;
    this.ivVodCallbackHeaderMetaLogo = ivVodCallbackHeaderMetaLogo;
    this.ivVodCallbackShare = ivVodCallbackShare;
    this.ivVodPlayerMoreDescriptionClose = ivVodPlayerMoreDescriptionClose;
    this.ivVodPlayerMoreDescriptionOpen = ivVodPlayerMoreDescriptionOpen;
    this.llDefaultAdImageView = llDefaultAdImageView;
    this.llVodCallback = llVodCallback;
    this.llVodPlayerDescribe = llVodPlayerDescribe;
    this.llVodPlayerMoreDescription = llVodPlayerMoreDescription;
    this.llVodPlayerMoreDescriptionContent = llVodPlayerMoreDescriptionContent;
    this.nbVodCallback = nbVodCallback;
    this.nsvVodCallback = nsvVodCallback;
    this.rightText = rightText;
    this.tlVodCallback = tlVodCallback;
    this.tvVodCallbackHeaderBroadDate = tvVodCallbackHeaderBroadDate;
    this.tvVodCallbackHeaderMetaProgram = tvVodCallbackHeaderMetaProgram;
    this.tvVodPlayerDescription = tvVodPlayerDescription;
    this.tvVodPlayerMoreDescriptionActors = tvVodPlayerMoreDescriptionActors;
    this.tvVodPlayerMoreDescriptionGenre = tvVodPlayerMoreDescriptionGenre;
    this.tvVodPlayerMoreDescriptionMainStory = tvVodPlayerMoreDescriptionMainStory;
    this.tvVodPlayerMoreDescriptionStaff = tvVodPlayerMoreDescriptionStaff;
    this.tvVodPlayerMoreDescriptionThumbnail = tvVodPlayerMoreDescriptionThumbnail;
    this.tvVodPlayerMoreDescriptionTitle = tvVodPlayerMoreDescriptionTitle;
    this.tvVodPlayerMoreDescriptionWriter = tvVodPlayerMoreDescriptionWriter;
    this.vodGuideLine = vodGuideLine;
    this.vodGuideLine1 = vodGuideLine1;
    this.vpVodPlayer = vpVodPlayer;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the new tree is added to root,
   * and a non-null root supplies layout params for the XML root as usual for LayoutInflater.
   */
  @NonNull
  public static ViewVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container before it is shown.
   */
  @NonNull
  public static ViewVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that was already inflated from this layout elsewhere, using the default
   * component.
   */
  @NonNull
  public static ViewVodCallbackScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type of inflateInternal, and the layout id is what ties
    // this class to its XML.
    return ViewDataBinding.<ViewVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_vod_callback_screen, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ViewVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_vod_callback_screen, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCallbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the cast narrows it; it fails with
    // ClassCastException if the library returns a binding of another layout.
    return (ViewVodCallbackScreenBinding)bind(component, view, R.layout.view_vod_callback_screen);
  }
}
