/*
 * Static wrappers over the platform back-invoked dispatcher plus a few AccessibilityNodeInfo and
 * Bundle getters. Dispatcher and callback arrive as Object and are cast inside. A null argument is
 * rejected before the cast, and an object of the wrong type fails with ClassCastException.
 */
package app.back;

import android.app.Activity;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.internal.Intrinsics;
import g.ParcelableState;

public abstract class BackCompatApi {

  public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
    // Fails fast if the platform returns null instead of a dispatcher.
    Intrinsics.checkNotNullExpressionValue(dispatcher, "getOnBackInvokedDispatcher(...)");
    return dispatcher;
  }

  public static boolean isTextSelectable(AccessibilityNodeInfo info) {
    return info.isTextSelectable();
  }

  /**
   * Registers at default priority, so callbacks registered at a higher priority are invoked before
   * this one.
   */
  public static void registerCallback(Object dispatcher, Object callback) {
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    Intrinsics.checkNotNullParameter(callback, "callback");
    ((OnBackInvokedDispatcher)dispatcher)
        .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, (OnBackInvokedCallback)callback);
  }

  /**
   * The platform removes the callback only when given the same instance that was registered.
   */
  public static void unregisterCallback(Object dispatcher, Object callback) {
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    Intrinsics.checkNotNullParameter(callback, "callback");
    ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
  }

  public static Object getParcelable(Bundle bundle, String key) {
    // Reads the value stored under key, with ParcelableState as the expected class.
    return bundle.getParcelable(key, ParcelableState.class);
  }

  public static String getUniqueId(AccessibilityNodeInfo info) {
    return info.getUniqueId();
  }
}
