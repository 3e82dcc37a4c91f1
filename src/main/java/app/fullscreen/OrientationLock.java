/*
 * Locks the host activity to landscape or portrait and watches the device sensor so the lock can
 * be released. The constructor saves the requested orientation, posts a task that hands this
 * observer to the given lifecycle object, and builds a restore task and a mode-0 RotationListener.
 * setLandscape applies the lock and enables the listener. With system auto-rotate on, the listener
 * later posts restoreTask once the device physically matches the lock. Pause and destroy disable
 * the listener, and resume may enable it again.
 */
package app.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.t_2;

import app.handlers.TaskRunnable;
import android.content.pm.ActivityInfo;

/**
 * Forces the activity into landscape or portrait while watching the physical
 * device orientation.
 */
public final class OrientationLock implements LifecycleObserver {
  public final Activity activity;
  public final Handler handler;
  // Requested orientation of the host activity when this lock was created
  public final int originalOrientation;
  // True if locked orientation is landscape (locked to current landscape), otherwise locked to portrait
  public boolean isLocked;
  /**
   * Posted with a 200 ms delay by RotationListener once the device reaches the locked angle.
   */
  public final TaskRunnable restoreTask;
  public boolean resumeReady = true;

  // Listens for phone physical orientation change, to change orientation locks if rotation lock off
  public final RotationListener orientationListener;

  public OrientationLock(Activity activity, t_2 lifecycle, Handler handler) {
    this.activity = activity;
    this.handler = handler;

    this.originalOrientation = activity.getRequestedOrientation();
    // The hand-off is posted, not done inline, so it happens on the handler's thread after the
    // constructor returns.
    handler.post(new TaskRunner(this, 0, lifecycle));

    this.restoreTask = new TaskRunnable(this, 2);

    this.orientationListener = new RotationListener(0, activity, this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private void handleLifecyclePause() {
    OrientationEventListener listener = this.orientationListener;
    if (listener != null) {
      listener.disable();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void handleLifecycleResume() {
    if (this.resumeReady) {
      OrientationEventListener listener;
      if (this.resumeReady) {
        listener = this.orientationListener;
        // canDetectOrientation is false on devices without a usable sensor, and then the listener
        // stays off.
        if (listener != null && listener.canDetectOrientation()) {
          listener.enable();
        }
      }

      if (!this.resumeReady) {
        this.resumeReady = true;
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void handleLifecycleDestroy() {
    OrientationEventListener listener = this.orientationListener;
    if (listener != null) {
      listener.disable();
    }
  }

  public final void setLandscape(boolean landscape) {
    this.isLocked = landscape;
    Activity host = this.activity;
    if (landscape) {
      // Rotation 3 is Surface.ROTATION_270; reverse landscape is chosen there so the lock keeps
      // whichever landscape side the display already shows.
      if (host.getWindowManager().getDefaultDisplay().getRotation() != 3) {
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      } else {
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
      }
    } else {
      host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    OrientationEventListener listener;
    if (this.resumeReady) {
      listener = this.orientationListener;
      if (listener != null && listener.canDetectOrientation()) {
        listener.enable();
      }
    }

    if (!this.resumeReady) {
      this.resumeReady = true;
    }
  }
}
