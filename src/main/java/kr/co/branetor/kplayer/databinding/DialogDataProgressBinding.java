/*
 * Exposes the root ConstraintLayout and the ProgressBar of R.layout.dialog_data_progress; the
 * binding declares no variables. The static inflate overloads inflate that layout and return its
 * binding, and bind wraps a view that is already inflated. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class DialogDataProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called by the concrete binding with the views it pulled out of its mapBindings array;
   * _localFieldCount is its number of observable slots.
   */
  public DialogDataProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataProgressBinding>inflateInternal(inflater, R.layout.dialog_data_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<DialogDataProgressBinding>inflateInternal(inflater, R.layout.dialog_data_progress, null, false, component);
  }

  public static DialogDataProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout id and casts the result to this type.
    return (DialogDataProgressBinding)bind(component, view, R.layout.dialog_data_progress);
  }
}
