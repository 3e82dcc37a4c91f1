/*
 * Exposes 36 typed view fields from the view_onair_player_controls layout. They include image
 * buttons, plain buttons, text and image views, linear and constraint containers, a Material
 * progress indicator, and the app view types KSeekBar, SeekBarTime and KMediaRouteButton. The
 * inflate overloads build the tree from that layout id, and the bind overloads wrap one already
 * inflated. ViewDataBinding carries out both, and the subclass in this document fills the fields
 * through the constructor. Fields are final and non-null, so callers may use them as soon as a
 * factory returns.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.player.onair.KSeekBar;
import kr.co.branetor.kplayer.cast.KMediaRouteButton;
import kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime;

public abstract class ViewOnairPlayerControlsBinding extends ViewDataBinding {
  /**
   * Typed as Material's LinearProgressIndicator so callers can use its progress methods without a
   * cast.
   */
  @NonNull
  public final LinearProgressIndicator adProgress;

  @NonNull
  public final ImageButton btnBora;

  @NonNull
  public final ImageButton btnCc;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnDropdown;

  /**
   * Typed as the app's KMediaRouteButton, so its own methods are reachable without casting.
   */
  @NonNull
  public final KMediaRouteButton btnGooglecast;

  @NonNull
  public final ImageButton btnSetting;

  /**
   * Filled from the last slot, 35, of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout clAntiTouch;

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

  @NonNull
  public final LinearLayout landscapeContainerMeta;

  @NonNull
  public final ImageView landscapeIvDeliberationGrade;

  @NonNull
  public final ImageView landscapeIvMetaChannel;

  @NonNull
  public final ImageView landscapeIvRerunClassification;

  @NonNull
  public final ImageButton landscapeLockToggle;

  @NonNull
  public final TextView landscapeTvMetaTitle;

  @NonNull
  public final TextView landscapeTvTimeDivider;

  @NonNull
  public final TextView landscapeTvTimeEnd;

  @NonNull
  public final TextView landscapeTvTimeStart;

  /**
   * The root ConstraintLayout, read from slot 0, and the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * learnMore and skipButton are plain Buttons, while the other clickable controls here are
   * ImageButtons or KMediaRouteButton.
   */
  @NonNull
  public final Button learnMore;

  @NonNull
  public final LinearLayout llContainerTopButtons;

  @NonNull
  public final ImageButton playPauseToggle;

  /**
   * Typed as the app's KSeekBar, so callers reach its methods directly.
   */
  @NonNull
  public final KSeekBar seekbar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ImageButton timeshiftToggle;

  /**
   * SeekBarTime, like the divider, end and start fields below; of the time-shift time fields, only
   * tvTimeshiftOnTimeCenter is a plain TextView.
   */
  @NonNull
  public final SeekBarTime tvTimeshiftOffTime;

  @NonNull
  public final TextView tvTimeshiftOnTimeCenter;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeDivider;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeEnd;

  @NonNull
  public final SeekBarTime tvTimeshiftOnTimeStart;

  /**
   * Stores the views in parameter order after ViewDataBinding receives the component, root and
   * observed-field count. Matching is positional only. Nine parameters are ImageButtons and
   * several others share a type, so swapping two of them compiles silently but wires the wrong
   * view to a field.
   */
  public ViewOnairPlayerControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearProgressIndicator adProgress, ImageButton btnBora,
      ImageButton btnCc, ImageButton btnChat, ImageButton btnDropdown,
      KMediaRouteButton btnGooglecast, ImageButton btnSetting, ConstraintLayout clAntiTouch,
      LinearLayout containerSeekbar, LinearLayout containerTimeshiftOffTime,
      LinearLayout containerTimeshiftOnTime, ImageButton fullscreenToggle,
      ImageView ivTimeshiftOffTime, LinearLayout landscapeContainerMeta,
      ImageView landscapeIvDeliberationGrade, ImageView landscapeIvMetaChannel,
      ImageView landscapeIvRerunClassification, ImageButton landscapeLockToggle,
      TextView landscapeTvMetaTitle, TextView landscapeTvTimeDivider, TextView landscapeTvTimeEnd,
      TextView landscapeTvTimeStart, ConstraintLayout layout, ConstraintLayout layoutAd,
      ConstraintLayout layoutContent, Button learnMore, LinearLayout llContainerTopButtons,
      ImageButton playPauseToggle, KSeekBar seekbar, Button skipButton, ImageButton timeshiftToggle,
      SeekBarTime tvTimeshiftOffTime, TextView tvTimeshiftOnTimeCenter,
      SeekBarTime tvTimeshiftOnTimeDivider, SeekBarTime tvTimeshiftOnTimeEnd,
      SeekBarTime tvTimeshiftOnTimeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adProgress = adProgress;
    this.btnBora = btnBora;
    this.btnCc = btnCc;
    this.btnChat = btnChat;
    this.btnDropdown = btnDropdown;
    this.btnGooglecast = btnGooglecast;
    this.btnSetting = btnSetting;
    this.clAntiTouch = clAntiTouch;
    this.containerSeekbar = containerSeekbar;
    this.containerTimeshiftOffTime = containerTimeshiftOffTime;
    this.containerTimeshiftOnTime = containerTimeshiftOnTime;
    this.fullscreenToggle = fullscreenToggle;
    this.ivTimeshiftOffTime = ivTimeshiftOffTime;
    this.landscapeContainerMeta = landscapeContainerMeta;
    this.landscapeIvDeliberationGrade = landscapeIvDeliberationGrade;
    this.landscapeIvMetaChannel = landscapeIvMetaChannel;
    this.landscapeIvRerunClassification = landscapeIvRerunClassification;
    this.landscapeLockToggle = landscapeLockToggle;
    this.landscapeTvMetaTitle = landscapeTvMetaTitle;
    this.landscapeTvTimeDivider = landscapeTvTimeDivider;
    this.landscapeTvTimeEnd = landscapeTvTimeEnd;
    this.landscapeTvTimeStart = landscapeTvTimeStart;
    this.layout = layout;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.learnMore = learnMore;
    this.llContainerTopButtons = llContainerTopButtons;
    this.playPauseToggle = playPauseToggle;
    this.seekbar = seekbar;
    this.skipButton = skipButton;
    this.timeshiftToggle = timeshiftToggle;
    this.tvTimeshiftOffTime = tvTimeshiftOffTime;
    this.tvTimeshiftOnTimeCenter = tvTimeshiftOnTimeCenter;
    this.tvTimeshiftOnTimeDivider = tvTimeshiftOnTimeDivider;
    this.tvTimeshiftOnTimeEnd = tvTimeshiftOnTimeEnd;
    this.tvTimeshiftOnTimeStart = tvTimeshiftOnTimeStart;
  }

  @NonNull
  public static ViewOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the tree to root, and the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root is used to resolve the XML layout parameters of the inflated root even when
    // it is not attached.
    return ViewDataBinding.<ViewOnairPlayerControlsBinding>inflateInternal(inflater, R.layout.view_onair_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container and supply any layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no parent is consulted for layout parameters.
    return ViewDataBinding.<ViewOnairPlayerControlsBinding>inflateInternal(inflater, R.layout.view_onair_player_controls, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from view_onair_player_controls without inflating it again.
   */
  public static ViewOnairPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for this layout id being of this type.
    return (ViewOnairPlayerControlsBinding)bind(component, view, R.layout.view_onair_player_controls);
  }
}
