/*
 * Binds the recommend_contents_item layout, a ConstraintLayout card with a play image, a card
 * image, a play-time progress bar and three text views. The inflate overloads build the view tree
 * and pass it to bind. bind checks all six views in a fixed order and throws on the first one that
 * is missing. A binding that bind returns therefore has every field non-null, so callers can use
 * any field without checking it first.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class RecommendContentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendContentsBtnPlay;

  @NonNull
  public final ImageView ivRecommendContentsCardview;

  /**
   * A standard ProgressBar, so values set through it are clamped by the widget to its own 0 to max
   * range.
   */
  @NonNull
  public final ProgressBar pbRecommendPlayTime;

  @NonNull
  public final TextView tvRecommendContentsName;

  @NonNull
  public final TextView tvRecommendContentsThumbnail;

  @NonNull
  public final TextView tvRecommendContentsTurn;

  private RecommendContentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendContentsBtnPlay, @NonNull ImageView ivRecommendContentsCardview,
      @NonNull ProgressBar pbRecommendPlayTime, @NonNull TextView tvRecommendContentsName,
      @NonNull TextView tvRecommendContentsThumbnail, @NonNull TextView tvRecommendContentsTurn) {
    this.rootView = rootView;
    this.ivRecommendContentsBtnPlay = ivRecommendContentsBtnPlay;
    this.ivRecommendContentsCardview = ivRecommendContentsCardview;
    this.pbRecommendPlayTime = pbRecommendPlayTime;
    this.tvRecommendContentsName = tvRecommendContentsName;
    this.tvRecommendContentsThumbnail = tvRecommendContentsThumbnail;
    this.tvRecommendContentsTurn = tvRecommendContentsTurn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout parameters but attaches nothing itself; addView does
   * that only when attachToParent is true, and it requires the parent to be non-null.
   */
  @NonNull
  public static RecommendContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View root = inflater.inflate(R.layout.recommend_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendContentsItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and reports its resource name.
    int id;
    // The order of checks decides which missing view gets reported. If both pb_recommend_play_time
    // and tv_recommend_contents_name are absent, the break happens at the progress bar, so only
    // its id reaches the message.
    missingId: {
      id = R.id.iv_recommend_contents_btn_play;
      // findChildViewById returns null when no child under the root has this id; the cast then
      // passes null through to the check below.
      ImageView ivRecommendContentsBtnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendContentsBtnPlay == null) {
        break missingId;
      }

      id = R.id.iv_recommend_contents_cardview;
      ImageView ivRecommendContentsCardview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendContentsCardview == null) {
        break missingId;
      }

      id = R.id.pb_recommend_play_time;
      ProgressBar pbRecommendPlayTime = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbRecommendPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_recommend_contents_name;
      TextView tvRecommendContentsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContentsName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_contents_thumbnail;
      TextView tvRecommendContentsThumbnail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContentsThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_recommend_contents_turn;
      TextView tvRecommendContentsTurn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContentsTurn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new RecommendContentsItemBinding((ConstraintLayout) rootView, ivRecommendContentsBtnPlay,
          ivRecommendContentsCardview, pbRecommendPlayTime, tvRecommendContentsName,
          tvRecommendContentsThumbnail, tvRecommendContentsTurn);
    }
    // getResourceName turns the numeric id left by the break back into package:type/name text for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
