/*
 * Takes the artwork bitmap loaded by Glide and uses it to put the playback service in the
 * foreground with a media notification. On API 33 and above the bitmap and item texts go into the
 * media session, and the notification carries only that session. Below that, the notification
 * itself gets the artwork, texts and buttons. Both paths read the shared PlaybackSession.onairItem
 * and use one notification id.
 */
package playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.NewPlaybackService;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.presentation.activity.MainActivity;

import app.playback.PlaybackSession;

public final class PlaybackNotifier extends CustomTarget<Bitmap> {
    public final NewPlaybackService service;

    public PlaybackNotifier(NewPlaybackService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (Build.VERSION.SDK_INT >= 33) {
            NewPlaybackService service = this.service;
            MediaSessionCompat mediaSessionCompat = service.mediaSession;
            MediaMetadataCompat.Builder mBuilder = new MediaMetadataCompat.Builder();
            mBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
            OnairItem mOnairItem = PlaybackSession.onairItem;
            // Here the item's subtitle becomes the title and its title the artist, the reverse of
            // the content title and text set below API 33; a null item leaves both null.
            mBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, mOnairItem != null ? mOnairItem.getSubtitle() : null);
            OnairItem mOnairItem2 = PlaybackSession.onairItem;
            mBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mOnairItem2 != null ? mOnairItem2.getTitle() : null);
            mediaSessionCompat.setMetadata(mBuilder.build());
            MediaSessionCompat mediaSessionCompat2 = service.mediaSession;
            PlaybackStateCompat.Builder mStateBuilder = service.stateBuilder;
            PlaybackStateCompat mState = null;
            // Without a state builder a null state is set; otherwise the session is marked playing
            // at position -1 and speed 1, stamped with the current elapsed realtime.
            if (mStateBuilder != null) {
                long time = SystemClock.elapsedRealtime();
                mState = mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, -1L, 1.f, time).build();
            }
            mediaSessionCompat2.setPlaybackState(mState);

            // A tap on the notification opens the main activity, which shows the stored mode.
            Intent mIntent = new Intent(service, MainActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required for pending intents on API 31 and above;
            // FLAG_UPDATE_CURRENT reuses a matching pending intent with updated data.
            PendingIntent contentIntent = PendingIntent.getActivity(service, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder mBuild = new NotificationCompat.Builder(service, "kbs_plus");
            mBuild.setSmallIcon(R.drawable.icon_kbsplus);
            mBuild.setContentIntent(contentIntent);

            MediaStyle mediaStyle = new MediaStyle();
            mediaStyle.setMediaSession(service.mediaSession.getSessionToken());
            mBuild.setStyle(mediaStyle);

            Notification mNoti = mBuild.build();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNoti, "build(...)");
            service.startForeground(20230903, mNoti);
            return;
        }
        NewPlaybackService service = this.service;
        JWPlayer player = PlaybackSession.castPlayer;
        NotificationCompat.Action action;
        // A null cast player or any state other than PLAYING shows the play button; both buttons
        // send the same update-state intent and differ only in icon and label.
        if (player != null && player.getState() == PlayerState.PLAYING) {
            int pauseIcon = R.drawable.icon_pause_30_40;
            action = new NotificationCompat.Action(pauseIcon, "일시정지", NewPlaybackService.createServiceIntent(service, "custom_action_update_state"));
        } else {
            int playIcon = R.drawable.icon_play_30_40;
            action = new NotificationCompat.Action(playIcon, "재생", NewPlaybackService.createServiceIntent(service, "custom_action_update_state"));
        }

        int closeIcon = R.drawable.icon_x;
        // The close button sends a separate app-close action to the service.
        NotificationCompat.Action closeAction = new NotificationCompat.Action(closeIcon, "닫기", NewPlaybackService.createServiceIntent(service, "custom_action_app_close"));

        NotificationCompat.Builder mBuild = new NotificationCompat.Builder(service, "kbs_plus");
        mBuild.setSmallIcon(R.drawable.icon_kbsplus);

        // Below API 33 the artwork is shown as the notification's large icon instead of as session
        // art.
        mBuild.setLargeIcon(resource);

        OnairItem mOnairItem3 = PlaybackSession.onairItem;
        mBuild.setContentTitle(mOnairItem3 != null ? mOnairItem3.getTitle() : null);
        OnairItem mOnairItem4 = PlaybackSession.onairItem;
        mBuild.setContentText(mOnairItem4 != null ? mOnairItem4.getSubtitle() : null);
        mBuild.addAction(action);
        mBuild.addAction(closeAction);

        MediaStyle mediaStyle2 = new MediaStyle();
        mediaStyle2.setMediaSession(service.mediaSession.getSessionToken());
        // Indices follow the order of the addAction calls: 0 is play/pause and 1 is close, so
        // reordering those calls changes the compact view.
        mediaStyle2.setShowActionsInCompactView(0, 1);
        mBuild.setStyle(mediaStyle2);

        Notification mNoti = mBuild.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNoti, "build(...)");
        // Uses the same notification id as the API 33 path, so each new load replaces the one
        // foreground notification.
        service.startForeground(20230903, mNoti);
    }
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
