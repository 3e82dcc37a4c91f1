/*
 * Holds the ImageView and the TextView of one view_select_quality_dialog_item row and offers the
 * static ways to create this holder. Inflation goes through ViewDataBinding.inflateInternal with
 * this layout's id, while bind wraps a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Views of view_select_quality_dialog_item that carry an id, in field-name order.
 */
public abstract class ViewSelectQualityDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvQuality;

  /**
   * The fields are final and set only here, so they point at the same views for the whole life of
   * the binding.
   */
  public ViewSelectQualityDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheck,
      android.widget.TextView tvQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvQuality = tvQuality;
  }

  @NonNull
  public static ViewSelectQualityDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; in that case nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectQualityDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectQualityDialogItemBinding>inflateInternal(inflater, R.layout.view_select_quality_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectQualityDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectQualityDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attaching.
    return ViewDataBinding.<ViewSelectQualityDialogItemBinding>inflateInternal(inflater, R.layout.view_select_quality_dialog_item, null, false, component);
  }

  public static ViewSelectQualityDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectQualityDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view rather than inflating a new one; the cast expects the root of a
    // view_select_quality_dialog_item.
    return (ViewSelectQualityDialogItemBinding) bind(component, view, R.layout.view_select_quality_dialog_item);
  }
}
