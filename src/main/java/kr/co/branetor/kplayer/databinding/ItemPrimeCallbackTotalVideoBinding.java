/*
 * Holds typed references into the item_prime_callback_total_video layout: two image views, two
 * text views and the ConstraintLayout root. inflate creates the view tree and passes it to bind.
 * bind locates the four children by id and either builds the instance or stops at the first one it
 * cannot find.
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
 * 2. 타입명     : ItemPrimeCallbackTotalVideoBinding
 * </pre>
 */
public final class ItemPrimeCallbackTotalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView primeCc;

  @NonNull
  public final TextView primeSubTitle;

  @NonNull
  public final ImageView primeThumbnail;

  @NonNull
  public final TextView primeTitle;

  private ItemPrimeCallbackTotalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView primeCc, @NonNull TextView primeSubTitle,
      @NonNull ImageView primeThumbnail, @NonNull TextView primeTitle) {
    this.rootView = rootView;
    this.primeCc = primeCc;
    this.primeSubTitle = primeSubTitle;
    this.primeThumbnail = primeThumbnail;
    this.primeTitle = primeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimeCallbackTotalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimeCallbackTotalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root. The addView below attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prime_callback_total_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimeCallbackTotalVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order is prime_cc, prime_subTitle, prime_thumbnail, prime_title. If prime_cc alone is
      // missing, the block exits at once and the message ends in id/prime_cc.
      id = R.id.prime_cc;
      ImageView primeCc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primeCc == null) {
        break missingId;
      }

      id = R.id.prime_subTitle;
      TextView primeSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primeSubTitle == null) {
        break missingId;
      }

      id = R.id.prime_thumbnail;
      ImageView primeThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primeThumbnail == null) {
        break missingId;
      }

      id = R.id.prime_title;
      TextView primeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemPrimeCallbackTotalVideoBinding((ConstraintLayout) rootView, primeCc,
          primeSubTitle, primeThumbnail, primeTitle);
    }
    // id is the id whose lookup failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
