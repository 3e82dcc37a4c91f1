package kr.co.branetor.kplayer.common.media;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Rational;
import android.view.View;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.R;

/**
 * The media session of the player that MainActivity binds to MediaPlaybackService: media buttons
 * (the notification's play/pause/stop) reach the player through the session callback, the
 * player's play/pause events update the session state and the notification, and the
 * picture-in-picture window gets its aspect ratio and play/pause/seek actions from here.
 * Written from its callers (MAIN's MainActivity and K1's MediaPlaybackService); no copy stands in the tree.
 */
public final class MediaSessionManager {
    /** MainActivity's receiver of PiP actions: 2 toggles play/pause, 5 seeks back 10 s, 6 forward 10 s. */
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";

    private final Context mContext;
    private final JWPlayer mPlayer;
    private final View mPlayerView;
    private final NotificationWrapper mNotificationWrapper;
    private MediaSessionCompat mMediaSession;

    private final VideoPlayerEvents.OnPlayListener mPlayListener = event -> onPlayerStateChanged();
    private final VideoPlayerEvents.OnPauseListener mPauseListener = event -> onPlayerStateChanged();

    public MediaSessionManager(Context context, JWPlayer player, View playerView, NotificationWrapper notificationWrapper) {
        mContext = context.getApplicationContext();
        mPlayer = player;
        mPlayerView = playerView;
        mNotificationWrapper = notificationWrapper;

        mMediaSession = new MediaSessionCompat(mContext, "MediaSessionManager");
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                mPlayer.play();
                onPlayerStateChanged();
            }

            @Override
            public void onPause() {
                mPlayer.pause();
                onPlayerStateChanged();
            }

            @Override
            public void onStop() {
                mPlayer.stop();
                updatePlaybackState(PlayerState.IDLE);
            }
        });
        updatePlaybackState(mPlayer.getState());
        mMediaSession.setActive(true);

        mPlayer.addListener(EventType.PLAY, mPlayListener);
        mPlayer.addListener(EventType.PAUSE, mPauseListener);
    }

    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    public JWPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * The actions the session offers in the given player state: pause while playing, play
     * otherwise; stop and the play/pause toggle always.
     */
    public long getCapabilities(PlayerState state) {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP;
        if (state == PlayerState.PLAYING || state == PlayerState.BUFFERING) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }

    /**
     * Updates the session state for the player state and returns the parameters MainActivity
     * enters picture-in-picture with: the player view's aspect ratio and bounds, and the
     * back-10s, play/pause and forward-10s actions.
     */
    public PictureInPictureParams updatePlaybackStatePip(PlayerState state) {
        updatePlaybackState(state);

        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        if (mPlayerView != null && mPlayerView.getWidth() > 0 && mPlayerView.getHeight() > 0) {
            // PiP accepts ratios between 1:2.39 and 2.39:1 only.
            float ratio = Math.max(1 / 2.39f, Math.min(2.39f, (float) mPlayerView.getWidth() / mPlayerView.getHeight()));
            builder.setAspectRatio(new Rational(Math.round(ratio * 1000), 1000));
            Rect bounds = new Rect();
            mPlayerView.getGlobalVisibleRect(bounds);
            builder.setSourceRectHint(bounds);
        } else {
            builder.setAspectRatio(new Rational(16, 9));
        }

        boolean playing = state == PlayerState.PLAYING || state == PlayerState.BUFFERING;
        List<RemoteAction> actions = new ArrayList<>();
        actions.add(remoteAction(5, R.drawable.ico_notification_previous_channel, "-10"));
        actions.add(remoteAction(2, playing ? R.drawable.ico_new_pause : R.drawable.ico_new_play, playing ? "Pause" : "Play"));
        actions.add(remoteAction(6, R.drawable.ico_notification_next_channel, "+10"));
        builder.setActions(actions);
        return builder.build();
    }

    private RemoteAction remoteAction(int controlType, int icon, String title) {
        Intent intent = new Intent(ACTION_MEDIA_CONTROL).setPackage(mContext.getPackageName());
        intent.putExtra(EXTRA_CONTROL_TYPE, controlType);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, controlType, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return new RemoteAction(Icon.createWithResource(mContext, icon), title, title, pendingIntent);
    }

    private void onPlayerStateChanged() {
        PlayerState state = mPlayer.getState();
        updatePlaybackState(state);
        if (mNotificationWrapper != null && mMediaSession != null) {
            mNotificationWrapper.createNotification(mContext, mMediaSession, mPlayer, getCapabilities(state));
        }
    }

    private void updatePlaybackState(PlayerState state) {
        if (mMediaSession == null) return;
        int sessionState;
        if (state == PlayerState.PLAYING) sessionState = PlaybackStateCompat.STATE_PLAYING;
        else if (state == PlayerState.PAUSED) sessionState = PlaybackStateCompat.STATE_PAUSED;
        else if (state == PlayerState.BUFFERING) sessionState = PlaybackStateCompat.STATE_BUFFERING;
        else if (state == PlayerState.ERROR) sessionState = PlaybackStateCompat.STATE_ERROR;
        else sessionState = PlaybackStateCompat.STATE_STOPPED;
        long position = (long) (mPlayer.getPosition() * 1000);
        mMediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(getCapabilities(state))
                .setState(sessionState, position, 1.0f, SystemClock.elapsedRealtime())
                .build());
    }

    /** Stops listening to the player, removes the notification and ends the session. Safe to call twice. */
    public void release() {
        mPlayer.removeListener(EventType.PLAY, mPlayListener);
        mPlayer.removeListener(EventType.PAUSE, mPauseListener);
        if (mNotificationWrapper != null) mNotificationWrapper.cancelNotification();
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
            mMediaSession = null;
        }
    }
}
