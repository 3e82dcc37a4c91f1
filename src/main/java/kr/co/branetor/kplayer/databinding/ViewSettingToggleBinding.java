/*
 * Exposes the views of the view_setting_toggle layout as final fields: a LinearLayout, two
 * TextViews and an ImageButton. These are created either by inflating that layout or by attaching
 * to a view already inflated from it. Overloads of inflate and bind without a component substitute
 * DataBindingUtil's default component and delegate to the overloads that take one. Those give
 * ViewDataBinding the layout resource and cast what it returns to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewSettingToggleBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton toggle;

  /**
   * Arguments come as description, layout, title, toggle; description and title are both
   * TextViews, so a caller that swaps them still compiles but wires each field to the other view.
   */
  public ViewSettingToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, LinearLayout layout, TextView title, ImageButton toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.layout = layout;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingToggleBinding>inflateInternal(inflater, R.layout.view_setting_toggle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingToggleBinding>inflateInternal(inflater, R.layout.view_setting_toggle, null, false, component);
  }

  public static ViewSettingToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind}
   */
  @NonNull
  @Deprecated
  public static ViewSettingToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind creating a binding for the view_setting_toggle resource
    // passed here, so the view must come from that layout.
    return (ViewSettingToggleBinding)bind(component, view, R.layout.view_setting_toggle);
  }
}
