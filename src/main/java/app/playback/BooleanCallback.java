/*
 * Callback that receives a single boolean result through onResult.
 */
package app.playback;

public interface BooleanCallback {
    void onResult(boolean decision);
}
