/*
 * Holds final references to the five identified views of the view_mode_selection_item layout, and
 * creates the binding either by inflating that layout or by attaching to a view that already
 * contains it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. Only those
 * component-taking overloads name the layout id. The view fields are filled once by the
 * constructor, which a concrete subclass calls with views it has already located.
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

public abstract class ViewModeSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final LinearLayout llItemBorder;

  @NonNull
  public final TextView tvDescription;

  /**
   * The view arguments follow the field declaration order, which is alphabetical by name rather
   * than the order of views in the layout. Several share a type, so a swapped argument would still
   * compile.
   */
  public ViewModeSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivTitleLogo, LinearLayout llItemBg, LinearLayout llItemBorder,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivTitleLogo = ivTitleLogo;
    this.llItemBg = llItemBg;
    this.llItemBorder = llItemBorder;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ViewModeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through ViewDataBinding so the returned object is the concrete binding registered for
    // this layout id.
    return ViewDataBinding.<ViewModeSelectionItemBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_mode_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModeSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ViewModeSelectionItemBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_mode_selection_item, null, false, component);
  }

  public static ViewModeSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModeSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id, so the view passed must be the root of a
    // view_mode_selection_item layout for the cast to hold.
    return (ViewModeSelectionItemBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_mode_selection_item);
  }
}
