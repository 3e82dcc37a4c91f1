// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;

/**
 * A fragment whose view is a JWPlayerView. It listens to the player's fullscreen changes, sets up
 * the player with the "PLAYER_CONFIG" argument when one is given, and, when asked to, turns
 * fullscreen on in landscape and off in portrait.
 */
public class JWPlayerSupportFragment extends Fragment implements VideoPlayerEvents.OnFullscreenListener {
    private boolean fullscreenOnDeviceRotate;
    private JWPlayerView playerView;

    public void setFullscreenOnDeviceRotate(boolean fullscreenOnDeviceRotate) {
        this.fullscreenOnDeviceRotate = fullscreenOnDeviceRotate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new JWPlayerView(requireContext());
        return playerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JWPlayer player = playerView.getPlayer(getViewLifecycleOwner());
        player.addListener(EventType.FULLSCREEN, this);
        PlayerConfig config = getArguments() == null ? null : getArguments().getParcelable("PLAYER_CONFIG");
        if (config != null) player.setup(config);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fullscreenOnDeviceRotate && playerView != null) {
            playerView.getPlayer(getViewLifecycleOwner())
                    .setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, false);
        }
    }

    @Override
    public void onFullscreen(FullscreenEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playerView = null;
    }
}
