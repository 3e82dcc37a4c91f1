/*
 * Declares a typed, final reference to every widget in the VOD player controls layout, plus static
 * factories that create a binding for it. inflate creates the views from view_vod_player_controls
 * through ViewDataBinding.inflateInternal. bind attaches to a view tree already inflated from that
 * layout. The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). The class is abstract: the concrete subclass collects the
 * views and passes them to the constructor in a fixed order, which sets every field once.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.cast.KMediaRouteButton;

public abstract class ViewVodPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAdDropdown;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnCc;

  @NonNull
  public final ImageButton btnDropdown;

  @NonNull
  public final ImageButton btnDvs;

  @NonNull
  public final AppCompatButton btnGoBack;

  /**
   * Typed as the app's own KMediaRouteButton, so the matching layout element must be that class,
   * or the subclass's cast to it throws ClassCastException.
   */
  @NonNull
  public final KMediaRouteButton btnGooglecast;

  @NonNull
  public final AppCompatButton btnReplay;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final ConstraintLayout clAntiTouch;

  @NonNull
  public final ConstraintLayout clMiniNoService;

  @NonNull
  public final ConstraintLayout clNoService;

  @NonNull
  public final ConstraintLayout clThreeMin;

  @NonNull
  public final ConstraintLayout clVodPlayerControls;

  @NonNull
  public final ConstraintLayout clVodPlayerControlsMoveTime;

  @NonNull
  public final ConstraintLayout containerSeekbar;

  @NonNull
  public final LinearLayout containerTimeshiftOnTime;

  @NonNull
  public final ConstraintLayout defaultContainer;

  @NonNull
  public final AppCompatButton descriptiveVideoTextView;

  @NonNull
  public final ImageButton fullscreenToggle;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayerAgeLimit;

  @NonNull
  public final ImageView ivPlayerLogo;

  @NonNull
  public final ImageView ivPrev;

  /**
   * In the subclass this comes from slot 3, the view with id layout, and not from the root view,
   * which is held separately.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llContainerTopButtons;

  @NonNull
  public final LinearLayout llTitleHeader;

  @NonNull
  public final LinearLayout llVodPlayerControlsMoveTimeNext;

  @NonNull
  public final LinearLayout llVodPlayerControlsMoveTimePrev;

  @NonNull
  public final ImageButton lockDisplay;

  @NonNull
  public final ImageButton playNext10Toggle;

  @NonNull
  public final LinearLayout playNextToggle;

  @NonNull
  public final ImageButton playPauseToggle;

  @NonNull
  public final ImageButton playPrevious10Toggle;

  @NonNull
  public final LinearLayout playPreviousToggle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatButton threeMinutePreviewTextView;

  @NonNull
  public final TextView timeDivider;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvNoService;

  @NonNull
  public final TextView tvPlayerDate;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvThreeMinNotice;

  @NonNull
  public final TextView tvThreeMinNoticeDate;

  @NonNull
  public final TextView tvVodPlayerControlsMoveTimeNext;

  @NonNull
  public final TextView tvVodPlayerControlsMoveTimePrev;

  @NonNull
  public final LinearLayout vodControllerMetadata;
  public final androidx.constraintlayout.widget.ConstraintLayout adContainer;

  public final android.widget.LinearLayout llSkipAd;

  public final android.widget.TextView tvAdCount;

  public final android.widget.TextView tvAdSkip;

  public final android.widget.ImageButton adFullscreenToggle;

  public final android.widget.LinearLayout llVisitAdHomepage;

  public final android.widget.LinearLayout seekbackBackgroundStart;

  public final android.widget.LinearLayout seekbackBackgroundEnd;


  /**
   * Every argument is positional and many share a type, so the subclass must list the views in
   * exactly this order. Swapping two ImageButton arguments would still compile but wire each field
   * to the wrong view; for example, btnCc would receive the view meant for btnDvs.
   */
  public ViewVodPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAdDropdown, LinearLayout btnBack, ImageButton btnCc, ImageButton btnDropdown,
      ImageButton btnDvs, AppCompatButton btnGoBack, KMediaRouteButton btnGooglecast,
      AppCompatButton btnReplay, ImageButton btnSetting, ConstraintLayout clAntiTouch,
      ConstraintLayout clMiniNoService, ConstraintLayout clNoService, ConstraintLayout clThreeMin,
      ConstraintLayout clVodPlayerControls, ConstraintLayout clVodPlayerControlsMoveTime,
      ConstraintLayout containerSeekbar, LinearLayout containerTimeshiftOnTime,
      ConstraintLayout defaultContainer, AppCompatButton descriptiveVideoTextView,
      ImageButton fullscreenToggle, ImageView ivNext, ImageView ivPlayerAgeLimit, ImageView ivPlayerLogo,
      ImageView ivPrev, ConstraintLayout layout, LinearLayout llContainerTopButtons,
      LinearLayout llTitleHeader, LinearLayout llVodPlayerControlsMoveTimeNext,
      LinearLayout llVodPlayerControlsMoveTimePrev, ImageButton lockDisplay,
      ImageButton playNext10Toggle, LinearLayout playNextToggle, ImageButton playPauseToggle,
      ImageButton playPrevious10Toggle, LinearLayout playPreviousToggle, SeekBar seekbar,
      AppCompatButton threeMinutePreviewTextView, TextView timeDivider, TextView timeEnd,
      TextView timeStart, TextView tvNoService, TextView tvPlayerDate, TextView tvPlayerTitle,
      TextView tvThreeMinNotice, TextView tvThreeMinNoticeDate,
      TextView tvVodPlayerControlsMoveTimeNext, TextView tvVodPlayerControlsMoveTimePrev,
      LinearLayout vodControllerMetadata, androidx.constraintlayout.widget.ConstraintLayout adContainer, android.widget.LinearLayout llSkipAd, android.widget.TextView tvAdCount, android.widget.TextView tvAdSkip, android.widget.ImageButton adFullscreenToggle, android.widget.LinearLayout llVisitAdHomepage, android.widget.LinearLayout seekbackBackgroundStart, android.widget.LinearLayout seekbackBackgroundEnd) {
    // _localFieldCount sizes the base class's tracking of observable fields for change callbacks;
    // the subclass passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order differs from parameter order; this is harmless because each final field is
    // written exactly once here.
    this.adContainer = adContainer;
    this.llSkipAd = llSkipAd;
    this.tvAdCount = tvAdCount;
    this.tvAdSkip = tvAdSkip;
    this.adFullscreenToggle = adFullscreenToggle;
    this.llVisitAdHomepage = llVisitAdHomepage;
    this.seekbackBackgroundStart = seekbackBackgroundStart;
    this.seekbackBackgroundEnd = seekbackBackgroundEnd;
    this.btnAdDropdown = btnAdDropdown;
    this.btnBack = btnBack;
    this.btnCc = btnCc;
    this.btnDropdown = btnDropdown;
    this.btnDvs = btnDvs;
    this.btnGoBack = btnGoBack;
    this.btnGooglecast = btnGooglecast;
    this.btnReplay = btnReplay;
    this.btnSetting = btnSetting;
    this.clAntiTouch = clAntiTouch;
    this.clMiniNoService = clMiniNoService;
    this.clNoService = clNoService;
    this.clThreeMin = clThreeMin;
    this.clVodPlayerControls = clVodPlayerControls;
    this.clVodPlayerControlsMoveTime = clVodPlayerControlsMoveTime;
    this.containerSeekbar = containerSeekbar;
    this.containerTimeshiftOnTime = containerTimeshiftOnTime;
    this.defaultContainer = defaultContainer;
    this.descriptiveVideoTextView = descriptiveVideoTextView;
    this.fullscreenToggle = fullscreenToggle;
    this.ivNext = ivNext;
    this.ivPlayerAgeLimit = ivPlayerAgeLimit;
    this.ivPlayerLogo = ivPlayerLogo;
    this.ivPrev = ivPrev;
    this.layout = layout;
    this.llContainerTopButtons = llContainerTopButtons;
    this.llTitleHeader = llTitleHeader;
    this.llVodPlayerControlsMoveTimeNext = llVodPlayerControlsMoveTimeNext;
    this.llVodPlayerControlsMoveTimePrev = llVodPlayerControlsMoveTimePrev;
    this.lockDisplay = lockDisplay;
    this.playNext10Toggle = playNext10Toggle;
    this.playNextToggle = playNextToggle;
    this.playPauseToggle = playPauseToggle;
    this.playPrevious10Toggle = playPrevious10Toggle;
    this.playPreviousToggle = playPreviousToggle;
    this.seekbar = seekbar;
    this.threeMinutePreviewTextView = threeMinutePreviewTextView;
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvNoService = tvNoService;
    this.tvPlayerDate = tvPlayerDate;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvThreeMinNotice = tvThreeMinNotice;
    this.tvThreeMinNoticeDate = tvThreeMinNoticeDate;
    this.tvVodPlayerControlsMoveTimeNext = tvVodPlayerControlsMoveTimeNext;
    this.tvVodPlayerControlsMoveTimePrev = tvVodPlayerControlsMoveTimePrev;
    this.vodControllerMetadata = vodControllerMetadata;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(), so any
   * component set globally on DataBindingUtil is used.
   */
  @NonNull
  public static ViewVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVodPlayerControlsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from view_vod_player_controls; the lookup itself happens
    // in ViewDataBinding.bind, which the two-argument overload calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type, so no cast is needed; the layout id is fixed,
    // and when attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ViewVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_vod_player_controls, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; which layout
    // is bound is decided by the fixed layout id passed here.
    return (ViewVodPlayerControlsBinding) bind(component, view, R.layout.view_vod_player_controls);
  }

  @NonNull
  public static ViewVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the XML root are not applied until the
    // caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attach-capable overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_vod_player_controls, null, false, component);
  }
}
