/*
 * Holds typed, final references to the views of the view_simple_onair_player_controls layout.
 * These span ConstraintLayout and LinearLayout containers, ImageButtons, ImageViews, TextViews,
 * Buttons, a ProgressBar and two project view types, KSeekBar and SeekBarTime. Instances come from
 * the static inflate and bind methods: overloads without a component fill in DataBindingUtil's
 * default component. The component-taking overloads hand the layout resource to ViewDataBinding's
 * inflateInternal or bind and cast the result to this type. The constructor takes every view as a
 * separate argument and stores each in its final field, so the references are fixed for the
 * binding's lifetime, and because the class is abstract a subclass must call it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.KSeekBar;
import kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime;

public abstract class ViewSimpleOnairPlayerControlsBinding extends ViewDataBinding {
  /**
   * btnBora and btnCc are ImageButtons, while the similarly named landscapeBora and landscapeCc
   * are TextViews and the two landscape...OptionBora and ...OptionCc fields are Buttons; code
   * touching them must use each declared type's API.
   */
  @NonNull
  public final ImageButton btnBora;

  @NonNull
  public final ImageButton btnCc;

  @NonNull
  public final LinearLayout btnCcLayout;

  /**
   * The container LinearLayouts are references separate from seekbar and the SeekBarTime fields,
   * so changing a container's visibility and updating those views are independent calls.
   */
  @NonNull
  public final LinearLayout containerSeekbar;

  @NonNull
  public final LinearLayout containerTimeshiftOffTime;

  @NonNull
  public final LinearLayout containerTimeshiftOnTime;

  @NonNull
  public final ImageButton fullscreenToggle;

  @NonNull
  public final ImageView ivTimeshiftOffTime;

  /**
   * landscapeChangePortrait and landscapeChangePortrait2, like landscapeExit and landscapeExit2,
   * are two distinct views of the same type, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView landscapeBora;

  @NonNull
  public final TextView landscapeCc;

  @NonNull
  public final TextView landscapeChangePortrait;

  @NonNull
  public final TextView landscapeChangePortrait2;

  /**
   * The landscapeCl fields and layout use the imported ConstraintLayout, and layoutContent and
   * layoutAd spell out androidx.constraintlayout.widget.ConstraintLayout in full, which is the
   * same class, so all nine can be handled alike.
   */
  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairChannelTypeLeft;

  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairControlChannelLeft;

  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairControlVolumeRight;

  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairNvodOptionRight;

  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairOptionRight;

  @NonNull
  public final ConstraintLayout landscapeClSimpleOnairTvRadioOptionRight;

  @NonNull
  public final LinearLayout landscapeContainerMeta;

  @NonNull
  public final LinearLayout landscapeExit;

  @NonNull
  public final LinearLayout landscapeExit2;

  @NonNull
  public final ImageView landscapeIvDeliberationGrade;

  @NonNull
  public final ImageView landscapeIvMetaChannel;

  @NonNull
  public final ImageView landscapeIvRerunClassification;

  @NonNull
  public final ImageView landscapeIvSimpleOnairChannelNext;

  @NonNull
  public final ImageView landscapeIvSimpleOnairChannelPrev;

  @NonNull
  public final ImageView landscapeIvSimpleOnairNvodOptionEasyModeOff;

  @NonNull
  public final ImageView landscapeIvSimpleOnairTvRadioOptionEasyModeOff;

  @NonNull
  public final ImageView landscapeIvSimpleOnairVolumeDown;

  @NonNull
  public final ImageView landscapeIvSimpleOnairVolumeUp;

  @NonNull
  public final LinearLayout landscapeNext;

  @NonNull
  public final TextView landscapeNvod;

  @NonNull
  public final LinearLayout landscapePrev;

  @NonNull
  public final TextView landscapeRadio;

  @NonNull
  public final TextView landscapeTv;

  @NonNull
  public final TextView landscapeTvMetaTitle;

  @NonNull
  public final TextView landscapeTvSimpleOnairChannel;

  @NonNull
  public final TextView landscapeTvSimpleOnairVolume;

  @NonNull
  public final TextView landscapeTvTimeDivider;

  @NonNull
  public final TextView landscapeTvTimeEnd;

  @NonNull
  public final TextView landscapeTvTimeStart;

  @NonNull
  public final LinearLayout landscapeVolumeDown;

  @NonNull
  public final LinearLayout landscapeVolumeUp;

  /**
   * layout is a ConstraintLayout here, unlike the LinearLayout layout fields of the setting-row
   * bindings, so code shared across these bindings cannot assume one type for it.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageButton playPauseToggle;

  /**
   * seekbar is declared as the project's KSeekBar, so the constructor accepts only that type and
   * callers reach its API without casting.
   */
  @NonNull
  public final KSeekBar seekbar;

  @NonNull
  public final ImageButton timeshiftToggle;

  /**
   * The four tvTimeshift fields are declared SeekBarTime rather than TextView despite the tv
   * prefix, and the constructor accepts only SeekBarTime in those four slots.
   */
  @NonNull
  public final SeekBarTime tvTimeshiftOffTime;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeDivider;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeEnd;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeStart;

  /**
   * From here on, fields name their types in full, and the constructor assigns this group first;
   * the order has no effect because every field is final and set exactly once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAd;

  /**
   * adProgress is a ProgressBar separate from seekbar, so a value set on one does not reach the
   * other.
   */
  @NonNull
  public final android.widget.ProgressBar adProgress;

  @NonNull
  public final android.widget.Button skipButton;

  @NonNull
  public final android.widget.Button learnMore;

  @NonNull
  public final android.widget.TextView landscapeTvSimpleOnairTv;

  @NonNull
  public final android.widget.TextView landscapeTvSimpleOnairRadio;

  @NonNull
  public final android.widget.TextView landscapeTvSimpleOnairNvod;

  /**
   * The landscapeLl fields are LinearLayouts distinct from landscapePrev, landscapeNext,
   * landscapeVolumeUp and landscapeVolumeDown, so a listener or visibility change set on one does
   * not affect the others.
   */
  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairChannelPrev;

  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairChannelNext;

  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairVolumeUp;

  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairVolumeDown;

  /**
   * Although prefixed landscapeTv, these two fields are typed Button, while the Portrait entries
   * just below are TextViews; the constructor requires Buttons in these slots.
   */
  @NonNull
  public final android.widget.Button landscapeTvSimpleOnairTvRadioOptionCc;

  @NonNull
  public final android.widget.Button landscapeTvSimpleOnairTvRadioOptionBora;

  @NonNull
  public final android.widget.TextView landscapeTvSimpleOnairTvRadioOptionPortrait;

  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairTvRadioOptionEasyModeOff;

  @NonNull
  public final android.widget.TextView landscapeTvSimpleOnairNvodOptionPortrait;

  @NonNull
  public final android.widget.LinearLayout landscapeLlSimpleOnairNvodOptionEasyModeOff;

  /**
   * Takes 69 views after the component, root and local field count: first the 51 fields declared
   * first, in declaration order, then the 18 fully qualified ones, again in declaration order.
   * Neighbours often share a type, as in the runs of TextViews and LinearLayouts, so the compiler
   * cannot catch a shifted or swapped argument within a run, and a caller must match this order
   * exactly or fields point at the wrong views.
   */
  public ViewSimpleOnairPlayerControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBora, ImageButton btnCc, LinearLayout btnCcLayout,
      LinearLayout containerSeekbar, LinearLayout containerTimeshiftOffTime,
      LinearLayout containerTimeshiftOnTime, ImageButton fullscreenToggle,
      ImageView ivTimeshiftOffTime, TextView landscapeBora, TextView landscapeCc,
      TextView landscapeChangePortrait, TextView landscapeChangePortrait2,
      ConstraintLayout landscapeClSimpleOnairChannelTypeLeft,
      ConstraintLayout landscapeClSimpleOnairControlChannelLeft,
      ConstraintLayout landscapeClSimpleOnairControlVolumeRight,
      ConstraintLayout landscapeClSimpleOnairNvodOptionRight,
      ConstraintLayout landscapeClSimpleOnairOptionRight,
      ConstraintLayout landscapeClSimpleOnairTvRadioOptionRight,
      LinearLayout landscapeContainerMeta, LinearLayout landscapeExit, LinearLayout landscapeExit2,
      ImageView landscapeIvDeliberationGrade, ImageView landscapeIvMetaChannel,
      ImageView landscapeIvRerunClassification, ImageView landscapeIvSimpleOnairChannelNext,
      ImageView landscapeIvSimpleOnairChannelPrev,
      ImageView landscapeIvSimpleOnairNvodOptionEasyModeOff,
      ImageView landscapeIvSimpleOnairTvRadioOptionEasyModeOff,
      ImageView landscapeIvSimpleOnairVolumeDown, ImageView landscapeIvSimpleOnairVolumeUp,
      LinearLayout landscapeNext, TextView landscapeNvod, LinearLayout landscapePrev,
      TextView landscapeRadio, TextView landscapeTv, TextView landscapeTvMetaTitle,
      TextView landscapeTvSimpleOnairChannel, TextView landscapeTvSimpleOnairVolume,
      TextView landscapeTvTimeDivider, TextView landscapeTvTimeEnd, TextView landscapeTvTimeStart,
      LinearLayout landscapeVolumeDown, LinearLayout landscapeVolumeUp, ConstraintLayout layout,
      ImageButton playPauseToggle, KSeekBar seekbar, ImageButton timeshiftToggle,
      SeekBarTime tvTimeshiftOffTime, SeekBarTime tvTimeshiftOnTimeDivider,
      SeekBarTime tvTimeshiftOnTimeEnd, SeekBarTime tvTimeshiftOnTimeStart,
      androidx.constraintlayout.widget.ConstraintLayout layoutContent,
      androidx.constraintlayout.widget.ConstraintLayout layoutAd,
      android.widget.ProgressBar adProgress,
      android.widget.Button skipButton,
      android.widget.Button learnMore,
      android.widget.TextView landscapeTvSimpleOnairTv,
      android.widget.TextView landscapeTvSimpleOnairRadio,
      android.widget.TextView landscapeTvSimpleOnairNvod,
      android.widget.LinearLayout landscapeLlSimpleOnairChannelPrev,
      android.widget.LinearLayout landscapeLlSimpleOnairChannelNext,
      android.widget.LinearLayout landscapeLlSimpleOnairVolumeUp,
      android.widget.LinearLayout landscapeLlSimpleOnairVolumeDown,
      android.widget.Button landscapeTvSimpleOnairTvRadioOptionCc,
      android.widget.Button landscapeTvSimpleOnairTvRadioOptionBora,
      android.widget.TextView landscapeTvSimpleOnairTvRadioOptionPortrait,
      android.widget.LinearLayout landscapeLlSimpleOnairTvRadioOptionEasyModeOff,
      android.widget.TextView landscapeTvSimpleOnairNvodOptionPortrait,
      android.widget.LinearLayout landscapeLlSimpleOnairNvodOptionEasyModeOff) {
    // The base class receives only the component, root and local field count; no view is passed to
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigning the later group before the earlier one is harmless because no assignment reads
    // another field.
    this.layoutContent = layoutContent;
    this.layoutAd = layoutAd;
    this.adProgress = adProgress;
    this.skipButton = skipButton;
    this.learnMore = learnMore;
    this.landscapeTvSimpleOnairTv = landscapeTvSimpleOnairTv;
    this.landscapeTvSimpleOnairRadio = landscapeTvSimpleOnairRadio;
    this.landscapeTvSimpleOnairNvod = landscapeTvSimpleOnairNvod;
    this.landscapeLlSimpleOnairChannelPrev = landscapeLlSimpleOnairChannelPrev;
    this.landscapeLlSimpleOnairChannelNext = landscapeLlSimpleOnairChannelNext;
    this.landscapeLlSimpleOnairVolumeUp = landscapeLlSimpleOnairVolumeUp;
    this.landscapeLlSimpleOnairVolumeDown = landscapeLlSimpleOnairVolumeDown;
    this.landscapeTvSimpleOnairTvRadioOptionCc = landscapeTvSimpleOnairTvRadioOptionCc;
    this.landscapeTvSimpleOnairTvRadioOptionBora = landscapeTvSimpleOnairTvRadioOptionBora;
    this.landscapeTvSimpleOnairTvRadioOptionPortrait = landscapeTvSimpleOnairTvRadioOptionPortrait;
    this.landscapeLlSimpleOnairTvRadioOptionEasyModeOff = landscapeLlSimpleOnairTvRadioOptionEasyModeOff;
    this.landscapeTvSimpleOnairNvodOptionPortrait = landscapeTvSimpleOnairNvodOptionPortrait;
    this.landscapeLlSimpleOnairNvodOptionEasyModeOff = landscapeLlSimpleOnairNvodOptionEasyModeOff;
    this.btnBora = btnBora;
    this.btnCc = btnCc;
    this.btnCcLayout = btnCcLayout;
    this.containerSeekbar = containerSeekbar;
    this.containerTimeshiftOffTime = containerTimeshiftOffTime;
    this.containerTimeshiftOnTime = containerTimeshiftOnTime;
    this.fullscreenToggle = fullscreenToggle;
    this.ivTimeshiftOffTime = ivTimeshiftOffTime;
    this.landscapeBora = landscapeBora;
    this.landscapeCc = landscapeCc;
    this.landscapeChangePortrait = landscapeChangePortrait;
    this.landscapeChangePortrait2 = landscapeChangePortrait2;
    this.landscapeClSimpleOnairChannelTypeLeft = landscapeClSimpleOnairChannelTypeLeft;
    this.landscapeClSimpleOnairControlChannelLeft = landscapeClSimpleOnairControlChannelLeft;
    this.landscapeClSimpleOnairControlVolumeRight = landscapeClSimpleOnairControlVolumeRight;
    this.landscapeClSimpleOnairNvodOptionRight = landscapeClSimpleOnairNvodOptionRight;
    this.landscapeClSimpleOnairOptionRight = landscapeClSimpleOnairOptionRight;
    this.landscapeClSimpleOnairTvRadioOptionRight = landscapeClSimpleOnairTvRadioOptionRight;
    this.landscapeContainerMeta = landscapeContainerMeta;
    this.landscapeExit = landscapeExit;
    this.landscapeExit2 = landscapeExit2;
    this.landscapeIvDeliberationGrade = landscapeIvDeliberationGrade;
    this.landscapeIvMetaChannel = landscapeIvMetaChannel;
    this.landscapeIvRerunClassification = landscapeIvRerunClassification;
    this.landscapeIvSimpleOnairChannelNext = landscapeIvSimpleOnairChannelNext;
    this.landscapeIvSimpleOnairChannelPrev = landscapeIvSimpleOnairChannelPrev;
    this.landscapeIvSimpleOnairNvodOptionEasyModeOff = landscapeIvSimpleOnairNvodOptionEasyModeOff;
    this.landscapeIvSimpleOnairTvRadioOptionEasyModeOff = landscapeIvSimpleOnairTvRadioOptionEasyModeOff;
    this.landscapeIvSimpleOnairVolumeDown = landscapeIvSimpleOnairVolumeDown;
    this.landscapeIvSimpleOnairVolumeUp = landscapeIvSimpleOnairVolumeUp;
    this.landscapeNext = landscapeNext;
    this.landscapeNvod = landscapeNvod;
    this.landscapePrev = landscapePrev;
    this.landscapeRadio = landscapeRadio;
    this.landscapeTv = landscapeTv;
    this.landscapeTvMetaTitle = landscapeTvMetaTitle;
    this.landscapeTvSimpleOnairChannel = landscapeTvSimpleOnairChannel;
    this.landscapeTvSimpleOnairVolume = landscapeTvSimpleOnairVolume;
    this.landscapeTvTimeDivider = landscapeTvTimeDivider;
    this.landscapeTvTimeEnd = landscapeTvTimeEnd;
    this.landscapeTvTimeStart = landscapeTvTimeStart;
    this.landscapeVolumeDown = landscapeVolumeDown;
    this.landscapeVolumeUp = landscapeVolumeUp;
    this.layout = layout;
    this.playPauseToggle = playPauseToggle;
    this.seekbar = seekbar;
    this.timeshiftToggle = timeshiftToggle;
    this.tvTimeshiftOffTime = tvTimeshiftOffTime;
    this.tvTimeshiftOnTimeDivider = tvTimeshiftOnTimeDivider;
    this.tvTimeshiftOnTimeEnd = tvTimeshiftOnTimeEnd;
    this.tvTimeshiftOnTimeStart = tvTimeshiftOnTimeStart;
  }

  @NonNull
  public static ViewSimpleOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with a root and attachToRoot false, LayoutInflater still uses root to
    // build layout params for the inflated view without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSimpleOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, which reaches the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimpleOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource with the supplied component and returns the
    // binding typed as this class.
    return ViewDataBinding.<ViewSimpleOnairPlayerControlsBinding>inflateInternal(inflater, R.layout.view_simple_onair_player_controls, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSimpleOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container before it can appear.
    return ViewDataBinding.<ViewSimpleOnairPlayerControlsBinding>inflateInternal(inflater, R.layout.view_simple_onair_player_controls, null, false, component);
  }

  public static ViewSimpleOnairPlayerControlsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind}
   */
  @NonNull
  @Deprecated
  public static ViewSimpleOnairPlayerControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_simple_onair_player_controls for the cast to hold, since bind
    // is asked for a binding of that layout.
    return (ViewSimpleOnairPlayerControlsBinding)bind(component, view, R.layout.view_simple_onair_player_controls);
  }
}
