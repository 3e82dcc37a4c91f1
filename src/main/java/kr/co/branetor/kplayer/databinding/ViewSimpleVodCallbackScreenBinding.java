/*
 * Abstract binding for the simple VOD callback screen layout. It keeps a final reference to each
 * view with an id in that layout and offers static inflate and bind entry points. The overloads
 * without a component fetch the default component from DataBindingUtil and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal, or bind, with
 * R.layout.view_simple_vod_callback_screen. A concrete subclass looks up the views and passes them
 * to the constructor, which only stores them.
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
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewSimpleVodCallbackScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSimpleVodCallbackContents;

  @NonNull
  public final ConstraintLayout clSimpleVodCallbackLoading;

  @NonNull
  public final ConstraintLayout clSimpleVodCallbackRemoteSequence;

  @NonNull
  public final ConstraintLayout clSimpleVodCallbackRemoteSound;

  @NonNull
  public final ConstraintLayout clSimpleVodCallbackSelectSequence;

  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final ImageView ivSimpleVodCallbackLogo;

  @NonNull
  public final ImageView ivSimpleVodCallbackNext;

  @NonNull
  public final ImageView ivSimpleVodCallbackPrev;

  /**
   * Declared as a TextView, unlike the neighbouring iv fields, so callers must handle it as text
   * rather than as an image.
   */
  @NonNull
  public final TextView ivSimpleVodCallbackSelect;

  @NonNull
  public final ImageView ivSimpleVodCallbackVolumeDown;

  @NonNull
  public final ImageView ivSimpleVodCallbackVolumeUp;

  @NonNull
  public final LinearLayout llSimpleVodCallbackNext;

  @NonNull
  public final LinearLayout llSimpleVodCallbackPrev;

  @NonNull
  public final LinearLayout llSimpleVodCallbackVolumeDown;

  @NonNull
  public final LinearLayout llSimpleVodCallbackVolumeUp;

  @NonNull
  public final TextView tvSimpleVodCallbackDvs;

  @NonNull
  public final TextView tvSimpleVodCallbackSelectSequence;

  @NonNull
  public final TextView tvSimpleVodCallbackTitle;

  @NonNull
  public final TextView tvSimpleVodCallbackTitlePreview;

  @NonNull
  public final TextView tvSimpleVodCallbackVolume;

  public final com.airbnb.lottie.LottieAnimationView lottieLoading;

  /**
   * Takes the views in a fixed order that the subclass must match position by position. Several
   * parameters share a type, so a swapped argument would still compile but would wire the wrong
   * view.
   */
  public ViewSimpleVodCallbackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSimpleVodCallbackContents, ConstraintLayout clSimpleVodCallbackLoading,
      ConstraintLayout clSimpleVodCallbackRemoteSequence, ConstraintLayout clSimpleVodCallbackRemoteSound,
      ConstraintLayout clSimpleVodCallbackSelectSequence, ConstraintLayout clTest,
      ImageView ivSimpleVodCallbackLogo, ImageView ivSimpleVodCallbackNext,
      ImageView ivSimpleVodCallbackPrev, TextView ivSimpleVodCallbackSelect,
      ImageView ivSimpleVodCallbackVolumeDown, ImageView ivSimpleVodCallbackVolumeUp,
      LinearLayout llSimpleVodCallbackNext, LinearLayout llSimpleVodCallbackPrev,
      LinearLayout llSimpleVodCallbackVolumeDown, LinearLayout llSimpleVodCallbackVolumeUp,
      TextView tvSimpleVodCallbackDvs, TextView tvSimpleVodCallbackSelectSequence,
      TextView tvSimpleVodCallbackTitle, TextView tvSimpleVodCallbackTitlePreview,
      TextView tvSimpleVodCallbackVolume, com.airbnb.lottie.LottieAnimationView lottieLoading) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoading = lottieLoading;
    this.clSimpleVodCallbackContents = clSimpleVodCallbackContents;
    this.clSimpleVodCallbackLoading = clSimpleVodCallbackLoading;
    this.clSimpleVodCallbackRemoteSequence = clSimpleVodCallbackRemoteSequence;
    this.clSimpleVodCallbackRemoteSound = clSimpleVodCallbackRemoteSound;
    this.clSimpleVodCallbackSelectSequence = clSimpleVodCallbackSelectSequence;
    this.clTest = clTest;
    this.ivSimpleVodCallbackLogo = ivSimpleVodCallbackLogo;
    this.ivSimpleVodCallbackNext = ivSimpleVodCallbackNext;
    this.ivSimpleVodCallbackPrev = ivSimpleVodCallbackPrev;
    this.ivSimpleVodCallbackSelect = ivSimpleVodCallbackSelect;
    this.ivSimpleVodCallbackVolumeDown = ivSimpleVodCallbackVolumeDown;
    this.ivSimpleVodCallbackVolumeUp = ivSimpleVodCallbackVolumeUp;
    this.llSimpleVodCallbackNext = llSimpleVodCallbackNext;
    this.llSimpleVodCallbackPrev = llSimpleVodCallbackPrev;
    this.llSimpleVodCallbackVolumeDown = llSimpleVodCallbackVolumeDown;
    this.llSimpleVodCallbackVolumeUp = llSimpleVodCallbackVolumeUp;
    this.tvSimpleVodCallbackDvs = tvSimpleVodCallbackDvs;
    this.tvSimpleVodCallbackSelectSequence = tvSimpleVodCallbackSelectSequence;
    this.tvSimpleVodCallbackTitle = tvSimpleVodCallbackTitle;
    this.tvSimpleVodCallbackTitlePreview = tvSimpleVodCallbackTitlePreview;
    this.tvSimpleVodCallbackVolume = tvSimpleVodCallbackVolume;
  }

  /**
   * Inflates with no parent, so the result is not attached to anything and no parent layout params
   * are applied.
   */
  @NonNull
  public static ViewSimpleVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against root; when attachToRoot is true, the new views are also added to root.
   */
  @NonNull
  public static ViewSimpleVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the three-argument overload, naming this layout resource explicitly.
   */
  @NonNull
  @Deprecated
  public static ViewSimpleVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSimpleVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_simple_vod_callback_screen, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, with a null parent and no attach.
   */
  @NonNull
  @Deprecated
  public static ViewSimpleVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSimpleVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_simple_vod_callback_screen, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ViewSimpleVodCallbackScreenBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view against this layout id and casts the result to this type.
   */
  @Deprecated
  public static ViewSimpleVodCallbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSimpleVodCallbackScreenBinding)bind(component, view, R.layout.view_simple_vod_callback_screen);
  }
}
