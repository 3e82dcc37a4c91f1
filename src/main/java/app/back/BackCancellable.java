/*
 * Undoes one callback's registration with a dispatcher: cancel drops the callback from the
 * dispatcher's list, sends it a back-cancelled event if it was the callback in progress, detaches
 * this handle, then fires and clears the callback's enabled-changed hook.
 */
package app.back;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackCancellable implements OnBackPressedCancellable {

  public final OnBackPressedDispatcher dispatcher;

  public final OnBackPressedCallback callback;

  public BackCancellable(
      OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "onBackPressedCallback");
    this.dispatcher = dispatcher;
    this.callback = callback;
  }

  @Override
  public final void cancel() {
    OnBackPressedDispatcher dispatcher = this.dispatcher;
    dispatcher.callbacks.remove(callback);
    // Only the callback currently handling a gesture gets handleOnBackCancelled; the others were
    // not mid-gesture.
    if (Intrinsics.areEqual(dispatcher.currentCallback, callback)) {
      callback.handleOnBackCancelled();
      dispatcher.currentCallback = null;
    }
    callback.removeCancellable(this);
    Function0 enabledChangedCallback = callback.getEnabledChangedCallback$activity_release();
    if (enabledChangedCallback != null) {
      enabledChangedCallback.invoke();
    }
    callback.setEnabledChangedCallback$activity_release(null);
  }
}
