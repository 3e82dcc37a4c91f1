/*
 * Callback interface that receives a PlayerControl when the active provider changes.
 */
package provider.bridge;

import player2.PlayerControl;

public interface ProviderListener {
    void onProviderChanged(PlayerControl provider);
}
