/*
 * Holds typed references to the views of the prime_viewpager_item layout: a main image, a main
 * title and a subtitle, plus a blur image and a gradient image that may be absent. Inflation
 * passes the new tree to bind, which searches under the root. A missing main image or title view
 * makes bind throw, while a missing blur or gradient view only leaves that field null. Callers
 * must therefore null-check imageViewPrimeVpItemBlur and primeVpItemGradient before using them.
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

public final class PrimeViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPrimeVpItem;

  /**
   * Null when the bound layout has no view with this id; bind accepts that case without error.
   */
  @Nullable
  public final ImageView imageViewPrimeVpItemBlur;

  @NonNull
  public final TextView mainTitleView;

  /**
   * Null for the same reason as the blur image, so it needs a check before use.
   */
  @Nullable
  public final ImageView primeVpItemGradient;

  @NonNull
  public final TextView subTitleView;

  private PrimeViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPrimeVpItem, @Nullable ImageView imageViewPrimeVpItemBlur,
      @NonNull TextView mainTitleView, @Nullable ImageView primeVpItemGradient,
      @NonNull TextView subTitleView) {
    this.rootView = rootView;
    this.imageViewPrimeVpItem = imageViewPrimeVpItem;
    this.imageViewPrimeVpItemBlur = imageViewPrimeVpItemBlur;
    this.mainTitleView = mainTitleView;
    this.primeVpItemGradient = primeVpItemGradient;
    this.subTitleView = subTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attaching happens afterwards
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static PrimeViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View root = inflater.inflate(R.layout.prime_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and reports its resource name;
    // the blur and gradient views are optional.
    int id;
    // Every lookup writes its id first, including the optional ones, but a break only follows a
    // required lookup, so id still names the view that was missing. Example: if the main image is
    // found and main_title_view is absent, the message names main_title_view.
    missingId: {
      id = R.id.imageView_prime_vp_item;
      ImageView imageViewPrimeVpItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrimeVpItem == null) {
        break missingId;
      }

      // There is no null check here, so a layout without this view produces a null field instead
      // of an exception.
      id = R.id.imageView_prime_vp_item_blur;
      ImageView imageViewPrimeVpItemBlur = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_title_view;
      TextView mainTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleView == null) {
        break missingId;
      }

      // Optional like the blur image; its id is overwritten by the next lookup before any break
      // can happen.
      id = R.id.prime_vp_item_gradient;
      ImageView primeVpItemGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.sub_title_view;
      TextView subTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PrimeViewpagerItemBinding((ConstraintLayout) rootView, imageViewPrimeVpItem,
          imageViewPrimeVpItemBlur, mainTitleView, primeVpItemGradient, subTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
