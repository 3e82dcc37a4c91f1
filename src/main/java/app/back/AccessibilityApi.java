/*
 * Static helpers that each forward one call to AccessibilityNodeInfo or BackEvent and return its
 * result unchanged; only getFrameTime checks its argument and throws when backEvent is null, while
 * the others dereference info directly.
 */
package app.back;

import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class AccessibilityApi {

  public static boolean isFieldRequired(AccessibilityNodeInfo info) {
    return info.isFieldRequired();
  }

  public static long getFrameTime(BackEvent backEvent) {
    Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    return backEvent.getFrameTimeMillis();
  }

  public static int getCheckedState(AccessibilityNodeInfo info) {
    return info.getChecked();
  }

  public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
    return info.getSupplementalDescription();
  }

  public static int getExpandedState(AccessibilityNodeInfo info) {
    return info.getExpandedState();
  }
}
