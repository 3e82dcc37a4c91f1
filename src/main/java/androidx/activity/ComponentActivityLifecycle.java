package androidx.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * ComponentActivity's own destroy step, for X's app/back observer that calls it: it reaches the
 * activity's package-private helpers, so it stands in the library's package.
 */
public final class ComponentActivityLifecycle {
    private ComponentActivityLifecycle() {
    }

    public static void handleLifecycleEvent(ComponentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.mContextAwareHelper.clearAvailableContext();
            // A configuration change keeps the view models for the next instance.
            if (!activity.isChangingConfigurations()) {
                activity.getViewModelStore().clear();
            }
            // The fully-drawn executor stops watching the decor view (its activityDestroyed step;
            // its interface is private to the activity, so it is reached as the listener it is).
            Object executor = activity.mReportFullyDrawnExecutor;
            View decor = activity.getWindow().getDecorView();
            if (executor instanceof Runnable) {
                decor.removeCallbacks((Runnable) executor);
            }
            if (executor instanceof ViewTreeObserver.OnDrawListener) {
                decor.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) executor);
            }
        }
    }
}
