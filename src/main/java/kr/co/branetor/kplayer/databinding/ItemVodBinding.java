/*
 * Binds the item_vod layout to eight typed child views and its ConstraintLayout root. Both inflate
 * overloads end in bind, which can also wrap a tree inflated elsewhere. bind checks each child in
 * field order. It builds the instance through the private constructor only when all eight are
 * present. All fields are final, so an instance always points at the same views.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * <p>KPlayer</p>
 * <pre>
 * 1. 패키지명   : kr.co.branetor.kplayer.databinding
 * 2. 타입명     : ItemVodBinding
 * </pre>
 */
public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGradientLandscape;

  @NonNull
  public final ImageView ivVodCardview;

  @NonNull
  public final RelativeLayout rlCardView;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvVodDescription;

  @NonNull
  public final TextView tvVodName;

  @NonNull
  public final TextView tvVodStation;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded.
   */
  private ItemVodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGradientLandscape, @NonNull ImageView ivVodCardview,
      @NonNull RelativeLayout rlCardView, @NonNull TextView tvRunTime, @NonNull TextView tvViews,
      @NonNull TextView tvVodDescription, @NonNull TextView tvVodName,
      @NonNull TextView tvVodStation) {
    this.rootView = rootView;
    this.ivGradientLandscape = ivGradientLandscape;
    this.ivVodCardview = ivVodCardview;
    this.rlCardView = rlCardView;
    this.tvRunTime = tvRunTime;
    this.tvViews = tvViews;
    this.tvVodDescription = tvVodDescription;
    this.tvVodName = tvVodName;
    this.tvVodStation = tvVodStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to apply the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent. If attachToParent
    // is true and parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it on the failed view. If
      // tv_run_time and tv_vod_name are both absent, the message names tv_run_time because it is
      // checked first.
      id = R.id.iv_gradient_landscape;
      ImageView ivGradientLandscape = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGradientLandscape == null) {
        break missingId;
      }

      id = R.id.iv_vod_cardview;
      ImageView ivVodCardview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVodCardview == null) {
        break missingId;
      }

      id = R.id.rl_card_view;
      // A view with this id but of another class throws ClassCastException rather than reaching
      // the missing-view path.
      RelativeLayout rlCardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCardView == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tv_vod_description;
      TextView tvVodDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodDescription == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodName == null) {
        break missingId;
      }

      id = R.id.tv_vod_station;
      TextView tvVodStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodStation == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type fails with ClassCastException.
      return new ItemVodBinding((ConstraintLayout) rootView, ivGradientLandscape, ivVodCardview,
          rlCardView, tvRunTime, tvViews, tvVodDescription, tvVodName, tvVodStation);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
