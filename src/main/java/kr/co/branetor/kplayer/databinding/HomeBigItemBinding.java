/*
 * Holds the views of the home_big_item layout: a ConstraintLayout root holding a poster image,
 * rlPoster, and title and weekly-rank texts. Inflation always goes through bind. bind finds the
 * four required children by id in a fixed order and throws on the first one missing, so a returned
 * binding never holds a null field.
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

public final class HomeBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPosterImg;

  @NonNull
  public final RelativeLayout rlPoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeeklyRank;

  private HomeBigItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPosterImg,
      @NonNull RelativeLayout rlPoster, @NonNull TextView tvTitle,
      @NonNull TextView tvWeeklyRank) {
    this.rootView = rootView;
    this.ivPosterImg = ivPosterImg;
    this.rlPoster = rlPoster;
    this.tvTitle = tvTitle;
    this.tvWeeklyRank = tvWeeklyRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the item root. parent, when given,
    // supplies layout params, and it must be non-null if attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.home_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBigItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each lookup searches rootView's descendants. For example, if rl_poster is absent, id still
    // holds R.id.rl_poster at the break, so the message names that resource and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_poster_img;
      ImageView ivPosterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImg == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      RelativeLayout rlPoster = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new HomeBigItemBinding((ConstraintLayout) rootView, ivPosterImg, rlPoster, tvTitle,
          tvWeeklyRank);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
