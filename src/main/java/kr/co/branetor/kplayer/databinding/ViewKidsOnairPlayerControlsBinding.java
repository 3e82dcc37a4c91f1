/*
 * Declares typed fields for the 25 views of the kids on-air player controls layout, plus static
 * factories that inflate or bind that layout. The fields cover one LinearProgressIndicator, five
 * ImageButtons, two Buttons, seven TextViews, three ImageViews, two LinearLayouts, three
 * ConstraintLayouts, one SeekBar and the player package's own SeekBarTime. The inflate and bind
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads call inflateInternal or ViewDataBinding.bind with
 * R.layout.view_kids_onair_player_controls and cast the result. A concrete subclass finds each
 * view and passes it to the constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime;

public abstract class ViewKidsOnairPlayerControlsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator adProgress;

  @NonNull
  public final android.widget.ImageButton btnSettingCc;

  @NonNull
  public final android.widget.ImageButton btnSettingKidsModeOff;

  @NonNull
  public final android.widget.LinearLayout containerTimeNow;

  @NonNull
  public final android.widget.ImageButton ibBtnExit;

  @NonNull
  public final android.widget.ImageView ivKidsProgramDeliberationGrade;

  @NonNull
  public final android.widget.ImageView ivKidsProgramDescriptionImage;

  @NonNull
  public final android.widget.ImageView ivTimeCircle;

  /**
   * One of three ConstraintLayout fields, with layoutAd and layoutContent; the view passed here
   * must be a ConstraintLayout or the caller's cast fails.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final android.widget.Button learnMore;

  @NonNull
  public final android.widget.LinearLayout llTitleHeader;

  @NonNull
  public final android.widget.ImageButton lockToggle;

  @NonNull
  public final android.widget.ImageButton playPauseToggle;

  /**
   * A platform SeekBar, held apart from the SeekBarTime field tvTime.
   */
  @NonNull
  public final android.widget.SeekBar seekbar;

  @NonNull
  public final android.widget.Button skipButton;

  @NonNull
  public final android.widget.TextView timeDivider;

  @NonNull
  public final android.widget.TextView timeEnd;

  @NonNull
  public final android.widget.TextView timeStart;

  @NonNull
  public final android.widget.TextView tvKidsProgramDateDivider;

  @NonNull
  public final android.widget.TextView tvKidsProgramDateEnd;

  @NonNull
  public final android.widget.TextView tvKidsProgramDateStart;

  @NonNull
  public final android.widget.TextView tvKidsProgramTitle;

  /**
   * Typed as kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime rather than a platform
   * widget, so the subclass must supply a view of that class here.
   */
  @NonNull
  public final kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime tvTime;

  /**
   * Parameters run in alphabetical order of field name, adProgress through tvTime. Each view must
   * be passed in its exact position: several neighbours share a type, such as the seven TextViews
   * and five ImageButtons, so a swap would still compile but bind the wrong view. _localFieldCount
   * is handed unchanged to ViewDataBinding.
   */
  public ViewKidsOnairPlayerControlsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearProgressIndicator adProgress,
      ImageButton btnSettingCc, ImageButton btnSettingKidsModeOff, LinearLayout containerTimeNow,
      ImageButton ibBtnExit, ImageView ivKidsProgramDeliberationGrade,
      ImageView ivKidsProgramDescriptionImage, ImageView ivTimeCircle,
      ConstraintLayout layout, ConstraintLayout layoutAd, ConstraintLayout layoutContent,
      Button learnMore, LinearLayout llTitleHeader, ImageButton lockToggle,
      ImageButton playPauseToggle, SeekBar seekbar, Button skipButton, TextView timeDivider,
      TextView timeEnd, TextView timeStart, TextView tvKidsProgramDateDivider,
      TextView tvKidsProgramDateEnd, TextView tvKidsProgramDateStart, TextView tvKidsProgramTitle,
      SeekBarTime tvTime) {
    // The superclass must be set up before the fields are assigned; every field is final and set
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adProgress = adProgress;
    this.btnSettingCc = btnSettingCc;
    this.btnSettingKidsModeOff = btnSettingKidsModeOff;
    this.containerTimeNow = containerTimeNow;
    this.ibBtnExit = ibBtnExit;
    this.ivKidsProgramDeliberationGrade = ivKidsProgramDeliberationGrade;
    this.ivKidsProgramDescriptionImage = ivKidsProgramDescriptionImage;
    this.ivTimeCircle = ivTimeCircle;
    this.layout = layout;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.learnMore = learnMore;
    this.llTitleHeader = llTitleHeader;
    this.lockToggle = lockToggle;
    this.playPauseToggle = playPauseToggle;
    this.seekbar = seekbar;
    this.skipButton = skipButton;
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvKidsProgramDateDivider = tvKidsProgramDateDivider;
    this.tvKidsProgramDateEnd = tvKidsProgramDateEnd;
    this.tvKidsProgramDateStart = tvKidsProgramDateStart;
    this.tvKidsProgramTitle = tvKidsProgramTitle;
    this.tvTime = tvTime;
  }


  public static ViewKidsOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewKidsOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_kids_onair_player_controls into root, attaching only when
    // attachToRoot is true, and returns the typed binding.
    return androidx.databinding.ViewDataBinding.<ViewKidsOnairPlayerControlsBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_kids_onair_player_controls, root, attachToRoot, component);
  }
  public static ViewKidsOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewKidsOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and gets no layout params from a
    // parent.
    return androidx.databinding.ViewDataBinding.<ViewKidsOnairPlayerControlsBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_kids_onair_player_controls, null, false, component);
  }
  public static ViewKidsOnairPlayerControlsBinding bind(@NonNull View view) {
    // Same default-component step as the inflate overloads, for a view that is already inflated.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewKidsOnairPlayerControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against this layout's id and casts the library's result to this type.
    return (ViewKidsOnairPlayerControlsBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_kids_onair_player_controls);
  }
}
