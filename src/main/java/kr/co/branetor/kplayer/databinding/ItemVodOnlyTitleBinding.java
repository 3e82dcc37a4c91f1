/*
 * Gives typed access to the root ConstraintLayout and six child views of item_vod_only_title,
 * using view binding with no data binding. inflate inflates the layout without attaching it,
 * optionally adds the result to the parent, and passes the root to bind. bind looks up each child
 * by id in a fixed order and builds the holder only when every lookup succeeds. The first missing
 * child ends the search, and bind then throws a NullPointerException naming that id.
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

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class ItemVodOnlyTitleBinding {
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
  public final TextView tvVodName;

  /**
   * The constructor is private, so instances come only from bind, and bind has already checked
   * that every argument is non-null.
   */
  private ItemVodOnlyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGradientLandscape, @NonNull ImageView ivVodCardview,
      @NonNull RelativeLayout rlCardView, @NonNull TextView tvRunTime, @NonNull TextView tvViews,
      @NonNull TextView tvVodName) {
    this.rootView = rootView;
    this.ivGradientLandscape = ivGradientLandscape;
    this.ivVodCardview = ivVodCardview;
    this.rlCardView = rlCardView;
    this.tvRunTime = tvRunTime;
    this.tvViews = tvViews;
    this.tvVodName = tvVodName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. When attachToParent is true, the code adds the view by hand; a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.item_vod_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodOnlyTitleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the labeled block can
    // report which view was missing.
    int id;
    missingId: {
      id = R.id.iv_gradient_landscape;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not be found.
      ImageView ivGradientLandscape = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gradient_landscape);
      if (ivGradientLandscape == null) {
        break missingId;
      }

      id = R.id.iv_vod_cardview;
      ImageView ivVodCardview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_cardview);
      if (ivVodCardview == null) {
        break missingId;
      }

      id = R.id.rl_card_view;
      RelativeLayout rlCardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_card_view);
      if (rlCardView == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_run_time);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_views);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tv_vod_name;
      TextView tvVodName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_name);
      if (tvVodName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when it is not a ConstraintLayout, even if
      // every child was found.
      return new ItemVodOnlyTitleBinding((ConstraintLayout) rootView, ivGradientLandscape,
          ivVodCardview, rlCardView, tvRunTime, tvViews, tvVodName);
    }
    // This code is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
