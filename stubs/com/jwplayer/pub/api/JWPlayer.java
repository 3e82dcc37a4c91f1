// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/** The player the app drives: it keeps its state and tells its listeners what happens. */
public interface JWPlayer {
    void setup(PlayerConfig config);
    PlayerConfig getConfig();
    void play();
    void pause();
    void stop();
    void seek(double position);
    double getPosition();
    double getDuration();
    PlayerState getState();
    List<PlaylistItem> getPlaylist();
    boolean getFullscreen();
    void setFullscreen(boolean fullscreen, boolean allowRotation);
    boolean getControls();
    void setControls(boolean controls);
    void setCaptionsRendering(boolean render);
    void allowBackgroundAudio(boolean allow);
    void playAd(String tag);
    void pauseAd(boolean pause);
    void skipAd();
    void openAdClickthrough();
    void addListener(EventType type, EventListener listener);
    void removeListener(EventType type, EventListener listener);

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }
}
