/*
 * Runs a pending action on the next frame the decor view draws, then detaches from the view tree
 * once the activity's fully-drawn report is done, or once ten seconds pass with no action waiting.
 * registerDrawListener attaches the listener if it is not already attached. execute stores the
 * action and forces a redraw, or, before attachment, posts the action for the next animation
 * frame. onDraw runs the action, and run removes the listener.
 */
package app.back;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;

import kotlin.jvm.internal.Intrinsics;

public final class FullyDrawnListener
    implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {

  public final ComponentActivity activity;

  public final long timeoutAt;

  public Runnable pendingAction;

  public boolean dispatched;

  public FullyDrawnListener(ComponentActivity activity) {
    this.activity = activity;
    // Uptime deadline ten seconds after construction; past it, a draw with no pending action
    // detaches the listener.
    this.timeoutAt = SystemClock.uptimeMillis() + 10000L;
  }

  public final void registerDrawListener(View view) {
    if (!dispatched) {
      dispatched = true;
      view.getViewTreeObserver().addOnDrawListener(this);
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    pendingAction = runnable;
    View decor = activity.getWindow().getDecorView();
    Intrinsics.checkNotNullExpressionValue(decor, "getDecorView(...)");
    // With the listener attached, a redraw is enough to reach onDraw; invalidate is only allowed
    // on the main thread, so other threads use postInvalidate.
    if (dispatched) {
      Looper myLooper = Looper.myLooper();
      if (Intrinsics.areEqual(myLooper, Looper.getMainLooper())) {
        decor.invalidate();
        return;
      }
      decor.postInvalidate();
      return;
    }
    // Not yet attached: the action runs on the next animation frame instead, unless onDraw has
    // already run it and cleared it.
    decor.postOnAnimation(() -> {
      Runnable action = pendingAction;
      if (action != null) {
        action.run();
        pendingAction = null;
      }
    });
  }

  @Override
  public final void onDraw() {
    boolean reported;
    Runnable action = pendingAction;
    if (action != null) {
      action.run();
      pendingAction = null;
      FullyDrawnReporter reporter = activity.getFullyDrawnReporter();
      // The reporter reads its drawn flag under its own lock.
      reported = reporter.isFullyDrawnReported();

      if (reported) {
        // Clearing the flag lets a later registerDrawListener attach again; removal is posted
        // because a draw listener cannot be removed from inside onDraw.
        dispatched = false;
        activity.getWindow().getDecorView().post(this);
      }
    } else if (SystemClock.uptimeMillis() > timeoutAt) {
      dispatched = false;
      activity.getWindow().getDecorView().post(this);
    }
  }

  @Override
  public final void run() {
    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
  }
}
