/*
 * A Function0 whose kind, fixed at construction, picks one of four activity objects built on
 * demand: reporting fully drawn, the fully-drawn reporter, a SavedStateViewModelFactory seeded
 * with the launching intent's extras, or a new OnBackPressedDispatcher. On API 33 and above that
 * dispatcher is also connected to the platform back dispatcher once the lifecycle reaches
 * ON_CREATE, and the observer doing this is registered on the main thread.
 */
package app.back;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActivityFactory implements Function0 {

  public final ComponentActivity owner;

  /**
   * Selects the branch in invoke: 0, 1 and 2 are the explicit cases, and any other value builds
   * the back dispatcher.
   */
  public final int kind;

  public ActivityFactory(ComponentActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    ComponentActivity activity;
    OnBackPressedDispatcher dispatcher;
    switch (this.kind) {
      case 0:
        this.owner.reportFullyDrawn();
        return Unit.INSTANCE;
      case 1:
        return this.owner.getFullyDrawnReporter();
      case 2:
        activity = this.owner;
        // Extras are null when the activity has no intent, and the factory then starts without
        // default arguments.
        return new SavedStateViewModelFactory(activity.getApplication(), activity,
            activity.getIntent() != null ? activity.getIntent().getExtras() : null);
      default:
        // The fallback runs only when no enabled callback handles back, and it finishes the
        // activity.
        dispatcher = new OnBackPressedDispatcher(() -> this.owner.finish());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          activity = this.owner;
          // Lifecycle observers may only be added on the main thread, so calls from other threads
          // post the registration; the dispatcher is returned at once, before that post has run.
          if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            final ComponentActivity target = activity;
            final OnBackPressedDispatcher backDispatcher = dispatcher;
            new Handler(Looper.getMainLooper()).post(() -> target.getLifecycle().addObserver(backInvokerObserver(backDispatcher, target)));
          } else {
            activity.getLifecycle().addObserver(backInvokerObserver(dispatcher, activity));
          }
        }
        return dispatcher;
    }
  }

  /** Once the activity is created, the dispatcher takes the platform's back callbacks (API 33). */
  private static LifecycleEventObserver backInvokerObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
    return (source, event) -> {
      if (event == Lifecycle.Event.ON_CREATE) {
        dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
      }
    };
  }
}
