/*
 * Re-hides the bars four seconds after the system reports the fullscreen flag cleared, by posting
 * the controller's hideTask.
 */
package app.fullscreen;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  public final ImmersiveModeController controller;
  
  public SystemUiVisibilityListener(ImmersiveModeController controller) {
    this.controller = controller;
  }
  
  @Override
  public void onSystemUiVisibilityChange(int visibility) {
    // Each report posts another run, and earlier pending runs are not removed.
    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
      controller.handler.postDelayed(controller.hideTask, 4000L);
    }
  }
}
