/*
 * Declares the data-binding holder for the sport_item layout: a ConstraintLayout container, a
 * thumbnail image, a title row LinearLayout, and text views for date, title and play time. It has
 * no variables. Every static inflate and bind method passes R.layout.sport_item to
 * ViewDataBinding, which creates the matching binding and returns it cast to this type. The one-
 * and three-argument inflate overloads and the one-argument bind overload supply DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class SportItemBinding extends ViewDataBinding {
  /**
   * A container view inside the item, separate from the root that the base class holds.
   */
  @NonNull
  public final ConstraintLayout clSport;

  @NonNull
  public final ImageView ivSportThumbnail;

  @NonNull
  public final LinearLayout llCoviTitle;

  @NonNull
  public final TextView tvSportCoviDate;

  @NonNull
  public final TextView tvSportCoviTitle;

  @NonNull
  public final TextView tvSportPlaytime;

  /**
   * Concrete subclasses must pass the views in exactly this order; the local field count tells the
   * base how many observable fields to watch.
   */
  public SportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSport, ImageView ivSportThumbnail, LinearLayout llCoviTitle,
      TextView tvSportCoviDate, TextView tvSportCoviTitle, TextView tvSportPlaytime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSport = clSport;
    this.ivSportThumbnail = ivSportThumbnail;
    this.llCoviTitle = llCoviTitle;
    this.tvSportCoviDate = tvSportCoviDate;
    this.tvSportCoviTitle = tvSportCoviTitle;
    this.tvSportPlaytime = tvSportPlaytime;
  }

  /**
   * Uses the default component and no parent, so the root receives no container layout parameters.
   */
  @NonNull
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.sport_item and returns its binding; passing attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  @Deprecated
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SportItemBinding>inflateInternal(inflater, R.layout.sport_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportItemBinding>inflateInternal(inflater, R.layout.sport_item, null, false, component);
  }

  /**
   * The view should be the root of a sport_item layout, because the base bind selects the binding
   * by that layout id.
   */
  public static SportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (SportItemBinding)bind(component, view, R.layout.sport_item);
  }
}
