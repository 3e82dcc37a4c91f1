/*
 * Gives typed access to the root ConstraintLayout of kids_mode_vod_player_item, which is also
 * exposed as the item background, and to three views found under it. inflate inflates the layout
 * detached, adds it to the parent only when asked, and delegates to bind. bind takes the root
 * directly, then looks up the thumbnail image, its LinearLayout container and the title text in
 * that order. The first missing view makes bind throw a NullPointerException with that view's id;
 * otherwise it returns an immutable holder.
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

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class KidsModeVodPlayerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout clVodPlayerItemBg;

  @NonNull
  public final ImageView ivKidsModeVodThumbnail;

  @NonNull
  public final LinearLayout llKidsModeVodThumbnail;

  @NonNull
  public final TextView tvKidsModeTitle;

  /**
   * The constructor is private, so every instance goes through bind's checks.
   */
  private KidsModeVodPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVodPlayerItemBg, @NonNull ImageView ivKidsModeVodThumbnail,
      @NonNull LinearLayout llKidsModeVodThumbnail, @NonNull TextView tvKidsModeTitle) {
    this.rootView = rootView;
    this.clVodPlayerItemBg = clVodPlayerItemBg;
    this.ivKidsModeVodThumbnail = ivKidsModeVodThumbnail;
    this.llKidsModeVodThumbnail = llKidsModeVodThumbnail;
    this.tvKidsModeTitle = tvKidsModeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsModeVodPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidsModeVodPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the item's own view, which bind needs.
    // Attaching happens by hand below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.kids_mode_vod_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsModeVodPlayerItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the missing view's id here for the
    // error message.
    int id;
    missingId: {
      // Taking the root needs no lookup and cannot break. The cast throws ClassCastException first
      // if the root is not a ConstraintLayout.
      ConstraintLayout clVodPlayerItemBg = (ConstraintLayout) rootView;

      id = R.id.iv_kids_mode_vod_thumbnail;
      // findChildViewById searches below rootView only, so none of these ids may sit on the root
      // itself.
      ImageView ivKidsModeVodThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_kids_mode_vod_thumbnail);
      if (ivKidsModeVodThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_kids_mode_vod_thumbnail;
      LinearLayout llKidsModeVodThumbnail = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_kids_mode_vod_thumbnail);
      if (llKidsModeVodThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_kids_mode_title;
      TextView tvKidsModeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_kids_mode_title);
      if (tvKidsModeTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as clVodPlayerItemBg.
      return new KidsModeVodPlayerItemBinding((ConstraintLayout) rootView, clVodPlayerItemBg,
          ivKidsModeVodThumbnail, llKidsModeVodThumbnail, tvKidsModeTitle);
    }
    // getResourceName converts the numeric id to its resource name, so the message shows a
    // readable id for whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
