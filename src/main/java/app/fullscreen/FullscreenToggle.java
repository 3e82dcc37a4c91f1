/*
 * Single switch that enters fullscreen when passed true and restores the normal layout when passed
 * false.
 */
package app.fullscreen;

public interface FullscreenToggle {
  void setFullscreen(boolean enable);
}
