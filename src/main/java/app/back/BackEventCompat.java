/*
 * Immutable snapshot of a platform BackEvent. Touch position, progress and swipe edge are copied
 * through BackEventApi helpers, and the frame time is read through AccessibilityApi only on SDK 36
 * or newer; older devices record 0.
 */
package app.back;

import android.os.Build;
import android.window.BackEvent;

import androidx.mediarouter.app.BackEventApi;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

  public final float touchX;

  public final float touchY;

  public final float progress;

  public final int swipeEdge;

  public final long frameTimeMillis;

  public BackEventCompat(BackEvent backEvent) {
    Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    float x = BackEventApi.getTouchX(backEvent);
    float y = BackEventApi.getTouchY(backEvent);
    float p = BackEventApi.getProgress(backEvent);
    int edge = BackEventApi.getSwipeEdge(backEvent);
    long frameTime;
    if (Build.VERSION.SDK_INT >= 36) {
      frameTime = AccessibilityApi.getFrameTime(backEvent);
    } else frameTime = 0L;

    this.touchX = x;
    this.touchY = y;
    this.progress = p;
    this.swipeEdge = edge;
    this.frameTimeMillis = frameTime;
  }

  @Override
  public final String toString() {
    // Lists every field in declaration order, e.g. BackEventCompat{touchX=0.0, touchY=0.0,
    // progress=0.5, swipeEdge=0, frameTimeMillis=0}.
    return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + "}";
  }
}
