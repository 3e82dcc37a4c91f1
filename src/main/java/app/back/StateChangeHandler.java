/*
 * One lifecycle observer class serving three roles chosen by kind. It cancels pending input events
 * on the activity's decor view at ON_STOP, forwards every event to ComponentActivityLifecycle, or
 * toggles whether the SavedStateRegistry may save state between ON_START and ON_STOP.
 */
package app.back;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivityLifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import androidx.savedstate.SavedStateRegistry;

public final class StateChangeHandler implements LifecycleEventObserver {

  public final int kind;

  public final Object target;

  /**
   * target must match kind: ComponentActivity for 0 and 1, SavedStateRegistry otherwise, or the cast
   * throws ClassCastException.
   */
  public StateChangeHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
    switch (this.kind) {
      case 0:
        ComponentActivity activity = (ComponentActivity) this.target;
        if (event == Event.ON_STOP) {
          Window window = activity.getWindow();
          if (window != null) {
            // peekDecorView returns null when no decor view exists yet, so nothing is cancelled in
            // that case, and no decor view is created just to cancel events.
            View decor = window.peekDecorView();
            if (decor != null) {
              decor.cancelPendingInputEvents();
            }
          }
        }
        break;
      case 1:
        ComponentActivityLifecycle.handleLifecycleEvent((ComponentActivity) this.target, lifecycleOwner, event);
        break;
      default:
        SavedStateRegistry holder = (SavedStateRegistry) this.target;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Saving is allowed only while started; every other event leaves the flag unchanged.
        if (event == Event.ON_START) {
          holder.setAllowingSavingState$savedstate_release(true);
        } else if (event == Event.ON_STOP) {
          holder.setAllowingSavingState$savedstate_release(false);
        }
        break;
    }
  }
}
