/*
 * Holds typed references to the seven views of the local_item layout for the Android data binding
 * library, together with static inflate and bind factories. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call inflateInternal, or ViewDataBinding.bind with the local_item layout id. The
 * view references are set only through the constructor, which the concrete subclass calls with
 * views it has already located.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public abstract class LocalItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ImageView ivLocalThumbnail;

  @NonNull
  public final LinearLayout llCoviTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvLocalCoviDate;

  @NonNull
  public final TextView tvLocalCoviTitle;

  @NonNull
  public final TextView tvLocalPlaytime;

  /**
   * Stores each view argument as given in a final field. _localFieldCount goes to ViewDataBinding
   * and sizes its table of observed fields, and LocalItemBindingImpl passes zero.
   */
  public LocalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocal, ImageView ivLocalThumbnail, LinearLayout llCoviTitle,
      TextView tvCategoryTitle, TextView tvLocalCoviDate, TextView tvLocalCoviTitle,
      TextView tvLocalPlaytime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocal = clLocal;
    this.ivLocalThumbnail = ivLocalThumbnail;
    this.llCoviTitle = llCoviTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvLocalCoviDate = tvLocalCoviDate;
    this.tvLocalCoviTitle = tvLocalCoviTitle;
    this.tvLocalPlaytime = tvLocalPlaytime;
  }

  @NonNull
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot unchanged; only the binding component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload ends in inflateInternal with a null parent and false, so the
    // result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalItemBinding>inflateInternal(inflater, R.layout.local_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use the same local_item id, so a view built either way can later be
    // matched by bind.
    return ViewDataBinding.<LocalItemBinding>inflateInternal(inflater, R.layout.local_item, root, attachToRoot, component);
  }

  public static LocalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general type. The view must come
    // from local_item for the result to be this class.
    return (LocalItemBinding)bind(component, view, R.layout.local_item);
  }
}
