/*
 * Declares typed handles for the seven views of the highlight_item layout, plus the static methods
 * that produce them. The constructor takes each view from a subclass and stores it in a final
 * field. The inflate and bind overloads delegate to the data binding library with
 * R.layout.highlight_item, and the library returns its implementation as this type. The shorter
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones that
 * accept a component explicitly.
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

public abstract class HighlightItemBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementation passes slot 0 of its mapped views here.
   */
  @NonNull
  public final ConstraintLayout clClipBg;

  @NonNull
  public final ImageView ivHighlightCoviThumbnail;

  @NonNull
  public final ImageView ivHighlightPlay;

  @NonNull
  public final LinearLayout llCoviTitle;

  @NonNull
  public final TextView tvHighlightCoviTag;

  @NonNull
  public final TextView tvHighlightCoviTitle;

  @NonNull
  public final TextView tvVodReplayPlaytime;

  /**
   * Parameters are in field-name order, so a subclass must pass each view in its exact position or
   * the fields get the wrong views.
   */
  public HighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClipBg, ImageView ivHighlightCoviThumbnail, ImageView ivHighlightPlay,
      LinearLayout llCoviTitle, TextView tvHighlightCoviTag, TextView tvHighlightCoviTitle,
      TextView tvVodReplayPlaytime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClipBg = clClipBg;
    this.ivHighlightCoviThumbnail = ivHighlightCoviThumbnail;
    this.ivHighlightPlay = ivHighlightPlay;
    this.llCoviTitle = llCoviTitle;
    this.tvHighlightCoviTag = tvHighlightCoviTag;
    this.tvHighlightCoviTitle = tvHighlightCoviTitle;
    this.tvVodReplayPlaytime = tvVodReplayPlaytime;
  }

  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, when given, supplies layout params, and attachToRoot
    // controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates highlight_item through DataBindingUtil and returns the
    // library-built binding, typed as HighlightItemBinding.
    return ViewDataBinding.<HighlightItemBinding>inflateInternal(inflater, R.layout.highlight_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attaching.
    return ViewDataBinding.<HighlightItemBinding>inflateInternal(inflater, R.layout.highlight_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HighlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this layout's type;
    // view should be the layout's root.
    return (HighlightItemBinding)bind(component, view, R.layout.highlight_item);
  }
}
