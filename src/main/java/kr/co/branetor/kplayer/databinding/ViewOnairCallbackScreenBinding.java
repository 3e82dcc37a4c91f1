/*
 * Holds final references to the views of the view_onair_callback_screen layout, and creates the
 * binding by inflation or by attaching to an existing view of that layout. The fields cover the
 * scrolling containers, the KSeekBar with its SeekBarTime labels, the casting setting icons,
 * header and next-broadcast texts, ad banner containers and anchor labels, each assigned once by
 * the constructor. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the ones that take it. Only those component-taking overloads name the layout id.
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

import kr.co.branetor.kplayer.presentation.player.onair.KSeekBar;
import kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime;

public abstract class ViewOnairCallbackScreenBinding extends ViewDataBinding {
  /**
   * Each field's declared type must match the class of the view with that id in the layout, or the
   * cast made when a subclass builds the binding fails.
   */
  @NonNull
  public final LinearLayout containerHeaderNews;

  @NonNull
  public final LinearLayout containerOnair;

  @NonNull
  public final LinearLayout containerSeekbar;

  @NonNull
  public final ImageView iconNotice;

  /**
   * The casting play and pause icons are separate ImageView fields.
   */
  @NonNull
  public final ImageView ivCastingPause;

  @NonNull
  public final ImageView ivCastingPlay;

  @NonNull
  public final ImageView ivCastingSettingBora;

  @NonNull
  public final ImageView ivCastingSettingCapiton;

  @NonNull
  public final ImageView ivCastingSettingCast;

  @NonNull
  public final ImageView ivCastingSettingList;

  @NonNull
  public final ImageView ivCastingSettingSet;

  @NonNull
  public final ImageView ivCastingSettingTimeshift;

  @NonNull
  public final ImageView ivCastingTimeshiftOffTime;

  @NonNull
  public final ImageView ivChatting;

  /**
   * Declared as ConstraintLayout, not ImageView, so it offers container methods such as child
   * access rather than image setters.
   */
  @NonNull
  public final ConstraintLayout ivDisasterActionTips;

  @NonNull
  public final ImageView ivGoToTop;

  @NonNull
  public final ImageView ivHeaderMetaLabelDeliberationGrade;

  @NonNull
  public final ImageView ivHeaderMetaLabelRerunClassification;

  @NonNull
  public final ImageView ivHeaderMetaNewsTag;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivShare;

  /**
   * The root ConstraintLayout of the layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llAdsGoogleTopBanner;

  @NonNull
  public final LinearLayout llAdsTopBanner;

  @NonNull
  public final LinearLayout llCastingScrollableOnair;

  @NonNull
  public final LinearLayout llCastingSetting;

  @NonNull
  public final LinearLayout llCastingTimeshiftOffTime;

  @NonNull
  public final LinearLayout llCastingTimeshiftOnTime;

  @NonNull
  public final LinearLayout llContentMeta;

  /**
   * Declared as ImageView, so image methods apply to it directly rather than container methods.
   */
  @NonNull
  public final ImageView llDefaultAdImageView;

  @NonNull
  public final LinearLayout llDynamicCarousels;

  @NonNull
  public final LinearLayout llHeaderMetaLogo;

  @NonNull
  public final LinearLayout llNextBroadcastTime;

  @NonNull
  public final LinearLayout llNormalScrollableOnair;

  @NonNull
  public final LinearLayout llOnairAnchor;

  /**
   * The NestedScrollView wraps scrolling content; scroll position is read or changed through this
   * field.
   */
  @NonNull
  public final NestedScrollView nsvLayout;

  /**
   * KSeekBar is a project type; the layout must declare this exact class or a subclass under the
   * seekbar id.
   */
  @NonNull
  public final KSeekBar seekbar;

  @NonNull
  public final TextView tvBreakingNews;

  /**
   * The time labels of the casting timeshift area are the project's SeekBarTime type, including
   * the divider, while the header and next-broadcast times are plain TextViews.
   */
  @NonNull
  public final SeekBarTime tvCastingTimeshiftOffTime;

  @NonNull
  public final SeekBarTime tvCastingTimeshiftOnTimeDivider;

  @NonNull
  public final SeekBarTime tvCastingTimeshiftOnTimeEnd;

  @NonNull
  public final SeekBarTime tvCastingTimeshiftOnTimeStart;

  /**
   * Header program title and its start, divider and end times are separate TextViews, so each must
   * be updated on its own.
   */
  @NonNull
  public final TextView tvHeaderMetaProgram;

  @NonNull
  public final TextView tvHeaderMetaTimeDivider;

  @NonNull
  public final TextView tvHeaderMetaTimeEnd;

  @NonNull
  public final TextView tvHeaderMetaTimeStart;

  /**
   * The next-broadcast program and times mirror the header fields with the same four-view split.
   */
  @NonNull
  public final TextView tvNextBroadcastProgram;

  @NonNull
  public final TextView tvNextBroadcastTimeDivider;

  @NonNull
  public final TextView tvNextBroadcastTimeEnd;

  @NonNull
  public final TextView tvNextBroadcastTimeStart;

  /**
   * Anchor labels for the on-air section, one TextView per anchor.
   */
  @NonNull
  public final TextView tvOnairAnchorKbs;

  @NonNull
  public final TextView tvOnairAnchorLocal;

  @NonNull
  public final TextView tvOnairAnchorNvod;

  @NonNull
  public final TextView tvOnairAnchorRadio;

  /**
   * The three favorite-channel fields are declared last, use fully qualified type names, and are
   * also the last three constructor parameters.
   */
  @NonNull
  public final android.widget.LinearLayout llHeaderMetaFavoriteChannel;

  /**
   * Typed as ImageButton, unlike the other icon fields, which are ImageView.
   */
  @NonNull
  public final android.widget.ImageButton ivHeaderMetaFavoriteChannel;

  @NonNull
  public final android.widget.ImageView ivFavoriteChannel;

  /**
   * Parameters after _localFieldCount follow the field declaration order exactly, from
   * containerHeaderNews through tvOnairAnchorRadio and then the three favorite-channel views. Many
   * share a type, so a subclass passing them out of order would still compile but bind the wrong
   * views.
   */
  public ViewOnairCallbackScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerHeaderNews, LinearLayout containerOnair,
      LinearLayout containerSeekbar, ImageView iconNotice, ImageView ivCastingPause,
      ImageView ivCastingPlay, ImageView ivCastingSettingBora, ImageView ivCastingSettingCapiton,
      ImageView ivCastingSettingCast, ImageView ivCastingSettingList,
      ImageView ivCastingSettingSet, ImageView ivCastingSettingTimeshift,
      ImageView ivCastingTimeshiftOffTime, ImageView ivChatting,
      ConstraintLayout ivDisasterActionTips, ImageView ivGoToTop,
      ImageView ivHeaderMetaLabelDeliberationGrade,
      ImageView ivHeaderMetaLabelRerunClassification, ImageView ivHeaderMetaNewsTag,
      ImageView ivSchedule, ImageView ivShare, ConstraintLayout layout,
      LinearLayout llAdsGoogleTopBanner, LinearLayout llAdsTopBanner,
      LinearLayout llCastingScrollableOnair, LinearLayout llCastingSetting,
      LinearLayout llCastingTimeshiftOffTime, LinearLayout llCastingTimeshiftOnTime,
      LinearLayout llContentMeta, ImageView llDefaultAdImageView,
      LinearLayout llDynamicCarousels, LinearLayout llHeaderMetaLogo,
      LinearLayout llNextBroadcastTime, LinearLayout llNormalScrollableOnair,
      LinearLayout llOnairAnchor, NestedScrollView nsvLayout, KSeekBar seekbar,
      TextView tvBreakingNews, SeekBarTime tvCastingTimeshiftOffTime,
      SeekBarTime tvCastingTimeshiftOnTimeDivider, SeekBarTime tvCastingTimeshiftOnTimeEnd,
      SeekBarTime tvCastingTimeshiftOnTimeStart, TextView tvHeaderMetaProgram,
      TextView tvHeaderMetaTimeDivider, TextView tvHeaderMetaTimeEnd,
      TextView tvHeaderMetaTimeStart, TextView tvNextBroadcastProgram,
      TextView tvNextBroadcastTimeDivider, TextView tvNextBroadcastTimeEnd,
      TextView tvNextBroadcastTimeStart, TextView tvOnairAnchorKbs, TextView tvOnairAnchorLocal,
      TextView tvOnairAnchorNvod, TextView tvOnairAnchorRadio,
      android.widget.LinearLayout llHeaderMetaFavoriteChannel,
      android.widget.ImageButton ivHeaderMetaFavoriteChannel,
      android.widget.ImageView ivFavoriteChannel) {
    // The superclass must be initialised first with the root and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The favorite-channel fields are assigned before the others, unlike their parameter position;
    // each final field is assigned exactly once, so this order does not change any field's value.
    this.llHeaderMetaFavoriteChannel = llHeaderMetaFavoriteChannel;
    this.ivHeaderMetaFavoriteChannel = ivHeaderMetaFavoriteChannel;
    this.ivFavoriteChannel = ivFavoriteChannel;
    this.containerHeaderNews = containerHeaderNews;
    this.containerOnair = containerOnair;
    this.containerSeekbar = containerSeekbar;
    this.iconNotice = iconNotice;
    this.ivCastingPause = ivCastingPause;
    this.ivCastingPlay = ivCastingPlay;
    this.ivCastingSettingBora = ivCastingSettingBora;
    this.ivCastingSettingCapiton = ivCastingSettingCapiton;
    this.ivCastingSettingCast = ivCastingSettingCast;
    this.ivCastingSettingList = ivCastingSettingList;
    this.ivCastingSettingSet = ivCastingSettingSet;
    this.ivCastingSettingTimeshift = ivCastingSettingTimeshift;
    this.ivCastingTimeshiftOffTime = ivCastingTimeshiftOffTime;
    this.ivChatting = ivChatting;
    this.ivDisasterActionTips = ivDisasterActionTips;
    this.ivGoToTop = ivGoToTop;
    this.ivHeaderMetaLabelDeliberationGrade = ivHeaderMetaLabelDeliberationGrade;
    this.ivHeaderMetaLabelRerunClassification = ivHeaderMetaLabelRerunClassification;
    this.ivHeaderMetaNewsTag = ivHeaderMetaNewsTag;
    this.ivSchedule = ivSchedule;
    this.ivShare = ivShare;
    this.layout = layout;
    this.llAdsGoogleTopBanner = llAdsGoogleTopBanner;
    this.llAdsTopBanner = llAdsTopBanner;
    this.llCastingScrollableOnair = llCastingScrollableOnair;
    this.llCastingSetting = llCastingSetting;
    this.llCastingTimeshiftOffTime = llCastingTimeshiftOffTime;
    this.llCastingTimeshiftOnTime = llCastingTimeshiftOnTime;
    this.llContentMeta = llContentMeta;
    this.llDefaultAdImageView = llDefaultAdImageView;
    this.llDynamicCarousels = llDynamicCarousels;
    this.llHeaderMetaLogo = llHeaderMetaLogo;
    this.llNextBroadcastTime = llNextBroadcastTime;
    this.llNormalScrollableOnair = llNormalScrollableOnair;
    this.llOnairAnchor = llOnairAnchor;
    this.nsvLayout = nsvLayout;
    this.seekbar = seekbar;
    this.tvBreakingNews = tvBreakingNews;
    this.tvCastingTimeshiftOffTime = tvCastingTimeshiftOffTime;
    this.tvCastingTimeshiftOnTimeDivider = tvCastingTimeshiftOnTimeDivider;
    this.tvCastingTimeshiftOnTimeEnd = tvCastingTimeshiftOnTimeEnd;
    this.tvCastingTimeshiftOnTimeStart = tvCastingTimeshiftOnTimeStart;
    this.tvHeaderMetaProgram = tvHeaderMetaProgram;
    this.tvHeaderMetaTimeDivider = tvHeaderMetaTimeDivider;
    this.tvHeaderMetaTimeEnd = tvHeaderMetaTimeEnd;
    this.tvHeaderMetaTimeStart = tvHeaderMetaTimeStart;
    this.tvNextBroadcastProgram = tvNextBroadcastProgram;
    this.tvNextBroadcastTimeDivider = tvNextBroadcastTimeDivider;
    this.tvNextBroadcastTimeEnd = tvNextBroadcastTimeEnd;
    this.tvNextBroadcastTimeStart = tvNextBroadcastTimeStart;
    this.tvOnairAnchorKbs = tvOnairAnchorKbs;
    this.tvOnairAnchorLocal = tvOnairAnchorLocal;
    this.tvOnairAnchorNvod = tvOnairAnchorNvod;
    this.tvOnairAnchorRadio = tvOnairAnchorRadio;
  }

  @NonNull
  public static ViewOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated screen to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_onair_callback_screen and returns the concrete binding registered for that
    // layout id.
    return ViewDataBinding.<ViewOnairCallbackScreenBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_onair_callback_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the root without parent layout parameters.
    return ViewDataBinding.<ViewOnairCallbackScreenBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_onair_callback_screen, null, false, component);
  }

  public static ViewOnairCallbackScreenBinding bind(@NonNull View view) {
    // Delegates with the default component to the lookup by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairCallbackScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_onair_callback_screen layout for the lookup and this
    // cast to produce this binding.
    return (ViewOnairCallbackScreenBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_onair_callback_screen);
  }
}
