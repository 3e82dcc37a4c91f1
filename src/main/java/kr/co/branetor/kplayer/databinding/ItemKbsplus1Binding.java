/*
 * Binds the item_kbsplus_1 layout to six typed view fields plus its ConstraintLayout root. Both
 * inflate overloads build the tree and defer to bind, which can also be called on an existing
 * tree. bind checks the children in a fixed order and builds the instance only if every one is
 * present. Instances do not change after the private constructor runs.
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
 * 2. 타입명     : ItemKbsplus1Binding
 * </pre>
 */
public final class ItemKbsplus1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultTextView;

  @NonNull
  public final ImageView primeAwardImageView;

  @NonNull
  public final ImageView primeIcon;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ItemKbsplus1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultTextView, @NonNull ImageView primeAwardImageView,
      @NonNull ImageView primeIcon, @NonNull TextView rankTextView,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.defaultTextView = defaultTextView;
    this.primeAwardImageView = primeAwardImageView;
    this.primeIcon = primeIcon;
    this.rankTextView = rankTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbsplus1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbsplus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, and adding to parent happens below instead.
    // That addView throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_kbsplus_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbsplus1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is default_textView, prime_award_imageView, prime_icon, rank_textView,
      // thumbnail_imageView, title_textView. If prime_icon and title_textView are both missing,
      // only prime_icon is reported.
      id = R.id.default_textView;
      TextView defaultTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      id = R.id.prime_award_imageView;
      ImageView primeAwardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primeAwardImageView == null) {
        break missingId;
      }

      id = R.id.prime_icon;
      ImageView primeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primeIcon == null) {
        break missingId;
      }

      id = R.id.rank_textView;
      TextView rankTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.thumbnail_imageView;
      ImageView thumbnailImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other view type, even though every child
      // was found.
      return new ItemKbsplus1Binding((ConstraintLayout) rootView, defaultTextView,
          primeAwardImageView, primeIcon, rankTextView, thumbnailImageView, titleTextView);
    }
    // Resolves the stored id to its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
