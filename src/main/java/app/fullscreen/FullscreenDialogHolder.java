package app.fullscreen;

import android.app.Dialog;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.fullscreen2.FullscreenKeyDialog;

public final class FullscreenDialogHolder extends FullscreenBase implements FullscreenToggle {
  public RecyclerView recyclerView;
  public View placeholder;
  public ViewGroup parentGroup;
  public ViewGroup.LayoutParams originalParams;
  public int originalIndex;
  public FullscreenKeyDialog fullscreenDialog;
  public Handler handler;
  public Parcelable savedLayoutState;
  public boolean wasInRecycler;

  @Override
  public final void setFullscreen(boolean enable) {
    // The target must be a View, and fullscreenDialog must be set before enabling.
    View videoView = (View) target;
    Dialog dialog = fullscreenDialog;

    if (enable) {
      // > Save original parent and layout params
      parentGroup = (ViewGroup) videoView.getParent();
      originalParams = videoView.getLayoutParams();

      // > Save state if video is in a recyclerview
      wasInRecycler = (videoView.getParent() instanceof RecyclerView);

      // > Save original index of video if it was not part of
      //   a recyclerview
      if (!wasInRecycler) {
        // The index is needed only to put a placeholder in the same slot, so siblings keep their
        // positions.
        originalIndex = parentGroup.indexOfChild(videoView);
      }

      // > Find the recyclerview if video is a part of it
      ViewParent ancestor = videoView.getParent();
      while (ancestor != null) {
        if (ancestor instanceof RecyclerView) {
          recyclerView = (RecyclerView) ancestor;
          break;
        }
        ancestor = ancestor.getParent();
      }

      // > Save the recyclerview layout manager state
      if (recyclerView != null) {
        savedLayoutState = recyclerView.getLayoutManager().onSaveInstanceState();
      }

      // > Add a view with the same layout parameters of the
      //   original view if it was not part of a recycler view
      if (!wasInRecycler) {
        placeholder = new View(videoView.getContext());
        placeholder.setLayoutParams(originalParams);
      }

      // * Find the second-outermost ancestor ViewGroup, hidden while fullscreen
      ViewParent ancestorView = videoView.getParent();
      ViewGroup innerGroup = null;
      ViewGroup outerGroup = null;
      while (ancestorView != null) {
        if (ancestorView instanceof ViewGroup) {
          ViewGroup current = (ViewGroup) ancestorView;
          // innerGroup trails outerGroup by one step. For parents A, B and root C, the loop ends
          // with outer C and inner B. With a single ViewGroup ancestor, innerGroup stays null.
          innerGroup = outerGroup;
          outerGroup = current;
        }
        ancestorView = ancestorView.getParent();
      }
      hiddenAncestor = innerGroup;

      // > Set fullscreen stuff
      parentGroup.removeView(videoView);
      if (!wasInRecycler) {
        parentGroup.addView(placeholder, originalIndex);
      }
      dialog.setContentView(videoView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
      dialog.show();

      // * Hide the ancestor while fullscreen
      ((ViewGroup) hiddenAncestor).setVisibility(View.INVISIBLE);
    }
    // > Restore previous layout
    else {
      // A null parentGroup means fullscreen was never entered, so disabling does nothing.
      if (parentGroup != null) {
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        videoView.setLayoutParams(originalParams);
        if (placeholder != null) parentGroup.removeView(placeholder);
        if (wasInRecycler) {
          // Views from a RecyclerView get no placeholder and are appended without an index.
          parentGroup.addView(videoView);
        }
        else {
          parentGroup.addView(videoView, originalIndex);
        }
        // handler must be set by this point.
        // Puts back the list's scroll state saved on entering fullscreen.
        if (recyclerView != null) {
          handler.postDelayed(() -> recyclerView.getLayoutManager().onRestoreInstanceState(savedLayoutState), 50L);
        }
        ((ViewGroup) hiddenAncestor).setVisibility(View.VISIBLE);
        dialog.dismiss();
      }
    }
  }

  public FullscreenDialogHolder(Object target) {
    super(target);
  }
}
