/*
 * Holds typed references to the player controls of the R.layout.view_vod_casting_callback_screen
 * layout: transport buttons, a seek bar, time labels and setting icons. Static factories inflate
 * or bind that layout. Each form without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated twin, which calls inflateInternal or bind
 * with this layout id. The constructor only stores the views the subclass has already found in the
 * tree.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * The root view has no field of its own here; it is reached through the inherited getRoot().
 */
public abstract class ViewVodCastingCallbackScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clControllerContainer;

  @NonNull
  public final ImageView ivControllerNext;

  @NonNull
  public final ImageView ivControllerNextTime;

  @NonNull
  public final ImageView ivControllerPlayToggle;

  @NonNull
  public final ImageView ivControllerPrev;

  @NonNull
  public final ImageView ivControllerPrevTime;

  @NonNull
  public final ImageView ivSettingCaption;

  @NonNull
  public final ImageView ivSettingCasting;

  @NonNull
  public final ImageView ivSettingSelectSequence;

  @NonNull
  public final ImageView ivSettingSetting;

  /**
   * Typed as ConstraintLayout despite its prefix, so LinearLayout methods do not apply to it.
   */
  @NonNull
  public final ConstraintLayout llSettingContainer;

  @NonNull
  public final LinearLayout llTimeContainer;

  /**
   * SeekBar; its range and progress are not set by this class.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * TextView, one of three time labels whose text is left to callers.
   */
  @NonNull
  public final TextView timeDivider;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  /**
   * Parameters are positional and several share the ImageView type, so the subclass's cast list
   * must keep this exact order or fields will point at the wrong controls without any compile
   * error.
   */
  public ViewVodCastingCallbackScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clControllerContainer, ImageView ivControllerNext,
      ImageView ivControllerNextTime, ImageView ivControllerPlayToggle, ImageView ivControllerPrev,
      ImageView ivControllerPrevTime, ImageView ivSettingCaption, ImageView ivSettingCasting,
      ImageView ivSettingSelectSequence, ImageView ivSettingSetting,
      ConstraintLayout llSettingContainer, LinearLayout llTimeContainer, SeekBar seekbar,
      TextView timeDivider, TextView timeEnd, TextView timeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clControllerContainer = clControllerContainer;
    this.ivControllerNext = ivControllerNext;
    this.ivControllerNextTime = ivControllerNextTime;
    this.ivControllerPlayToggle = ivControllerPlayToggle;
    this.ivControllerPrev = ivControllerPrev;
    this.ivControllerPrevTime = ivControllerPrevTime;
    this.ivSettingCaption = ivSettingCaption;
    this.ivSettingCasting = ivSettingCasting;
    this.ivSettingSelectSequence = ivSettingSelectSequence;
    this.ivSettingSetting = ivSettingSetting;
    this.llSettingContainer = llSettingContainer;
    this.llTimeContainer = llTimeContainer;
    this.seekbar = seekbar;
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the tree is also
   * added to it.
   */
  @NonNull
  public static ViewVodCastingCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewVodCastingCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  @NonNull
  public static ViewVodCastingCallbackScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCastingCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link between this class and its XML.
    return ViewDataBinding.<ViewVodCastingCallbackScreenBinding>inflateInternal(inflater, R.layout.view_vod_casting_callback_screen, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCastingCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<ViewVodCastingCallbackScreenBinding>inflateInternal(inflater, R.layout.view_vod_casting_callback_screen, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewVodCastingCallbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the inherited bind; the cast throws if the view
    // belongs to another layout's binding.
    return (ViewVodCastingCallbackScreenBinding)bind(component, view, R.layout.view_vod_casting_callback_screen);
  }
}
