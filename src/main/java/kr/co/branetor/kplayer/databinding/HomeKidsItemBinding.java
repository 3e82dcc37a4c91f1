/*
 * Holds the views of the home_kids_item layout: a ConstraintLayout root and three ImageViews, with
 * ivImg flanked by ivImgLeftDummy and ivImgRightDummy. inflate builds the root detached and
 * optionally adds it to a parent. bind then resolves the three images by id and throws, naming the
 * first one missing.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class HomeKidsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgLeftDummy;

  @NonNull
  public final ImageView ivImgRightDummy;

  private HomeKidsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgLeftDummy, @NonNull ImageView ivImgRightDummy) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgLeftDummy = ivImgLeftDummy;
    this.ivImgRightDummy = ivImgRightDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKidsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKidsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the returned binding's root is the
    // item itself, not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_kids_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeKidsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Lookups run in order: iv_img, then the left image, then the right. The first null breaks out
    // with id still set to that lookup, so only one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_left_dummy;
      ImageView ivImgLeftDummy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeftDummy == null) {
        break missingId;
      }

      id = R.id.iv_img_right_dummy;
      ImageView ivImgRightDummy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgRightDummy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new HomeKidsItemBinding((ConstraintLayout) rootView, ivImg, ivImgLeftDummy,
          ivImgRightDummy);
    }
    // Reported as a NullPointerException whose text is a fixed prefix followed by the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
