/*
 * Declares the typed handle for the simple VOD player controls layout: one final reference per
 * identified view, a bindable view model slot, and static factories that inflate or attach the
 * layout. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those call into ViewDataBinding with
 * R.layout.view_simple_vod_player_controls, so the runtime builds the concrete binding registered
 * for that layout. A concrete subclass supplies the views through the long constructor and
 * implements setVm; callers read views from the fields and the model through getVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;

/**
 * Abstract because setVm and the rebinding methods of ViewDataBinding are left to a concrete
 * subclass; this class only fixes the field set and the constructor contract.
 */
public abstract class ViewSimpleVodPlayerControlsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ccButton;

    @NonNull
    public final TextView ccFullScreenButton;

    @NonNull
    public final ConstraintLayout clSimpleVodControlRemoteSequence;

    @NonNull
    public final ConstraintLayout clSimpleVodControlRemoteSound;

    @NonNull
    public final ConstraintLayout containerSeekbar;

    @NonNull
    public final LinearLayout containerTimeshiftOnTime;

    @NonNull
    public final LinearLayout controllerExitButton;

    @NonNull
    public final LinearLayout controllerNextSequenceButton;

    @NonNull
    public final LinearLayout controllerPrevSequenceButton;

    /**
     * Typed as AppCompatButton, so the view passed for it must be that class or a subclass; the
     * same holds for noServiceBackButton and dvsFullscreenTextView.
     */
    @NonNull
    public final AppCompatButton controllerThreeMinutePreviewTextView;

    @NonNull
    public final LinearLayout controllerVolumeDownButton;

    @NonNull
    public final LinearLayout controllerVolumeUpButton;

    @NonNull
    public final ImageButton dvsButton;

    @NonNull
    public final TextView dvsFullScreenButton;

    @NonNull
    public final AppCompatButton dvsFullscreenTextView;

    @NonNull
    public final ImageButton fullScreenButton;

    @NonNull
    public final TextView fullScreenSequenceButton;

    @NonNull
    public final ImageView ivSimpleVodCallbackNext;

    @NonNull
    public final ImageView ivSimpleVodCallbackPrev;

    @NonNull
    public final ImageView ivSimpleVodCallbackVolumeDown;

    @NonNull
    public final ImageView ivSimpleVodCallbackVolumeUp;

    @NonNull
    public final ImageView ivSimpleVodEasyModeOff;

    @NonNull
    public final ImageView ivSimpleVodHeaderAge;

    @NonNull
    public final ImageView ivSimpleVodHeaderLogo;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout llSimpleVodOptionLeft;

    @NonNull
    public final ConstraintLayout llSimpleVodOptionRight;

    @NonNull
    public final LinearLayout llTitleHeader;

    @NonNull
    public final ImageButton moveBackTenSecondButton;

    @NonNull
    public final ImageButton moveForwardTenSecondButton;

    @NonNull
    public final AppCompatButton noServiceBackButton;

    @NonNull
    public final TextView noServiceTextView;

    @NonNull
    public final ConstraintLayout noServiceView;

    @NonNull
    public final ImageButton playPauseToggle;

    /**
     * Declared as the platform SeekBar, so the view passed in may be any SeekBar subclass, but
     * only SeekBar methods are reachable through this field.
     */
    @NonNull
    public final SeekBar playerSeekBar;

    @NonNull
    public final TextView timeDivider;

    @NonNull
    public final TextView timeEnd;

    @NonNull
    public final TextView timeStart;

    @NonNull
    public final TextView tvSimpleVodCallbackSelectSequence;

    @NonNull
    public final TextView tvSimpleVodCallbackVolume;

    @NonNull
    public final TextView tvSimpleVodHeaderDate;

    @NonNull
    public final TextView tvSimpleVodHeaderTitle;

    @Bindable
    protected VodPlayerControlsViewModel mVm;

  public final androidx.constraintlayout.widget.ConstraintLayout clVodPlayerControlsMoveTime;

  public final android.widget.LinearLayout llVodPlayerControlsMoveTimePrev;

  public final android.widget.LinearLayout llVodPlayerControlsMoveTimeNext;

  public final android.widget.TextView tvVodPlayerControlsMoveTimePrev;

  public final android.widget.TextView tvVodPlayerControlsMoveTimeNext;

  public final android.widget.LinearLayout seekbackBackgroundStart;

  public final android.widget.LinearLayout seekbackBackgroundEnd;

  public final android.widget.TextView tvSimpleVodVertical;

    /**
     * Arguments are matched by position only. Many neighbours share a type, such as the run of
     * ImageView parameters, so a caller that swaps two of them still compiles but leaves fields
     * pointing at the wrong views. _localFieldCount tells ViewDataBinding how many observable
     * fields the subclass will track.
     */
    public ViewSimpleVodPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ccButton, TextView ccFullScreenButton,
        ConstraintLayout clSimpleVodControlRemoteSequence,
        ConstraintLayout clSimpleVodControlRemoteSound, ConstraintLayout containerSeekbar,
        LinearLayout containerTimeshiftOnTime, LinearLayout controllerExitButton,
        LinearLayout controllerNextSequenceButton, LinearLayout controllerPrevSequenceButton,
        AppCompatButton controllerThreeMinutePreviewTextView,
        LinearLayout controllerVolumeDownButton, LinearLayout controllerVolumeUpButton,
        ImageButton dvsButton, TextView dvsFullScreenButton,
        AppCompatButton dvsFullscreenTextView, ImageButton fullScreenButton,
        TextView fullScreenSequenceButton, ImageView ivSimpleVodCallbackNext,
        ImageView ivSimpleVodCallbackPrev, ImageView ivSimpleVodCallbackVolumeDown,
        ImageView ivSimpleVodCallbackVolumeUp, ImageView ivSimpleVodEasyModeOff,
        ImageView ivSimpleVodHeaderAge, ImageView ivSimpleVodHeaderLogo, ConstraintLayout layout,
        ConstraintLayout llSimpleVodOptionLeft, ConstraintLayout llSimpleVodOptionRight,
        LinearLayout llTitleHeader, ImageButton moveBackTenSecondButton,
        ImageButton moveForwardTenSecondButton, AppCompatButton noServiceBackButton,
        TextView noServiceTextView, ConstraintLayout noServiceView, ImageButton playPauseToggle,
        SeekBar playerSeekBar, TextView timeDivider, TextView timeEnd, TextView timeStart,
        TextView tvSimpleVodCallbackSelectSequence, TextView tvSimpleVodCallbackVolume,
        TextView tvSimpleVodHeaderDate, TextView tvSimpleVodHeaderTitle, androidx.constraintlayout.widget.ConstraintLayout clVodPlayerControlsMoveTime, android.widget.LinearLayout llVodPlayerControlsMoveTimePrev, android.widget.LinearLayout llVodPlayerControlsMoveTimeNext, android.widget.TextView tvVodPlayerControlsMoveTimePrev, android.widget.TextView tvVodPlayerControlsMoveTimeNext, android.widget.LinearLayout seekbackBackgroundStart, android.widget.LinearLayout seekbackBackgroundEnd, android.widget.TextView tvSimpleVodVertical) {
        // Java requires the superclass constructor first; it records the component, root and local
        // field count before any view field here is set.
        super(_bindingComponent, _root, _localFieldCount);
    this.clVodPlayerControlsMoveTime = clVodPlayerControlsMoveTime;
    this.llVodPlayerControlsMoveTimePrev = llVodPlayerControlsMoveTimePrev;
    this.llVodPlayerControlsMoveTimeNext = llVodPlayerControlsMoveTimeNext;
    this.tvVodPlayerControlsMoveTimePrev = tvVodPlayerControlsMoveTimePrev;
    this.tvVodPlayerControlsMoveTimeNext = tvVodPlayerControlsMoveTimeNext;
    this.seekbackBackgroundStart = seekbackBackgroundStart;
    this.seekbackBackgroundEnd = seekbackBackgroundEnd;
    this.tvSimpleVodVertical = tvSimpleVodVertical;
        // The remaining fields follow the parameter list in order; none is checked for null here,
        // so the @NonNull contract rests on the caller.
        this.ccButton = ccButton;
        this.ccFullScreenButton = ccFullScreenButton;
        this.clSimpleVodControlRemoteSequence = clSimpleVodControlRemoteSequence;
        this.clSimpleVodControlRemoteSound = clSimpleVodControlRemoteSound;
        this.containerSeekbar = containerSeekbar;
        this.containerTimeshiftOnTime = containerTimeshiftOnTime;
        this.controllerExitButton = controllerExitButton;
        this.controllerNextSequenceButton = controllerNextSequenceButton;
        this.controllerPrevSequenceButton = controllerPrevSequenceButton;
        this.controllerThreeMinutePreviewTextView = controllerThreeMinutePreviewTextView;
        this.controllerVolumeDownButton = controllerVolumeDownButton;
        this.controllerVolumeUpButton = controllerVolumeUpButton;
        this.dvsButton = dvsButton;
        this.dvsFullScreenButton = dvsFullScreenButton;
        this.dvsFullscreenTextView = dvsFullscreenTextView;
        this.fullScreenButton = fullScreenButton;
        this.fullScreenSequenceButton = fullScreenSequenceButton;
        this.ivSimpleVodCallbackNext = ivSimpleVodCallbackNext;
        this.ivSimpleVodCallbackPrev = ivSimpleVodCallbackPrev;
        this.ivSimpleVodCallbackVolumeDown = ivSimpleVodCallbackVolumeDown;
        this.ivSimpleVodCallbackVolumeUp = ivSimpleVodCallbackVolumeUp;
        this.ivSimpleVodEasyModeOff = ivSimpleVodEasyModeOff;
        this.ivSimpleVodHeaderAge = ivSimpleVodHeaderAge;
        this.ivSimpleVodHeaderLogo = ivSimpleVodHeaderLogo;
        this.layout = layout;
        this.llSimpleVodOptionLeft = llSimpleVodOptionLeft;
        this.llSimpleVodOptionRight = llSimpleVodOptionRight;
        this.llTitleHeader = llTitleHeader;
        this.moveBackTenSecondButton = moveBackTenSecondButton;
        this.moveForwardTenSecondButton = moveForwardTenSecondButton;
        this.noServiceBackButton = noServiceBackButton;
        this.noServiceTextView = noServiceTextView;
        this.noServiceView = noServiceView;
        this.playPauseToggle = playPauseToggle;
        this.playerSeekBar = playerSeekBar;
        this.timeDivider = timeDivider;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.tvSimpleVodCallbackSelectSequence = tvSimpleVodCallbackSelectSequence;
        this.tvSimpleVodCallbackVolume = tvSimpleVodCallbackVolume;
        this.tvSimpleVodHeaderDate = tvSimpleVodHeaderDate;
        this.tvSimpleVodHeaderTitle = tvSimpleVodHeaderTitle;
    }

    public abstract void setVm(@Nullable VodPlayerControlsViewModel vm);

    @Nullable
    public VodPlayerControlsViewModel getVm() {
        // Returns the stored field directly, with no copying or locking.
        return mVm;
    }

    @NonNull
    public static ViewSimpleVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component and forwards to the four-argument
        // overload; with attachToRoot true the inflated view is added to root, as LayoutInflater
        // does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSimpleVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates the layout and creates the binding registered
        // for its id; the explicit type argument fixes the return type without a cast.
        return ViewDataBinding.<ViewSimpleVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_simple_vod_player_controls, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSimpleVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by forwarding to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSimpleVodPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the result unattached, and, as with
        // LayoutInflater, the root's layout attributes are not resolved against any parent.
        return ViewDataBinding.<ViewSimpleVodPlayerControlsBinding>inflateInternal(inflater, R.layout.view_simple_vod_player_controls, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view is expected
     * to be the root of this layout.
     */
    public static ViewSimpleVodPlayerControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSimpleVodPlayerControlsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Asks ViewDataBinding.bind for the binding of view under this layout's id and casts the
        // result, which assumes the runtime hands back this layout's binding type.
        return (ViewSimpleVodPlayerControlsBinding)bind(component, view, R.layout.view_simple_vod_player_controls);
    }
}
