/*
 * Wraps the local_rv_item layout, a ConstraintLayout that holds a single TextView, and gives typed
 * access to that view. Both inflate overloads end in bind, which finds the text view by id and
 * then either builds the holder or throws an exception naming the missing view.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class LocalRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocalCategory;

  private LocalRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocalCategory) {
    this.rootView = rootView;
    this.tvLocalCategory = tvLocalCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout parameters, then adds the
   * view when asked; a null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static LocalRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View root = inflater.inflate(R.layout.local_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalRvItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and reports its resource name.
    int id;
    // Leaving this block by break keeps id set to the lookup that failed, so the message below
    // names that view, for example package:id/tv_local_category.
    missingId: {
      id = R.id.tv_local_category;
      TextView tvLocalCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCategory == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LocalRvItemBinding((ConstraintLayout) rootView, tvLocalCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
