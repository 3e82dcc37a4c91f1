/*
 * Wraps a JWPlayer in a MediaSessionCompat. The session's callback turns each command into a
 * player call and then publishes the new state through updatePlaybackState. The session works in
 * milliseconds while the player's position and seek work in seconds, so every value passed between
 * them is divided or multiplied by 1000. Once release has cleared the session field, every later
 * state update returns early.
 */
package kr.co.branetor.kplayer.media;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.graphics.Rect;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Rational;
import android.view.View;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

/**
 * The media session of the player MainActivity binds to MediaPlaybackService: the notification's
 * and the system's media keys drive the player through it, and it carries the playback state that
 * the notification and picture-in-picture show.
 */
public final class MediaSessionManager {
    /**
     * Each fast-forward or rewind press moves the player 10 seconds, because the callbacks divide
     * this value by 1000.0.
     */
    private static final long SEEK_STEP_MILLIS = 10_000L;

    private final JWPlayer mPlayer;
    private final View mPlayerView;
    private final NotificationWrapper mNotificationWrapper;
    /**
     * This field is not final because release clears it, and a null value marks a released
     * manager.
     */
    private MediaSessionCompat mMediaSession;

    public MediaSessionManager(Activity activity, JWPlayer player, View playerView, NotificationWrapper notificationWrapper) {
        this.mPlayer = player;
        this.mPlayerView = playerView;
        this.mNotificationWrapper = notificationWrapper;
        this.mMediaSession = new MediaSessionCompat(activity, "KBSPlusMediaSession");
        // Each command is applied to the player and its state is published at once, without
        // waiting for a player event.
        this.mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                mPlayer.play();
                updatePlaybackState(PlayerState.PLAYING);
            }

            @Override
            public void onPause() {
                mPlayer.pause();
                updatePlaybackState(PlayerState.PAUSED);
            }

            @Override
            public void onStop() {
                mPlayer.stop();
                updatePlaybackState(PlayerState.IDLE);
            }

            @Override
            public void onSeekTo(long pos) {
                // The session passes milliseconds and the player seeks in seconds, so 90000 ms
                // becomes 90.0.
                mPlayer.seek(pos / 1000.0);
            }

            @Override
            public void onFastForward() {
                // From 95.5 s the player is sent to 105.5 s, and no upper bound is applied here.
                mPlayer.seek(mPlayer.getPosition() + SEEK_STEP_MILLIS / 1000.0);
            }

            @Override
            public void onRewind() {
                // The target is clamped at zero, so from 4 s the result 4 - 10 = -6 becomes 0.0.
                mPlayer.seek(Math.max(mPlayer.getPosition() - SEEK_STEP_MILLIS / 1000.0, 0.0));
            }
        });
        // The session is activated only after the callback is set. The current player state is
        // then published so the session does not start without one.
        this.mMediaSession.setActive(true);
        updatePlaybackState(player.getState());
    }

    public JWPlayer getPlayer() {
        return mPlayer;
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    /**
     * What the session offers in this state: play while not playing, pause while playing, and
     * always stop and seeking.
     */
    public long getCapabilities(PlayerState state) {
        // For PAUSED this gives stop, seek-to, fast forward, rewind and play. For PLAYING, pause
        // takes the place of play.
        long capabilities = PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_REWIND;
        return capabilities | (state == PlayerState.PLAYING ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
    }

    public void updatePlaybackState(PlayerState state) {
        if (mMediaSession == null) {
            return;
        }
        // Every state other than playing, paused and buffering, including idle, is reported as
        // stopped.
        int sessionState;
        if (state == PlayerState.PLAYING) {
            sessionState = PlaybackStateCompat.STATE_PLAYING;
        } else if (state == PlayerState.PAUSED) {
            sessionState = PlaybackStateCompat.STATE_PAUSED;
        } else if (state == PlayerState.BUFFERING) {
            sessionState = PlaybackStateCompat.STATE_BUFFERING;
        } else {
            sessionState = PlaybackStateCompat.STATE_STOPPED;
        }
        // The player position in seconds becomes session milliseconds, so 12.345 s gives 12345.
        long position = (long) (mPlayer.getPosition() * 1000);
        // The speed is 1 only while playing, so the session's clock does not move a paused or
        // buffering position forward.
        mMediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(getCapabilities(state))
                .setState(sessionState, position, state == PlayerState.PLAYING ? 1f : 0f)
                .build());
    }

    /**
     * Brings the session up to date and gives the picture-in-picture window a 16:9 frame over the
     * player's view.
     */
    public PictureInPictureParams updatePlaybackStatePip(PlayerState state) {
        updatePlaybackState(state);
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(16, 9));
        Rect sourceRect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen. In that case
        // the parameters carry only the 16:9 ratio.
        if (mPlayerView != null && mPlayerView.getGlobalVisibleRect(sourceRect)) {
            builder.setSourceRectHint(sourceRect);
        }
        return builder.build();
    }

    /**
     * Ends the session and takes the notification away; a second call does nothing.
     */
    public void release() {
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
            // Clearing the field makes a second release, and any later updatePlaybackState call,
            // do nothing.
            mMediaSession = null;
            if (mNotificationWrapper != null) {
                mNotificationWrapper.cancelNotification();
            }
        }
    }
}
