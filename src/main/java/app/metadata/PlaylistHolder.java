package app.metadata;

import player2.PlayerControl;

import exo.MediaInfo;

import provider.bridge.ProviderBridge;
import provider.bridge.ProviderListener;

/**
 * Keeps track of the current {@link PlayerControl} and touches its media info
 * whenever it is replaced.
 */
public final class PlaylistHolder implements ProviderListener {

    public ProviderBridge listener;

    /**
     * The current player control.
     */
    public PlayerControl currentItem;

    @Override
    public final void onProviderChanged(PlayerControl playerControl) {
        // There is no previous item on the first call, so only a replaced item is touched here.
        if (currentItem != null) {
            ((MediaInfo) currentItem.getMediaInfo()).getClass();
        }
        // The next line dereferences the new item, so a null playerControl throws
        // NullPointerException.
        currentItem = playerControl;
        ((MediaInfo) currentItem.getMediaInfo()).getClass();
    }
}
