/*
 * Exposes the views with ids in dialog_search_local: one ImageView, ivSearchClose, and eleven
 * TextViews whose names start with tvSearchOption. The TextView fields are declared in
 * alphabetical order by name, and the constructor takes its parameters in the same order, so a
 * subclass must pass the views in that sequence. An instance comes from an inflate overload or
 * from bind on an existing root. Every path hands R.layout.dialog_search_local to ViewDataBinding,
 * and the overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Views of dialog_search_local that carry an id, in field-name order.
 */
public abstract class DialogSearchLocalBinding extends ViewDataBinding {
  /**
   * The only ImageView among the fields; it comes first in the constructor's parameter list.
   */
  @NonNull
  public final android.widget.ImageView ivSearchClose;

  /**
   * First of the eleven TextView fields; each is final and set once, so it stays bound to the same
   * view.
   */
  @NonNull
  public final android.widget.TextView tvSearchOptionAllLocal;

  @NonNull
  public final android.widget.TextView tvSearchOptionBusan;

  @NonNull
  public final android.widget.TextView tvSearchOptionChangwon;

  @NonNull
  public final android.widget.TextView tvSearchOptionCheongju;

  @NonNull
  public final android.widget.TextView tvSearchOptionChuncheon;

  @NonNull
  public final android.widget.TextView tvSearchOptionDaegu;

  @NonNull
  public final android.widget.TextView tvSearchOptionDaejeon;

  @NonNull
  public final android.widget.TextView tvSearchOptionGwangju;

  @NonNull
  public final android.widget.TextView tvSearchOptionJeju;

  @NonNull
  public final android.widget.TextView tvSearchOptionJeonju;

  @NonNull
  public final android.widget.TextView tvSearchOptionUlsan;

  /**
   * Parameter order is ivSearchClose followed by the eleven TextViews alphabetically. Swapping two
   * arguments of the same type still compiles but binds the wrong views.
   */
  public DialogSearchLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSearchClose,
      android.widget.TextView tvSearchOptionAllLocal,
      android.widget.TextView tvSearchOptionBusan,
      android.widget.TextView tvSearchOptionChangwon,
      android.widget.TextView tvSearchOptionCheongju,
      android.widget.TextView tvSearchOptionChuncheon,
      android.widget.TextView tvSearchOptionDaegu,
      android.widget.TextView tvSearchOptionDaejeon,
      android.widget.TextView tvSearchOptionGwangju,
      android.widget.TextView tvSearchOptionJeju,
      android.widget.TextView tvSearchOptionJeonju,
      android.widget.TextView tvSearchOptionUlsan) {
    // Must run before the assignments; _localFieldCount tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores a reference.
    this.ivSearchClose = ivSearchClose;
    this.tvSearchOptionAllLocal = tvSearchOptionAllLocal;
    this.tvSearchOptionBusan = tvSearchOptionBusan;
    this.tvSearchOptionChangwon = tvSearchOptionChangwon;
    this.tvSearchOptionCheongju = tvSearchOptionCheongju;
    this.tvSearchOptionChuncheon = tvSearchOptionChuncheon;
    this.tvSearchOptionDaegu = tvSearchOptionDaegu;
    this.tvSearchOptionDaejeon = tvSearchOptionDaejeon;
    this.tvSearchOptionGwangju = tvSearchOptionGwangju;
    this.tvSearchOptionJeju = tvSearchOptionJeju;
    this.tvSearchOptionJeonju = tvSearchOptionJeonju;
    // The last of the twelve assignments; once it runs, every field holds a view.
    this.tvSearchOptionUlsan = tvSearchOptionUlsan;
  }

  @NonNull
  public static DialogSearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added under root. With false, root may be null and only
    // provides layout parameters.
    return ViewDataBinding.<DialogSearchLocalBinding>inflateInternal(inflater, R.layout.dialog_search_local, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form; the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller must place it, for example as a dialog's
    // content view.
    return ViewDataBinding.<DialogSearchLocalBinding>inflateInternal(inflater, R.layout.dialog_search_local, null, false, component);
  }

  public static DialogSearchLocalBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_search_local tree; the binding that
    // ViewDataBinding returns is cast to this type.
    return (DialogSearchLocalBinding) bind(component, view, R.layout.dialog_search_local);
  }
}
