package session;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.jwplayer.pub.api.JWPlayer;

import app.playback.PlaybackSession;
import kr.co.branetor.kplayer.common.service.NewPlaybackService;

/**
 * The playback service's media session callback: play and pause act on the session's player and
 * update the session state; a custom action goes to the service as its intent action.
 */
public final class SessionCallback extends MediaSessionCompat.Callback {
    public final NewPlaybackService service;

    public SessionCallback(NewPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        JWPlayer player = PlaybackSession.castPlayer;
        if (player != null) {
            player.play();
        }
        service.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPause() {
        JWPlayer player = PlaybackSession.castPlayer;
        if (player != null) {
            player.pause();
        }
        service.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        Intent intent = new Intent(service, NewPlaybackService.class);
        intent.setAction(action);
        service.startService(intent);
    }
}
