/*
 * Declares the two views of the ktoast layout, its root ConstraintLayout and a TextView, and the
 * static ways to create or attach a binding for it. The inflate overloads use R.layout.view_ktoast
 * through inflateInternal, and bind wraps an existing tree. ViewKtoastBindingImpl supplies the
 * views to the constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class ViewKtoastBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvText;

  /**
   * layout receives the root view (slot 0) and tvText receives slot 1 from the Impl.
   */
  public ViewKtoastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tvText = tvText;
  }

  @NonNull
  public static ViewKtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ViewKtoastBinding>inflateInternal(inflater, R.layout.view_ktoast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewKtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller has to attach the returned root.
    return ViewDataBinding.<ViewKtoastBinding>inflateInternal(inflater, R.layout.view_ktoast, null, false, component);
  }

  /**
   * Expects a view inflated from view_ktoast and uses the default component.
   */
  public static ViewKtoastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKtoastBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result.
    return (ViewKtoastBinding)bind(component, view, R.layout.view_ktoast);
  }
}
