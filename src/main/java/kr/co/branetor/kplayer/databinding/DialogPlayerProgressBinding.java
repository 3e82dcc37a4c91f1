/*
 * Gives typed access to dialog_player_progress: a ConstraintLayout as layout and a ProgressBar as
 * progressBar. A caller gets it from an inflate overload or from bind on an existing root. All
 * paths pass R.layout.dialog_player_progress to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The ConstraintLayout field is a named view,
 * unlike the layouts above, where the root was kept out of the public fields.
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
 * Views of dialog_player_progress that carry an id, in field-name order.
 */
public abstract class DialogPlayerProgressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Takes layout first and progressBar second, matching the field declarations.
   */
  public DialogPlayerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      android.widget.ProgressBar progressBar) {
    // Runs before the assignments; the views are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root. False leaves it detached, and root, possibly
    // null, only shapes layout parameters.
    return ViewDataBinding.<DialogPlayerProgressBinding>inflateInternal(inflater, R.layout.dialog_player_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayerProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that the caller must add to a window or parent.
    return ViewDataBinding.<DialogPlayerProgressBinding>inflateInternal(inflater, R.layout.dialog_player_progress, null, false, component);
  }

  public static DialogPlayerProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayerProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a dialog_player_progress tree; the binding is cast to this type.
    return (DialogPlayerProgressBinding) bind(component, view, R.layout.dialog_player_progress);
  }
}
