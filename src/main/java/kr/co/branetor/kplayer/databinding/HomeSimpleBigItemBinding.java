/*
 * Wraps the home_simple_big_item layout in typed, final view fields. Both inflate overloads build
 * the view tree from R.layout and hand its root to bind. bind finds the seven children by id and
 * passes them, with the root, to the private constructor. Once an instance exists, callers read
 * the views straight from its fields and never repeat a findViewById call. bind also works on a
 * tree inflated elsewhere, provided its root is a ConstraintLayout.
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
 * 2. 타입명     : HomeSimpleBigItemBinding
 * </pre>
 */
public final class HomeSimpleBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPosterImg;

  @NonNull
  public final ImageView ivRankStatus;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final TextView tvRankStatus;

  @NonNull
  public final TextView tvSimpleDefaultText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeeklyRank;

  /**
   * Private, so bind is the only way in, and bind calls it only after all seven lookups returned a
   * view.
   */
  private HomeSimpleBigItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPosterImg,
      @NonNull ImageView ivRankStatus, @NonNull RelativeLayout rlPoster,
      @NonNull TextView tvRankStatus, @NonNull TextView tvSimpleDefaultText,
      @NonNull TextView tvTitle, @NonNull TextView tvWeeklyRank) {
    this.rootView = rootView;
    this.ivPosterImg = ivPosterImg;
    this.ivRankStatus = ivRankStatus;
    this.rlPoster = rlPoster;
    this.tvRankStatus = tvRankStatus;
    this.tvSimpleDefaultText = tvSimpleDefaultText;
    this.tvTitle = tvTitle;
    this.tvWeeklyRank = tvWeeklyRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSimpleBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSimpleBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root instead of the parent, while the
    // parent still supplies layout params. Attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_simple_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSimpleBigItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups follow field order, so if tv_title and tv_weekly_rank are both absent, tv_title is
    // the one reported.
    missingId: {
      id = R.id.iv_poster_img;
      ImageView ivPosterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImg == null) {
        break missingId;
      }

      id = R.id.iv_rank_status;
      ImageView ivRankStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRankStatus == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      RelativeLayout rlPoster = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.tv_rank_status;
      TextView tvRankStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankStatus == null) {
        break missingId;
      }

      id = R.id.tv_simple_default_text;
      TextView tvSimpleDefaultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDefaultText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_rank;
      TextView tvWeeklyRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // seven children were found.
      return new HomeSimpleBigItemBinding((ConstraintLayout) rootView, ivPosterImg, ivRankStatus,
          rlPoster, tvRankStatus, tvSimpleDefaultText, tvTitle, tvWeeklyRank);
    }
    // getResourceName returns the full package:id/entry name, so the message ends in something
    // like id/iv_poster_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
