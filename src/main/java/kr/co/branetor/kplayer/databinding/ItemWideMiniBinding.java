/*
 * Gives typed access to the two images and two text views of item_wide_mini under a
 * ConstraintLayout root. Each inflate overload inflates the layout detached, adds it to the parent
 * when asked, and hands the root to bind. bind finds the four children by id in a fixed order and
 * returns a holder with final references only if all of them exist. The first missing child makes
 * bind throw a NullPointerException that names its id.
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

public final class ItemWideMiniBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView primeSelectImageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so bind is the only route in, and bind passes only views it has
   * already null-checked.
   */
  private ItemWideMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView primeSelectImageView, @NonNull TextView subTitleTextView,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.primeSelectImageView = primeSelectImageView;
    this.subTitleTextView = subTitleTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWideMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for the parent means no LayoutParams are built for the root until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWideMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the item's root, which bind requires.
    // Attaching is done by the explicit addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_wide_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWideMiniBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.primeSelectImageView;
      // findChildViewById searches under rootView only; a view of a different type with this id
      // would fail the cast with ClassCastException.
      ImageView primeSelectImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.primeSelectImageView);
      if (primeSelectImageView == null) {
        break missingId;
      }

      id = R.id.subTitle_textView;
      TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitle_textView);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.thumbnail_imageView;
      ImageView thumbnailImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail_imageView);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_textView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the lookups, so a wrong root type fails
      // only once all four children have been found.
      return new ItemWideMiniBinding((ConstraintLayout) rootView, primeSelectImageView,
          subTitleTextView, thumbnailImageView, titleTextView);
    }
    // Runs only after a break, when id holds the first id that was not found; for example, a
    // missing title_textView with the other three present gives that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
