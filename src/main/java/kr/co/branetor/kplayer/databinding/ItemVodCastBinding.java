/*
 * Binds the item_vod_cast layout: a ConstraintLayout root holding a RecyclerView and a title
 * TextView. inflate builds the tree and calls bind. bind finds both children by id and returns the
 * binding only when both exist. No adapter or layout manager is set on the RecyclerView here.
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
 * 2. 타입명     : ItemVodCastBinding
 * </pre>
 */
public final class ItemVodCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVodCast;

  @NonNull
  public final TextView tvVodCastTitle;

  /**
   * Private, so every instance comes from bind.
   */
  private ItemVodCastBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVodCast,
      @NonNull TextView tvVodCastTitle) {
    this.rootView = rootView;
    this.rvVodCast = rvVodCast;
    this.tvVodCastTitle = tvVodCastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodCastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root. Attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vod_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodCastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // rv_vod_cast is checked before tv_vod_cast_title, so if both are absent only rv_vod_cast is
      // named.
      id = R.id.rv_vod_cast;
      RecyclerView rvVodCast = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVodCast == null) {
        break missingId;
      }

      id = R.id.tv_vod_cast_title;
      TextView tvVodCastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodCastTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemVodCastBinding((ConstraintLayout) rootView, rvVodCast, tvVodCastTitle);
    }
    // id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
