/*
 * Binds the item_cgroup_based_callback_screen layout. inflate builds the tree from R.layout and
 * passes its root to bind. bind finds six children by id and hands them, with the root, to the
 * private constructor. The clVodPlayerItemBg field is never searched for: bind takes it from the
 * root view itself, so it and getRoot() are one object. After construction every field is final
 * and non-null.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * <p>KPlayer</p>
 * <pre>
 * 1. 패키지명   : kr.co.branetor.kplayer.databinding
 * 2. 타입명     : ItemCgroupBasedCallbackScreenBinding
 * </pre>
 */
public final class ItemCgroupBasedCallbackScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVodPlayerItemBg;

  @NonNull
  public final ImageView ivVodReplayHd;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView tvVodReplayDatetime;

  @NonNull
  public final TextView tvVodReplayMainStory;

  @NonNull
  public final TextView tvVodReplayPreview;

  @NonNull
  public final TextView tvVodReplayTitle;

  private ItemCgroupBasedCallbackScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVodPlayerItemBg, @NonNull ImageView ivVodReplayHd,
      @NonNull ImageView thumbnailImageView, @NonNull TextView tvVodReplayDatetime,
      @NonNull TextView tvVodReplayMainStory, @NonNull TextView tvVodReplayPreview,
      @NonNull TextView tvVodReplayTitle) {
    this.rootView = rootView;
    this.clVodPlayerItemBg = clVodPlayerItemBg;
    this.ivVodReplayHd = ivVodReplayHd;
    this.thumbnailImageView = thumbnailImageView;
    this.tvVodReplayDatetime = tvVodReplayDatetime;
    this.tvVodReplayMainStory = tvVodReplayMainStory;
    this.tvVodReplayPreview = tvVodReplayPreview;
    this.tvVodReplayTitle = tvVodReplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgroupBasedCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a parent to turn into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgroupBasedCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not the parent. When
    // attachToParent is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cgroup_based_callback_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgroupBasedCallbackScreenBinding bind(@NonNull View rootView) {
    // The root itself serves as the item background; the remaining children are looked up
    // and the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException straight away.
      ConstraintLayout clVodPlayerItemBg = (ConstraintLayout) rootView;

      // From here on, each id is stored before its lookup so that the message names the absent
      // view. For example, if only tv_vod_replay_preview is missing, the message ends in
      // id/tv_vod_replay_preview.
      id = R.id.iv_vod_replay_hd;
      ImageView ivVodReplayHd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVodReplayHd == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      // A view found under this id that is not an ImageView throws ClassCastException instead of
      // taking the missing-view path.
      ImageView thumbnailImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_datetime;
      TextView tvVodReplayDatetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodReplayDatetime == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_main_story;
      TextView tvVodReplayMainStory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodReplayMainStory == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_preview;
      TextView tvVodReplayPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodReplayPreview == null) {
        break missingId;
      }

      id = R.id.tv_vod_replay_title;
      TextView tvVodReplayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVodReplayTitle == null) {
        break missingId;
      }

      // The root is cast here and again for clVodPlayerItemBg, and both casts yield the same
      // reference.
      return new ItemCgroupBasedCallbackScreenBinding((ConstraintLayout) rootView,
          clVodPlayerItemBg, ivVodReplayHd, thumbnailImageView, tvVodReplayDatetime,
          tvVodReplayMainStory, tvVodReplayPreview, tvVodReplayTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
