/*
 * Gives typed access to a close icon, a RecyclerView and a text view of dialog_search_year, and
 * supplies the static factories for that layout. Each inflate or bind overload without a component
 * fills in DataBindingUtil.getDefaultComponent and forwards to its deprecated twin. The twin hands
 * R.layout.dialog_search_year to ViewDataBinding to create or look up the binding. Nothing here
 * sets an adapter or items on the RecyclerView; callers configure it through the field.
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
 * Views of dialog_search_year that carry an id, in field-name order.
 */
public abstract class DialogSearchYearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSearchClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDialogSelectYear;

  @NonNull
  public final android.widget.TextView tvSearchOptionAllLocal;

  /**
   * The three views arrive in the order the implementing class casts slots 1 to 3; changing either
   * side alone would move views into the wrong fields or fail a cast.
   */
  public DialogSearchYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSearchClose,
      androidx.recyclerview.widget.RecyclerView rvDialogSelectYear,
      android.widget.TextView tvSearchOptionAllLocal) {
    // The implementation passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchClose = ivSearchClose;
    this.rvDialogSelectYear = rvDialogSelectYear;
    this.tvSearchOptionAllLocal = tvSearchOptionAllLocal;
  }

  @NonNull
  public static DialogSearchYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; root may be null, and then attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout and building its binding both happen inside inflateInternal for this
    // layout id.
    return ViewDataBinding.<DialogSearchYearBinding>inflateInternal(inflater, R.layout.dialog_search_year, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, the same as passing a null parent and false to the four-argument form.
    return ViewDataBinding.<DialogSearchYearBinding>inflateInternal(inflater, R.layout.dialog_search_year, null, false, component);
  }

  public static DialogSearchYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchYearBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an already inflated view; the cast assumes the view came from
    // dialog_search_year.
    return (DialogSearchYearBinding) bind(component, view, R.layout.dialog_search_year);
  }
}
