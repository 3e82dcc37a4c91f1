/*
 * Ties an OnBackPressedCallback's registration to a Lifecycle. The object registers itself as an
 * observer on construction, adds the callback to the dispatcher on each ON_START, cancels that
 * registration on ON_STOP, and tears everything down on ON_DESTROY. cancel also serves as the
 * handle callers hold: it removes the observer and cancels any active registration.
 */
package app.back;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleBackCallback
    implements LifecycleEventObserver, Cancellable {

  public final Lifecycle lifecycle;

  public final OnBackPressedCallback callback;

  public final OnBackPressedDispatcher dispatcher;

  /**
   * Null until the first ON_START and after cancel; ON_STOP cancels the handle but leaves the
   * reference in place.
   */
  public Cancellable backCallback;

  public LifecycleBackCallback(
      OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
    this.dispatcher = dispatcher;
    this.lifecycle = lifecycle;
    this.callback = callback;
    lifecycle.addObserver(this);
  }

  @Override
  public final void cancel() {
    lifecycle.removeObserver(this);
    callback.removeCancellable(this);
    Cancellable current = backCallback;
    if (current != null) {
      current.cancel();
    }
    backCallback = null;
  }

  @Override
  public final void onStateChanged(
      LifecycleOwner lifecycleOwner, Event event) {
    if (event == Event.ON_START) {
      Cancellable added;
      added = dispatcher.addCancellableCallback$activity_release(callback);
      backCallback = added;
    } else if (event == Event.ON_STOP) {
      Cancellable current = backCallback;
      if (current != null) {
        current.cancel();
      }
    } else if (event == Event.ON_DESTROY) {
      cancel();
    }
  }
}
