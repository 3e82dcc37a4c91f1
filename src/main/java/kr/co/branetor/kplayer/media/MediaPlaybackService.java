/*
 * Runs a foreground media service that ties a JWPlayer instance, held by a MediaSessionManager, to
 * a media-style notification. A bound client gets the service through the local binder and calls
 * setupMediaSession. That call swaps in the manager and replaces the placeholder foreground
 * notification posted in onCreate with one built by NotificationWrapper. Media button intents
 * reaching onStartCommand are forwarded to the session controller, while close and channel-change
 * broadcasts from the notification go to the in-process receiver. Unbinding releases the session,
 * removes the foreground notification and stops the service; onDestroy releases again and
 * unregisters the receiver.
 */
package kr.co.branetor.kplayer.media;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.jwplayer.pub.api.JWPlayer;

import java.util.List;

import kr.co.branetor.kplayer.R;

public final class MediaPlaybackService extends MediaBrowserServiceCompat {
    /**
     * Returned for every bind, so that in-process clients can reach this instance and call
     * setupMediaSession.
     */
    private final Binder mBinder = new MediaPlaybackServiceBinder();
    /**
     * Null until setupMediaSession runs; each handler checks for null because broadcasts, media
     * buttons and unbinding can arrive before a session is set up.
     */
    private MediaSessionManager mMediaSessionManager;

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent != null ? intent.getAction() : null;

            if (action == null) {
                return;
            }

            // Close stops the player; previous and next are re-broadcast under other action names,
            // so this service never changes channel itself. Any action not listed here is ignored.
            switch (action) {
                case "kr.co.branetor.kplayer.PLAYER_CLOSE":
                    if (mMediaSessionManager != null) {
                        JWPlayer player = MediaPlaybackService.this.mMediaSessionManager.getPlayer();
                        if (player != null) {
                            player.stop();
                        }
                    }
                    break;
                case "kr.co.branetor.kplayer.PLAYER_PREV_CHANNEL":
                    Intent intentPrevChannel = new Intent("action_kbsplus_br_prev_channel");
                    sendBroadcast(intentPrevChannel);
                    break;
                case "kr.co.branetor.kplayer.PLAYER_NEXT_CHANNEL":
                    Intent intentNextChannel = new Intent("action_kbsplus_br_next_channel");
                    sendBroadcast(intentNextChannel);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // The receiver and the placeholder foreground notification are set up when the service is
        // created.
        {
            // @description Register Broadcast receiver for processing notification-related certain control button eventings.
            {
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_CLOSE");
                intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_PREV_CHANNEL");
                intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_PLAY_PAUSE");
                intentFilter.addAction("kr.co.branetor.kplayer.PLAYER_NEXT_CHANNEL");
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
                ContextCompat.registerReceiver(this, this.mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            // @description Start in the foreground with an initial notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only on Android O and later does creation post a placeholder foreground
                // notification. setupMediaSession later posts under the same NOTIFICATION_ID,
                // replacing it rather than adding a second one.
                final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NotificationWrapper.NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setContentTitle("OnPlay+ 앱 실행 중");
                notificationBuilder.setContentText("OnPlay의 다양한 콘텐츠를 무료로 즐기세요.");
                notificationBuilder.setSmallIcon(R.drawable.notification_icon_small_kbs_plus);
                startForeground(NotificationWrapper.NOTIFICATION_ID, notificationBuilder.build());
            }
        }
    }

    /**
     * Takes ownership of the given manager, releasing any previous one first so two sessions are
     * never held at once. The manager's player must be non-null, because its state is read to
     * compute the offered actions. The notification is posted only when both the application
     * context and the session exist.
     */
    public final void setupMediaSession(final MediaSessionManager mediaSessionManager, final NotificationWrapper notificationWrapper) {
        if (this.mMediaSessionManager != null) {
            this.mMediaSessionManager.release();
        }

        this.mMediaSessionManager = mediaSessionManager;

        Context context = getApplicationContext();
        MediaSessionCompat mediaSession = this.mMediaSessionManager.getMediaSession();
        JWPlayer mediaSessionPlayer = this.mMediaSessionManager.getPlayer();
        long capabilities = this.mMediaSessionManager
                .getCapabilities(mediaSessionPlayer.getState());

        if (context != null && mediaSession != null) {
            Notification notification = notificationWrapper
                    .createNotification(context, mediaSession, mediaSessionPlayer, capabilities);
            startForeground(NotificationWrapper.NOTIFICATION_ID, notification);
        }
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Returning null refuses every media browser connection; clients reach the service through
        // onBind instead.
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mMediaSessionManager != null) {
            MediaSessionCompat mediaSession = this.mMediaSessionManager.getMediaSession();
            // Forward a media button key event to the session's controller
            if (mediaSession != null && intent != null
                    && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                    && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                MediaControllerCompat controller = mediaSession.getController();
                // A media button intent whose key event extra is null is rejected with an
                // exception rather than ignored.
                if (keyEvent == null) {
                    throw new IllegalArgumentException("KeyEvent may not be null");
                }
                controller.dispatchMediaButtonEvent(keyEvent);
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; a recreated
        // service has no session until setupMediaSession is called again.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding ends playback support: the session is released, the foreground notification
        // removed and the service stopped.
        if (mMediaSessionManager != null) {
            this.mMediaSessionManager.release();
        }

        // STOP_FOREGROUND_REMOVE exists from Android N; earlier versions use the boolean overload
        // with the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }

        stopSelf();

        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onDestroy() {
        // Release happens here as well as in onUnbind, because the service can be destroyed while
        // still holding a manager.
        if (this.mMediaSessionManager != null) {
            this.mMediaSessionManager.release();
        }

        /**
         * @description Release the Broadcast Receiver registered in the onCreate() processing.
         */
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that case is swallowed so teardown continues.
            unregisterReceiver(this.mBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            // @description receiver was not registered
        }
    }

    /**
     * Hands out the enclosing service instance, which only works for clients in the same process.
     */
    public final class MediaPlaybackServiceBinder extends Binder {
        public final MediaPlaybackService getService() {
            return MediaPlaybackService.this;
        }
    }
}
