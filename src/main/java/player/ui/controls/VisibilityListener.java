/*
 * Callback that receives the new visibility as a boolean.
 */
package player.ui.controls;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
