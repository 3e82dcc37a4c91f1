/*
 * Holds the views of the hash_tag_list_item layout: a ConstraintLayout root and one required
 * TextView, tvHashtagTitle. Both inflate overloads end in bind, which looks the title up by id and
 * throws if it is absent.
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

public final class HashTagListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHashtagTitle;

  private HashTagListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHashtagTitle) {
    this.rootView = rootView;
    this.tvHashtagTitle = tvHashtagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashTagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashTagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the returned root stays the item itself. The view is then added by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hash_tag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashTagListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id is set before the lookup, so a break leaves it naming the missing view, and the error
    // message is built from that id's resource name.
    missingId: {
      id = R.id.tv_hashtag_title;
      TextView tvHashtagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HashTagListItemBinding((ConstraintLayout) rootView, tvHashtagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
