/*
 * Plain view binding for ad_progressbar, holding its root ConstraintLayout and the ad_indicator
 * progress bar. inflate builds the view tree and then calls bind, which looks up the progress bar
 * by id and fails with a message naming the missing id.
 */
package kr.co.branetor.mw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class AdProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar adIndicator;

  private AdProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar adIndicator) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching; the view is added
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and reaches the error path with id still
    // set.
    missingId: {
      id = R.id.ad_indicator;
      ProgressBar adIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AdProgressbarBinding((ConstraintLayout) rootView, adIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
