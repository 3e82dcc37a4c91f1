/*
 * Plain view-binding holder for dialog_select_year_item, with no data-binding base. inflate builds
 * the view tree, and bind looks up the single child TextView and wraps it together with the root.
 * A missing child is reported by resource name in a NullPointerException rather than left as a
 * null field.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class DialogSelectYearItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectYear;

  private DialogSelectYearItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectYear) {
    this.rootView = rootView;
    this.tvSelectYear = tvSelectYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item's own root. When attachToParent is
    // true the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYearItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_select_year;
      TextView tvSelectYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSelectYearItemBinding((ConstraintLayout) rootView, tvSelectYear);
    }
    // getResourceName turns the int id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
