/*
 * Reacts to device orientation readings in one of two ways, chosen by mode. In mode 0 the owner is
 * an OrientationLock: when system auto-rotate is on and the physical angle is near the locked
 * orientation, it schedules the lock's restoreTask and turns itself off. Any other mode treats the
 * owner as PlayerMetrics and reports orientation changes of its activity to the metrics config.
 */
package app.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

import app.handlers.TaskRunnable;

import display.ViewFinder;

import telemetry.PlayerMetrics;

public final class RotationListener extends OrientationEventListener {
  public final int mode;
  public final Object owner;

  public RotationListener(int mode, Context context, Object owner) {
    // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL.
    super(context, 3);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onOrientationChanged(int orientation) {
    switch (mode) {
      case 0:
        {
          OrientationLock lock = (OrientationLock) owner;
          OrientationEventListener listener = lock.orientationListener;
          TaskRunnable restoreTask = lock.restoreTask;
          Handler handler = lock.handler;
          if (Settings.System.getInt(lock.activity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            boolean reached;
            if (lock.isLocked) {
              boolean nearNinety;
              // Landscape counts as reached only strictly inside 85–95 or 265–275 degrees; for
              // example 90 qualifies, but 95 does not.
              if (85 >= orientation || orientation >= 95) {
                nearNinety = false;
              } else {
                nearNinety = true;
              }

              boolean nearTwoSeventy;
              if (265 < orientation && orientation < 275) {
                nearTwoSeventy = true;
              } else {
                nearTwoSeventy = false;
              }

              if (nearNinety || nearTwoSeventy) {
                reached = true;
              } else {
                reached = false;
              }
            } else {
              // The portrait windows are 0–4 and 356–359 degrees; ORIENTATION_UNKNOWN (-1, device
              // lying flat) never matches.
              reached = (0 <= orientation && orientation < 5) || (355 < orientation && orientation < 365) ? true : false;
            }

            if (reached) {
              handler.postDelayed(restoreTask, 200L);
              // Disabling right after posting gives one restore per lock; setLandscape or a resume
              // can enable the listener again.
              listener.disable();
            }
          }

          return;
        }
      default:
        {
          PlayerMetrics metrics = (PlayerMetrics) owner;
          Context context = metrics.context;
          if (!(context instanceof Activity)) {
            return;
          }

          int newState = ViewFinder.toOrientation(ViewFinder.fromActivity((Activity) context));
          int currentState = metrics.state;
          // Only a real change is forwarded, so repeated readings with the same orientation cause
          // no callback.
          if (newState != currentState) {
            metrics.state = newState;
            metrics.config.onStateChanged(newState);
          }

          return;
        }
    }
  }
}
