/*
 * Plain view-binding holder for dialog_three_minute_info: one AppCompatButton and two TextViews
 * under a ConstraintLayout root. inflate builds the view tree without attaching it, adds it to the
 * parent only on request, and hands the root to bind. bind looks up each required child by id and
 * fails with a NullPointerException naming the first one absent. Nothing here is observable or
 * rebindable; the fields are fixed once bind returns.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class DialogThreeMinuteInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton threeMinuteConfirmButton;

  @NonNull
  public final TextView threeMinuteContentTextView;

  @NonNull
  public final TextView threeMinuteTopTextView;

  private DialogThreeMinuteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton threeMinuteConfirmButton,
      @NonNull TextView threeMinuteContentTextView, @NonNull TextView threeMinuteTopTextView) {
    this.rootView = rootView;
    this.threeMinuteConfirmButton = threeMinuteConfirmButton;
    this.threeMinuteContentTextView = threeMinuteContentTextView;
    this.threeMinuteTopTextView = threeMinuteTopTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeMinuteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeMinuteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind works on this layout's own root. A true
    // attachToParent with a null parent makes the next line throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_three_minute_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeMinuteInfoBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first view that was not found.
    int id;
    // Lookups run button, content text, then top text, and the first null stops the search. For
    // example, if both text views are absent, the message names threeMinuteContentTextView.
    missingId: {
      id = R.id.threeMinuteConfirmButton;
      AppCompatButton threeMinuteConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (threeMinuteConfirmButton == null) {
        break missingId;
      }

      id = R.id.threeMinuteContentTextView;
      TextView threeMinuteContentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeMinuteContentTextView == null) {
        break missingId;
      }

      id = R.id.threeMinuteTopTextView;
      TextView threeMinuteTopTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeMinuteTopTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new DialogThreeMinuteInfoBinding((ConstraintLayout) rootView,
          threeMinuteConfirmButton, threeMinuteContentTextView, threeMinuteTopTextView);
    }
    // id still holds the lookup that failed, so the message names that view as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
