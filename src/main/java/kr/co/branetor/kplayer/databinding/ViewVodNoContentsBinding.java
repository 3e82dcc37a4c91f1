/*
 * Wraps the no-contents layout so callers get typed references to its root ConstraintLayout, one
 * ImageView and one TextView. inflate builds the view tree, adds it to a parent when asked, and
 * passes it to bind. bind looks up each child by id and throws if any is absent. The root view
 * also serves as the noVodContents field, so getRoot and noVodContents return the same object.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

@SuppressWarnings("all")
public final class ViewVodNoContentsBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The top-most view inside view_vod_no_contents.xml.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout noVodContents;

  public final android.widget.ImageView noVodContentsImageView;

  public final TextView noVodContentsTextView;

  private ViewVodNoContentsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.constraintlayout.widget.ConstraintLayout noVodContents,
      android.widget.ImageView noVodContentsImageView, TextView noVodContentsTextView) {
    this.rootView = rootView;
    this.noVodContents = noVodContents;
    this.noVodContentsImageView = noVodContentsImageView;
    this.noVodContentsTextView = noVodContentsTextView;
  }

  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the given view to ConstraintLayout, so a root of any other type throws
   * ClassCastException before any child lookup.
   */
  public static ViewVodNoContentsBinding bind(View rootView) {
    int id;
    missingId: {
      androidx.constraintlayout.widget.ConstraintLayout noVodContents = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // id is updated before each lookup so that after a break it names the view that was not
      // found; the image view is checked first, then the text view.
      id = R.id.no_vod_contents_imageView;
      android.widget.ImageView noVodContentsImageView = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, R.id.no_vod_contents_imageView);
      if (noVodContentsImageView == null) {
        break missingId;
      }

      id = R.id.no_vod_contents_textView;
      
      TextView noVodContentsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_vod_contents_textView);
      if (noVodContentsTextView == null) {
        break missingId;
      }

      return new ViewVodNoContentsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, noVodContents,
          noVodContentsImageView, noVodContentsTextView);
    }
    // Reached only through break missingId; turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewVodNoContentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVodNoContentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_vod_no_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
