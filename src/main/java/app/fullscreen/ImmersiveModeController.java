/*
 * Keeps the system bars hidden while immersiveEnabled is true by applying the immersive,
 * fullscreen and hide-navigation flags to decorView, on each lifecycle resume and whenever
 * hideTask runs. SystemUiVisibilityListener posts hideTask through handler, so handler and
 * decorView must be set before either path runs.
 */
package app.fullscreen;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class ImmersiveModeController implements LifecycleObserver {
  public Handler handler;
  // Hides the bars again: the same flags (5638) as on resume, while immersive mode is on.
  public Runnable hideTask = () -> {
    if (this.immersiveEnabled) {
      this.decorView.setSystemUiVisibility(5638);
    }
  };
  public boolean immersiveEnabled;
  public View decorView;
  public SystemUiVisibilityListener visibilityListener;

  /**
   * Resuming can bring the bars back, so the flags are set again here; nothing happens while
   * immersive mode is off.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void handleLifecycleResume() {
    if (immersiveEnabled) {
      decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_FULLSCREEN
      );
    }
  }
}
