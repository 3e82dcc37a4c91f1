/*
 * Declares the views and the bindable controller variable of the ad_layout binding, plus static
 * factories that inflate the layout or bind an existing view. Every factory goes through
 * ViewDataBinding, which asks the data binding mapper for the concrete class. For this layout that
 * class is AdLayoutBindingImpl, built only when the root view's tag matches. The subclass passes
 * each view reference into the constructor, so the final fields are set once.
 */
package kr.co.branetor.mw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import player.ads.AdPlayerController;

import kr.co.branetor.kplayer.R;

public abstract class AdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adBase;

  @NonNull
  public final View adGap;

  @NonNull
  public final ImageButton ibDropdownButton;

  @NonNull
  public final ImageButton ibFullscreen;

  @NonNull
  public final ImageView ivNextRound;

  @NonNull
  public final RelativeLayout llNextBroadcastSection;

  @NonNull
  public final RelativeLayout rlNextCountSection;

  @NonNull
  public final TextView tvCommercial;

  @NonNull
  public final TextView tvNextBroadcast;

  @NonNull
  public final TextView tvNextCount;

  /**
   * Written by the subclass's setVm and read by getVm; null until a controller is set.
   */
  @Bindable
  protected AdPlayerController mVm;

  /**
   * _localFieldCount is how many observables the subclass tracks; the view arguments come from the
   * subclass's array of mapped views.
   */
  public AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adBase, View adGap, ImageButton ibDropdownButton, ImageButton ibFullscreen,
      ImageView ivNextRound, RelativeLayout llNextBroadcastSection,
      RelativeLayout rlNextCountSection, TextView tvCommercial, TextView tvNextBroadcast,
      TextView tvNextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBase = adBase;
    this.adGap = adGap;
    this.ibDropdownButton = ibDropdownButton;
    this.ibFullscreen = ibFullscreen;
    this.ivNextRound = ivNextRound;
    this.llNextBroadcastSection = llNextBroadcastSection;
    this.rlNextCountSection = rlNextCountSection;
    this.tvCommercial = tvCommercial;
    this.tvNextBroadcast = tvNextBroadcast;
    this.tvNextCount = tvNextCount;
  }

  /**
   * The implementation stores the controller, marks it changed and schedules a rebind rather than
   * updating the views at once.
   */
  public abstract void setVm(@Nullable AdPlayerController vm);

  @Nullable
  public AdPlayerController getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater, adding the
   * inflated root to root when true.
   */
  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, R.layout.ad_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, R.layout.ad_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated ad_layout; a different root tag makes the mapper
   * throw.
   */
  public static AdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdLayoutBinding)bind(component, view, R.layout.ad_layout);
  }
}
