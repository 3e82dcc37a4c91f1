/*
 * Moves a view out of its layout into a full-screen dialog and back again. Entering records the
 * view's parent, layout params and child index, puts a blank placeholder with the same params in
 * its slot, hides an outer container, and shows the dialog with the view filling it. Leaving takes
 * the view out of the dialog's container and reverses each step from the saved state.
 */
package app.fullscreen;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.fullscreen2.FullscreenKeyDialog;

public final class FullscreenPresenter extends FullscreenBase implements FullscreenToggle {
  public ViewGroup originalParent;
  public ViewGroup.LayoutParams originalLayoutParams;
  public int originalIndex;
  public View placeholder;
  public final FullscreenKeyDialog dialog;

  public FullscreenPresenter(View view, FullscreenKeyDialog dialog) {
    super(view);
    this.dialog = dialog;
  }

  @Override
  public final void setFullscreen(boolean fullscreen) {
    View content = (View) this.target;
    ViewGroup topContainer = null;
    Dialog fullscreenDialog = this.dialog;
    if (fullscreen) {
      this.originalParent = (ViewGroup) content.getParent();
      this.originalLayoutParams = content.getLayoutParams();
      // The index is read before removal so the placeholder, and later the view, go back into the
      // same slot.
      this.originalIndex = this.originalParent.indexOfChild(content);
      Context context = content.getContext();
      this.placeholder = new View(context);
      this.placeholder.setLayoutParams(this.originalLayoutParams);
      ViewParent parent = content.getParent();
      ViewGroup outermost = null;

      // Find the direct child of the outermost ViewGroup ancestor
      for (; parent != null; parent = parent.getParent()) {
        if (parent instanceof ViewGroup) {
          topContainer = outermost;
          outermost = (ViewGroup) parent;
        }
      }

      this.hiddenAncestor = topContainer;
      // The view has to leave its parent before setContentView, because an Android view can have
      // only one parent.
      this.originalParent.removeView(content);
      this.originalParent.addView(this.placeholder, this.originalIndex);
      fullscreenDialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      fullscreenDialog.show();
      ((ViewGroup) this.hiddenAncestor).setVisibility(View.INVISIBLE);
    } else {
      // The saved params double as the fullscreen flag: null means fullscreen was never entered or
      // was already left, so a second exit does nothing.
      if (this.originalLayoutParams == null) {
        return;
      }

      ((ViewGroup) content.getParent()).removeView(content);
      content.setLayoutParams(this.originalLayoutParams);
      ((ViewGroup) this.hiddenAncestor).setVisibility(View.VISIBLE);
      this.originalParent.removeView(this.placeholder);
      this.originalParent.addView(content, this.originalIndex);
      fullscreenDialog.dismiss();
      this.originalLayoutParams = null;
    }
  }
}
