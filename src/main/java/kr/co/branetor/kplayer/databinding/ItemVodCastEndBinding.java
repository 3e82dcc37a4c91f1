/*
 * Binds the item_vod_cast_end layout: a ConstraintLayout root with a RecyclerView and a title
 * TextView. It is shaped like ItemVodCastBinding, but the list is found under rv_vod_end_cast and
 * stored as rvVodEndCast. The title uses the same tv_vod_cast_title id as ItemVodCastBinding.
 * inflate builds the tree and passes it to bind, which checks both children before constructing.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * <p>KPlayer</p>
 * <pre>
 * 1. 패키지명   : kr.co.branetor.kplayer.databinding
 * 2. 타입명     : ItemVodCastEndBinding
 * </pre>
 */
public final class ItemVodCastEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVodEndCast;

  @NonNull
  public final TextView tvVodCastTitle;

  private ItemVodCastEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVodEndCast, @NonNull TextView tvVodCastTitle) {
    this.rootView = rootView;
    this.rvVodEndCast = rvVodEndCast;
    this.tvVodCastTitle = tvVodCastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodCastEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodCastEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root. The manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vod_cast_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodCastEndBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // rv_vod_end_cast is checked first; if it is missing, tv_vod_cast_title is never looked up.
      id = R.id.rv_vod_end_cast;
      RecyclerView rvVodEndCast = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVodEndCast == null) {
        break missingId;
      }

      id = R.id.tv_vod_cast_title;
      TextView tvVodCastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodCastTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemVodCastEndBinding((ConstraintLayout) rootView, rvVodEndCast, tvVodCastTitle);
    }
    // Turns the failed id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
