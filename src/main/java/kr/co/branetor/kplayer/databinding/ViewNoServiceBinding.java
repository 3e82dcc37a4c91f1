/*
 * Holds final references to the back button, the root ConstraintLayout and the message TextView of
 * the view_no_service layout. It creates the binding by inflating that layout or by attaching to a
 * view that already holds it. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the matching overload that takes one, and only those name the layout
 * id. A concrete subclass fills the fields once through the constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNoServiceBinding extends ViewDataBinding {
  /**
   * AppCompatButton here means the layout's btn_back view must be that class or a subclass for the
   * cast to succeed.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvNoService;

  /**
   * The view arguments follow the field declaration order btnBack, layout, tvNoService, not their
   * order in the layout.
   */
  public ViewNoServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBack, ConstraintLayout layout, TextView tvNoService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layout = layout;
    this.tvNoService = tvNoService;
  }

  @NonNull
  public static ViewNoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoServiceBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_no_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root carries no parent layout parameters.
    return ViewDataBinding.<ViewNoServiceBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_no_service, null, false, component);
  }

  public static ViewNoServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution is by the view_no_service layout id, so the view given must be that layout's
    // root.
    return (ViewNoServiceBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_no_service);
  }
}
