/*
 * Gives typed access to the ten child views of the item_vod_player layout, two ConstraintLayout
 * references that are both its root, and a getter for that root. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind takes the
 * root itself as the item background and looks up ten children by id in a fixed order, stopping at
 * the first one that is absent. When every child is found, bind builds the immutable holder;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class ItemVodPlayerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout clVodPlayerItemBg;

  @NonNull
  public final ImageView ivVodReplay3min;

  @NonNull
  public final ImageView ivVodReplayCc;

  @NonNull
  public final ImageView ivVodReplayCoviThumbnail;

  @NonNull
  public final ImageView ivVodReplayDvs;

  @NonNull
  public final ImageView ivVodReplayPlay;

  @NonNull
  public final TextView tvVodReplayDatetime;

  @NonNull
  public final TextView tvVodReplayMainStory;

  @NonNull
  public final TextView tvVodReplayPlaytime;

  @NonNull
  public final TextView tvVodReplayPreview;

  @NonNull
  public final TextView tvVodReplayTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which verifies
   * each view before calling it.
   */
  private ItemVodPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVodPlayerItemBg, @NonNull ImageView ivVodReplay3min,
      @NonNull ImageView ivVodReplayCc, @NonNull ImageView ivVodReplayCoviThumbnail,
      @NonNull ImageView ivVodReplayDvs, @NonNull ImageView ivVodReplayPlay,
      @NonNull TextView tvVodReplayDatetime, @NonNull TextView tvVodReplayMainStory,
      @NonNull TextView tvVodReplayPlaytime, @NonNull TextView tvVodReplayPreview,
      @NonNull TextView tvVodReplayTitle) {
    this.rootView = rootView;
    this.clVodPlayerItemBg = clVodPlayerItemBg;
    this.ivVodReplay3min = ivVodReplay3min;
    this.ivVodReplayCc = ivVodReplayCc;
    this.ivVodReplayCoviThumbnail = ivVodReplayCoviThumbnail;
    this.ivVodReplayDvs = ivVodReplayDvs;
    this.ivVodReplayPlay = ivVodReplayPlay;
    this.tvVodReplayDatetime = tvVodReplayDatetime;
    this.tvVodReplayMainStory = tvVodReplayMainStory;
    this.tvVodReplayPlaytime = tvVodReplayPlaytime;
    this.tvVodReplayPreview = tvVodReplayPreview;
    this.tvVodReplayTitle = tvVodReplayTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes do not become LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so root is the layout's own root and never
    // the parent, which bind relies on.
    View root = inflater.inflate(R.layout.item_vod_player, parent, false);
    if (attachToParent) {
      // Adds the view by hand only when attachToParent is set; a null parent with attachToParent
      // true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodPlayerBinding bind(@NonNull View rootView) {
    // Each lookup updates id before searching, so after a break the variable names exactly the
    // view that was not found.
    int id;
    missingId: {
      // Uses the root as the background layout without a lookup, so this step cannot break out of
      // the block. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout clVodPlayerItemBg = (ConstraintLayout) rootView;

      id = R.id.iv_vod_replay_3min;
      // findChildViewById searches the descendants of rootView. An id present but on a different
      // widget type causes the cast to throw ClassCastException, not the missing-view error.
      ImageView ivVodReplay3min = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_replay_3min);
      if (ivVodReplay3min == null) {
        break missingId;
      }

      id = R.id.iv_vod_replay_cc;
      ImageView ivVodReplayCc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_replay_cc);
      if (ivVodReplayCc == null) {
        break missingId;
      }

      id = R.id.iv_vod_replay_covi_thumbnail;
      // If the earlier ids are present but this one is absent, id still holds
      // iv_vod_replay_covi_thumbnail when the break happens. The error then names this view and
      // not an earlier one.
      ImageView ivVodReplayCoviThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_replay_covi_thumbnail);
      if (ivVodReplayCoviThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_vod_replay_dvs;
      ImageView ivVodReplayDvs = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_replay_dvs);
      if (ivVodReplayDvs == null) {
        break missingId;
      }

      id = R.id.iv_vod_replay_play;
      ImageView ivVodReplayPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vod_replay_play);
      if (ivVodReplayPlay == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_datetime;
      TextView tvVodReplayDatetime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_replay_datetime);
      if (tvVodReplayDatetime == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_main_story;
      TextView tvVodReplayMainStory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_replay_main_story);
      if (tvVodReplayMainStory == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_playtime;
      TextView tvVodReplayPlaytime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_replay_playtime);
      if (tvVodReplayPlaytime == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_preview;
      TextView tvVodReplayPreview = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_replay_preview);
      if (tvVodReplayPreview == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_title;
      // The last lookup; reaching the constructor below means all ten children resolved.
      TextView tvVodReplayTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vod_replay_title);
      if (tvVodReplayTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clVodPlayerItemBg.
      return new ItemVodPlayerBinding((ConstraintLayout) rootView, clVodPlayerItemBg,
          ivVodReplay3min, ivVodReplayCc, ivVodReplayCoviThumbnail, ivVodReplayDvs,
          ivVodReplayPlay, tvVodReplayDatetime, tvVodReplayMainStory, tvVodReplayPlaytime,
          tvVodReplayPreview, tvVodReplayTitle);
    }
    // getResourceName can itself throw if the id is not a known resource. Otherwise the message is
    // the prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
