/*
 * Holds final references to the icon, the TickerText description and the root LinearLayout of the
 * view_news_ticker layout. It builds the binding either by inflating that layout or by wrapping a
 * view that already contains it. Overloads without a component obtain DataBindingUtil's default
 * component and delegate to the overloads that take one, and only those name the layout id. The
 * fields are set once through the constructor, which a concrete subclass calls.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.presentation.widget.ticker.TickerText;

public abstract class ViewNewsTickerBinding extends ViewDataBinding {
  /**
   * Typed as the project's TickerText, so the view with this id in the layout must be a TickerText
   * or a subclass, or the cast made while constructing the subclass fails.
   */
  @NonNull
  public final TickerText description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  /**
   * The view arguments follow the field declaration order: description, icon, layout.
   */
  public ViewNewsTickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TickerText description, ImageView icon, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.layout = layout;
  }

  @NonNull
  public static ViewNewsTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewsTickerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_news_ticker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewsTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the caller to add the returned root
    // view.
    return ViewDataBinding.<ViewNewsTickerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_news_ticker, null, false, component);
  }

  public static ViewNewsTickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsTickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_news_ticker layout, since the binding is resolved by
    // that layout id before the cast.
    return (ViewNewsTickerBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_news_ticker);
  }
}
