/*
 * Holds the views of the dialog_select_quality layout on top of the data-binding ViewDataBinding
 * base. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent() filled in. The object returned is the concrete subclass,
 * whose constructor sets the five public view fields once, so callers read them straight after
 * inflation.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class DialogSelectQualityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivSelectQuality;

  @NonNull
  public final LinearLayout llSelectQualityContent;

  @NonNull
  public final LinearLayout llSelectQualityHeader;

  @NonNull
  public final TextView tvSelectQuality;

  /**
   * Takes the views in this parameter order, which differs from the slot order the subclass looks
   * them up in. The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public DialogSelectQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, ImageView ivSelectQuality, LinearLayout llSelectQualityContent,
      LinearLayout llSelectQualityHeader, TextView tvSelectQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.ivSelectQuality = ivSelectQuality;
    this.llSelectQualityContent = llSelectQualityContent;
    this.llSelectQualityHeader = llSelectQualityHeader;
    this.tvSelectQuality = tvSelectQuality;
  }

  @NonNull
  public static DialogSelectQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent with the given attach flag and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<DialogSelectQualityBinding>inflateInternal(inflater, R.layout.dialog_select_quality, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and attachToRoot false, so the caller must
    // place the binding's root in a view tree itself.
    return ViewDataBinding.<DialogSelectQualityBinding>inflateInternal(inflater, R.layout.dialog_select_quality, null, false, component);
  }

  public static DialogSelectQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_select_quality instead of inflating a new one,
    // casting the base result to this type.
    return (DialogSelectQualityBinding)bind(component, view, R.layout.dialog_select_quality);
  }
}
