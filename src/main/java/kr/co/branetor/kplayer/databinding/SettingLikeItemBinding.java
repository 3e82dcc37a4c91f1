/*
 * Declares the data-binding holder for setting_like_item: a poster image, poster text and four
 * text fields for title, subtitle, time and date. The static inflate and bind methods pass the
 * layout id to ViewDataBinding. ViewDataBinding builds the concrete binding for that layout, which
 * is then returned as this type. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class SettingLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPosterImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPosterImg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the found views in exactly this parameter order; the local field count
   * tells the base how many observable fields it watches.
   */
  public SettingLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPosterImg, TextView tvDate, TextView tvPosterImg, TextView tvSubtitle,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPosterImg = ivPosterImg;
    this.tvDate = tvDate;
    this.tvPosterImg = tvPosterImg;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component and no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SettingLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.setting_like_item and returns its binding; passing
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  @Deprecated
  public static SettingLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SettingLikeItemBinding>inflateInternal(inflater, R.layout.setting_like_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SettingLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingLikeItemBinding>inflateInternal(inflater, R.layout.setting_like_item, null, false, component);
  }

  /**
   * The view should be the root of a setting_like_item layout, because the base bind looks up the
   * binding by that layout id.
   */
  public static SettingLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type for the
    // caller.
    return (SettingLikeItemBinding)bind(component, view, R.layout.setting_like_item);
  }
}
