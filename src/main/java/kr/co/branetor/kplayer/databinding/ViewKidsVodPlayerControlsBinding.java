/*
 * Declares the typed view fields for the kids VOD player controls layout and the static ways to
 * create or attach a binding for it. All of the inflate overloads use
 * R.layout.view_kids_vod_player_controls through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated tree. ViewKidsVodPlayerControlsBindingImpl finds the views,
 * casts them and passes them to the constructor in parameter order. The parent has no field for
 * the layout root; the Impl keeps that view for itself.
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

public abstract class ViewKidsVodPlayerControlsBinding extends ViewDataBinding {
  /**
   * Filled from slot 19; the ids for slots 20 to 24 (ad homepage link, skip, count, skip text,
   * fullscreen toggle) follow it in the Impl's table.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ImageButton adFullscreenToggle;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ImageButton btnSettingCc;

  @NonNull
  public final ImageButton btnSettingKidsModeOff;

  /**
   * Filled from slot 25; tv_no_service and btn_back take slots 26 and 27.
   */
  @NonNull
  public final ConstraintLayout clNoService;

  @NonNull
  public final LinearLayout containerSeekbar;

  @NonNull
  public final LinearLayout containerTimeshiftOnTime;

  /**
   * Filled from slot 1, the first id in the Impl's table.
   */
  @NonNull
  public final ConstraintLayout defaultContainer;

  @NonNull
  public final ImageButton ibBtnExit;

  @NonNull
  public final ImageView ivKidsProgramDescriptionGrade;

  @NonNull
  public final ImageView ivKidsProgramDescriptionImage;

  /**
   * The view with id layout, from slot 2; it is not the root, which the Impl holds in slot 0.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llSkipAd;

  @NonNull
  public final LinearLayout llTitleHeader;

  @NonNull
  public final LinearLayout llVisitAdHomepage;

  @NonNull
  public final ImageButton lockDisplay;

  @NonNull
  public final ImageButton playPauseToggle;

  /**
   * Filled from slot 18, which follows container_seekbar in slot 17.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView timeDivider;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvAdCount;

  @NonNull
  public final TextView tvAdSkip;

  @NonNull
  public final TextView tvKidsProgramDateText;

  @NonNull
  public final TextView tvKidsProgramTitle;

  @NonNull
  public final TextView tvNoService;

  /**
   * The parameter list must match, type by type, the order of the casts in
   * ViewKidsVodPlayerControlsBindingImpl; a mismatch would assign the wrong view or fail at the
   * cast.
   */
  public ViewKidsVodPlayerControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adContainer, ImageButton adFullscreenToggle,
      AppCompatButton btnBack, ImageButton btnSettingCc, ImageButton btnSettingKidsModeOff,
      ConstraintLayout clNoService, LinearLayout containerSeekbar,
      LinearLayout containerTimeshiftOnTime, ConstraintLayout defaultContainer,
      ImageButton ibBtnExit, ImageView ivKidsProgramDescriptionGrade,
      ImageView ivKidsProgramDescriptionImage, ConstraintLayout layout, LinearLayout llSkipAd,
      LinearLayout llTitleHeader, LinearLayout llVisitAdHomepage, ImageButton lockDisplay,
      ImageButton playPauseToggle, SeekBar seekbar, TextView timeDivider, TextView timeEnd,
      TextView timeStart, TextView tvAdCount, TextView tvAdSkip, TextView tvKidsProgramDateText,
      TextView tvKidsProgramTitle, TextView tvNoService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFullscreenToggle = adFullscreenToggle;
    this.btnBack = btnBack;
    this.btnSettingCc = btnSettingCc;
    this.btnSettingKidsModeOff = btnSettingKidsModeOff;
    this.clNoService = clNoService;
    this.containerSeekbar = containerSeekbar;
    this.containerTimeshiftOnTime = containerTimeshiftOnTime;
    this.defaultContainer = defaultContainer;
    this.ibBtnExit = ibBtnExit;
    this.ivKidsProgramDescriptionGrade = ivKidsProgramDescriptionGrade;
    this.ivKidsProgramDescriptionImage = ivKidsProgramDescriptionImage;
    this.layout = layout;
    this.llSkipAd = llSkipAd;
    this.llTitleHeader = llTitleHeader;
    this.llVisitAdHomepage = llVisitAdHomepage;
    this.lockDisplay = lockDisplay;
    this.playPauseToggle = playPauseToggle;
    this.seekbar = seekbar;
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvAdCount = tvAdCount;
    this.tvAdSkip = tvAdSkip;
    this.tvKidsProgramDateText = tvKidsProgramDateText;
    this.tvKidsProgramTitle = tvKidsProgramTitle;
    this.tvNoService = tvNoService;
  }

  @NonNull
  public static ViewKidsVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKidsVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKidsVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewKidsVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_kids_vod_player_controls, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewKidsVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached, so the caller must add it to a container.
    return ViewDataBinding.<ViewKidsVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_kids_vod_player_controls, null, false, component);
  }

  /**
   * For a tree already inflated from view_kids_vod_player_controls, using the default component.
   */
  public static ViewKidsVodPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKidsVodPlayerControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id to ViewDataBinding.bind and casts the result to this type.
    return (ViewKidsVodPlayerControlsBinding)bind(component, view, R.layout.view_kids_vod_player_controls);
  }
}
