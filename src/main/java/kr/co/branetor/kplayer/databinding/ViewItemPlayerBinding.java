/*
 * Declares typed fields for eight views of the player list item layout: two ImageViews and six
 * TextViews. It also provides static factories that create a binding for that layout. The
 * overloads without a component pass DataBindingUtil's default component to those that take one.
 * Those overloads inflate or bind R.layout.view_item_player through the ViewDataBinding helpers
 * and cast the result. A concrete subclass looks the views up and passes them to the
 * protected-style public constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewItemPlayerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView currentPlayContentImageView;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.TextView timeDivider;

  @NonNull
  public final android.widget.TextView timeEnd;

  @NonNull
  public final android.widget.TextView timeStart;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvThumbnail;

  /**
   * Parameters follow alphabetical field order; since six are TextViews, passing two in swapped
   * positions compiles but points a field at the wrong view.
   */
  public ViewItemPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currentPlayContentImageView, TextView subtitle, ImageView thumbnail,
      TextView timeDivider, TextView timeEnd, TextView timeStart, TextView title,
      TextView tvThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPlayContentImageView = currentPlayContentImageView;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.timeDivider = timeDivider;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.title = title;
    this.tvThumbnail = tvThumbnail;
  }


  public static ViewItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the explicit type argument types the
    // library's result.
    return androidx.databinding.ViewDataBinding.<ViewItemPlayerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_item_player, root, attachToRoot, component);
  }
  public static ViewItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return androidx.databinding.ViewDataBinding.<ViewItemPlayerBinding>inflateInternal(inflater, kr.co.branetor.kplayer.R.layout.view_item_player, null, false, component);
  }
  public static ViewItemPlayerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewItemPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ViewItemPlayerBinding)bind(component, view, kr.co.branetor.kplayer.R.layout.view_item_player);
  }
}
