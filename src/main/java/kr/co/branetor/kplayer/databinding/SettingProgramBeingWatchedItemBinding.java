/*
 * Declares the data-binding holder for setting_program_being_watched_item: a thumbnail container
 * with an image and a text view, a progress bar field named seekbar, and a program title. It has
 * no variables of its own. Every static inflate and bind method hands the layout id to
 * ViewDataBinding, which creates the concrete binding and returns it as this type. The one- and
 * three-argument inflate overloads and the one-argument bind overload fill in DataBindingUtil's
 * default component.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class SettingProgramBeingWatchedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout llThumbnail;

  /**
   * Despite its name this field is typed as a ProgressBar, so only ProgressBar methods are
   * available without a cast.
   */
  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final TextView tvProgramTitle;

  @NonNull
  public final TextView tvThumbnail;

  /**
   * Subclasses pass the mapped views in this parameter order; the local field count is the number
   * of observable fields the base class tracks.
   */
  public SettingProgramBeingWatchedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumbnail, ConstraintLayout llThumbnail,
      ProgressBar seekbar, TextView tvProgramTitle, TextView tvThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.llThumbnail = llThumbnail;
    this.seekbar = seekbar;
    this.tvProgramTitle = tvProgramTitle;
    this.tvThumbnail = tvThumbnail;
  }

  /**
   * Uses the default component and no parent, so the inflated root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static SettingProgramBeingWatchedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingProgramBeingWatchedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.setting_program_being_watched_item and returns its binding;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  @Deprecated
  public static SettingProgramBeingWatchedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SettingProgramBeingWatchedItemBinding>inflateInternal(inflater, R.layout.setting_program_being_watched_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SettingProgramBeingWatchedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingProgramBeingWatchedItemBinding>inflateInternal(inflater, R.layout.setting_program_being_watched_item, null, false, component);
  }

  /**
   * The view should be the root of this layout, because the base bind picks the binding by the
   * layout id.
   */
  public static SettingProgramBeingWatchedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingProgramBeingWatchedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind's general ViewDataBinding result to this type.
    return (SettingProgramBeingWatchedItemBinding)bind(component, view, R.layout.setting_program_being_watched_item);
  }
}
