/*
 * Callback interface with a single no-argument onReady notification.
 */
package provider.bridge;

public interface ReadyListener {
    void onReady();
}
