/*
 * Exposes the views of R.layout.dialog_genre_select as public final fields: a close ImageView, two
 * LinearLayouts and eight option TextViews. No variable is declared, so the binding does no view
 * updates or click wiring of its own, and the fields are what callers work with. The static
 * inflate overloads inflate the layout and return its binding, and bind wraps a view that is
 * already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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

import kr.co.branetor.kplayer.R;

public abstract class DialogGenreSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOptionClose;

  @NonNull
  public final LinearLayout llOptionClose;

  @NonNull
  public final LinearLayout llSortOption;

  @NonNull
  public final TextView tvTvClipOptionChild;

  @NonNull
  public final TextView tvTvClipOptionDocu;

  @NonNull
  public final TextView tvTvClipOptionDrama;

  @NonNull
  public final TextView tvTvClipOptionEntertainment;

  @NonNull
  public final TextView tvTvClipOptionGeneral;

  @NonNull
  public final TextView tvTvClipOptionMusic;

  @NonNull
  public final TextView tvTvClipOptionSpecial;

  @NonNull
  public final TextView tvTvClipOptionSport;

  /**
   * The argument order must match the concrete binding's casts from its views array. For example,
   * ivOptionClose arrives from slot 11 and llSortOption from slot 1, so reordering the parameters
   * here without changing those casts would hand each field the wrong view.
   */
  public DialogGenreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOptionClose, LinearLayout llOptionClose, LinearLayout llSortOption,
      TextView tvTvClipOptionChild, TextView tvTvClipOptionDocu, TextView tvTvClipOptionDrama,
      TextView tvTvClipOptionEntertainment, TextView tvTvClipOptionGeneral,
      TextView tvTvClipOptionMusic, TextView tvTvClipOptionSpecial,
      TextView tvTvClipOptionSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOptionClose = ivOptionClose;
    this.llOptionClose = llOptionClose;
    this.llSortOption = llSortOption;
    this.tvTvClipOptionChild = tvTvClipOptionChild;
    this.tvTvClipOptionDocu = tvTvClipOptionDocu;
    this.tvTvClipOptionDrama = tvTvClipOptionDrama;
    this.tvTvClipOptionEntertainment = tvTvClipOptionEntertainment;
    this.tvTvClipOptionGeneral = tvTvClipOptionGeneral;
    this.tvTvClipOptionMusic = tvTvClipOptionMusic;
    this.tvTvClipOptionSpecial = tvTvClipOptionSpecial;
    this.tvTvClipOptionSport = tvTvClipOptionSport;
  }

  @NonNull
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as a plain Object and passes it straight through
    // with the layout id.
    return ViewDataBinding.<DialogGenreSelectBinding>inflateInternal(inflater, R.layout.dialog_genre_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<DialogGenreSelectBinding>inflateInternal(inflater, R.layout.dialog_genre_select, null, false, component);
  }

  public static DialogGenreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenreSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout id and casts the result to this type.
    return (DialogGenreSelectBinding)bind(component, view, R.layout.dialog_genre_select);
  }
}
