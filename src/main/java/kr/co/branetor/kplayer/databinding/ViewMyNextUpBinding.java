/*
 * Gives typed access to the close button, count text, poster image and title text of the
 * view_my_next_up layout. inflate adds the layout's contents to the given parent and binds against
 * that parent, so the parent becomes rootView. bind searches for each required child in turn and
 * throws a NullPointerException naming the first one it cannot find.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kr.co.branetor.kplayer.R;

public final class ViewMyNextUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView nextClose;

  @NonNull
  public final TextView nextCount;

  @NonNull
  public final ShapeableImageView nextPoster;

  @NonNull
  public final TextView nextTitle;

  private ViewMyNextUpBinding(@NonNull View rootView, @NonNull ShapeableImageView nextClose,
      @NonNull TextView nextCount, @NonNull ShapeableImageView nextPoster,
      @NonNull TextView nextTitle) {
    this.rootView = rootView;
    this.nextClose = nextClose;
    this.nextCount = nextCount;
    this.nextPoster = nextPoster;
    this.nextTitle = nextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check fails early with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the later lookups search under
    // parent.
    inflater.inflate(R.layout.view_my_next_up, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyNextUpBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order: next_close, next_count, next_poster, then next_title. id is
    // updated before each search, so if next_poster is missing, the loop breaks with id set to
    // R.id.next_poster.
    missingId: {
      id = R.id.next_close;
      ShapeableImageView nextClose = ViewBindings.findChildViewById(rootView, id);
      if (nextClose == null) {
        break missingId;
      }

      id = R.id.next_count;
      TextView nextCount = ViewBindings.findChildViewById(rootView, id);
      if (nextCount == null) {
        break missingId;
      }

      id = R.id.next_poster;
      ShapeableImageView nextPoster = ViewBindings.findChildViewById(rootView, id);
      if (nextPoster == null) {
        break missingId;
      }

      id = R.id.next_title;
      TextView nextTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextTitle == null) {
        break missingId;
      }

      return new ViewMyNextUpBinding(rootView, nextClose, nextCount, nextPoster, nextTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
