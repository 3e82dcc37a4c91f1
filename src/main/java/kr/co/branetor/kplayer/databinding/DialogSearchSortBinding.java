/*
 * Exposes the three id-bearing views of dialog_search_sort as final fields and supplies static
 * ways to get a binding. The inflate overloads either take a parent and an attach flag or take
 * neither, and the bind overloads wrap a view that is already inflated. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent to its deprecated twin. The twin hands
 * R.layout.dialog_search_sort to ViewDataBinding, so every path ends in the library's handling for
 * that layout id.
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
 * Views of dialog_search_sort that carry an id, in field-name order.
 */
public abstract class DialogSearchSortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvOptionAccuracy;

  @NonNull
  public final android.widget.TextView tvOptionNewest;

  /**
   * The parameter order must match the implementing class, which passes slots 1, 2 and 3 in this
   * order; reordering one side alone would put views in the wrong fields or fail a cast.
   */
  public DialogSearchSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvOptionAccuracy,
      android.widget.TextView tvOptionNewest) {
    // The count of observed fields goes to the parent; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOptionAccuracy = tvOptionAccuracy;
    this.tvOptionNewest = tvOptionNewest;
  }

  @NonNull
  public static DialogSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding for this layout id both happen inside inflateInternal.
    return ViewDataBinding.<DialogSearchSortBinding>inflateInternal(inflater, R.layout.dialog_search_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, the same as passing null and false to the
    // four-argument form.
    return ViewDataBinding.<DialogSearchSortBinding>inflateInternal(inflater, R.layout.dialog_search_sort, null, false, component);
  }

  public static DialogSearchSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_search_sort.
    return (DialogSearchSortBinding) bind(component, view, R.layout.dialog_search_sort);
  }
}
