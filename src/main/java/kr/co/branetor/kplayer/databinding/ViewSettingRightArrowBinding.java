/*
 * Exposes the views of the view_setting_right_arrow layout as final fields: a LinearLayout, an
 * ImageView and three TextViews. Access comes either from inflating that layout or from attaching
 * to a view already inflated from it. The inflate and bind overloads that take no component fill
 * in DataBindingUtil's default component and forward to the overloads that take one. Those pass
 * the layout resource to ViewDataBinding and cast the result to this type. Because the class is
 * abstract, a subclass must supply every view through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewSettingRightArrowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Each view argument goes into the field of the same name exactly once, while the component,
   * root and local field count go straight to ViewDataBinding; two TextViews swapped in the call
   * would still compile but point the fields at the wrong views.
   */
  public ViewSettingRightArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ImageView more, TextView tvDescription, TextView tvTitle,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.more = more;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static ViewSettingRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingRightArrowBinding>inflateInternal(inflater, R.layout.view_setting_right_arrow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSettingRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ViewSettingRightArrowBinding>inflateInternal(inflater, R.layout.view_setting_right_arrow, null, false, component);
  }

  public static ViewSettingRightArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind}
   */
  @NonNull
  @Deprecated
  public static ViewSettingRightArrowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSettingRightArrowBinding)bind(component, view, R.layout.view_setting_right_arrow);
  }
}
