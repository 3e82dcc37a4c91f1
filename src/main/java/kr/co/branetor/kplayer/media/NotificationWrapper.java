/*
 * Builds and posts the app's single media-style playback notification and keeps the media
 * session's metadata in step with it. The constructor creates a low-importance channel on Android
 * O and later. createNotification then gathers a title, text and large icon from the session
 * metadata, the player's first playlist item or string defaults. The tag given at construction
 * picks the button layout: with tag "OnairPlayerFragment" and a current on-air item it shows
 * previous, play/pause and next, and otherwise only play/pause. Every post uses NOTIFICATION_ID,
 * so each one replaces the last, and cancelNotification removes it.
 */
package kr.co.branetor.kplayer.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;

import com.jwplayer.pub.api.JWPlayer;

import kr.co.branetor.domain.enumeration.ChannelGroup;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.presentation.activity.MainActivity;

import androidx.media.app.NotificationCompat.MediaStyle;

public final class NotificationWrapper {
    public static final String NOTIFICATION_CHANNEL_ID = "kbs_plus";
    public static final String NOTIFICATION_CHANNEL_NAME_DISPLAYED = "OnPlay+";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "OnPlay+ All notifications";
    /**
     * Shared with MediaPlaybackService, which passes the same ID to startForeground so the
     * foreground notification and the one posted here are one entry.
     */
    public static final int NOTIFICATION_ID = 20230903;

    public static final Companion Companion = new Companion();
    /**
     * Compared with "OnairPlayerFragment" in createNotification to choose the layout with channel
     * buttons.
     */
    private String mTag;
    private NotificationManager mNotificationManager;
    private NotificationChannel mNotificationChannel;

    /**
     * On Android O and later the channel must exist before a notification on
     * NOTIFICATION_CHANNEL_ID is posted, so it is created here and the manager must be non-null.
     */
    public NotificationWrapper(NotificationManager notificationManager, String tag) {
        this.mNotificationManager = notificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        this.mTag = tag;
    }

    private final void createNotificationChannel() {
        // Low importance posts without sound; public lock screen visibility shows the controls on
        // the lock screen, and no launcher badge is shown.
        int importance = NotificationManager.IMPORTANCE_LOW;
        String channelName = NOTIFICATION_CHANNEL_NAME_DISPLAYED;
        String description = "OnPlay+ All notifications";
        this.mNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
        this.mNotificationChannel.setDescription(description);
        this.mNotificationChannel.setShowBadge(false);
        this.mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        this.mNotificationManager.createNotificationChannel(this.mNotificationChannel);
    }

    /**
     * Builds a media button broadcast carrying a key-down event for the given key code, limited to
     * this app's package. The key code doubles as the request code, so play, pause and stop each
     * get their own PendingIntent; PendingIntent matching ignores extras, so one shared request
     * code would merge them into one carrying the same key event.
     */
    private final PendingIntent getActionIntent(Context context, int mediaKeyEvent) {
        Intent actionIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        String packageName = context.getPackageName();
        actionIntent.setPackage(packageName);
        actionIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, mediaKeyEvent));
        return PendingIntent.getBroadcast(context, mediaKeyEvent, actionIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Order of sources: session metadata first, then the first item's field, then the default
     * string. A null metadata title falls through to the next source.
     */
    private final String getContentTitle(Context context, MediaDescriptionCompat description, JWPlayer mediaSessionPlayer) {
        if (description != null && description.getTitle() != null) {
            return String.valueOf(description.getTitle());
        } else if (mediaSessionPlayer.getPlaylist() != null
                && !mediaSessionPlayer.getPlaylist().isEmpty()) {
            try {
                return String.valueOf(mediaSessionPlayer.getPlaylist().get(0).getTitle());
            } catch (IndexOutOfBoundsException e) {
                return context.getResources().getString(R.string.onair_channel_title_default);
            }
        } else {
            return context.getResources().getString(R.string.onair_channel_title_default);
        }
    }

    /**
     * Unlike the title, any non-null description wins even when its subtitle is null;
     * String.valueOf then yields the text "null", which createNotification filters out.
     */
    private final String getContentText(Context context, MediaDescriptionCompat description, JWPlayer mediaSessionPlayer) {
        if (description != null) {
            return String.valueOf(description.getSubtitle());
        } else if (mediaSessionPlayer.getPlaylist() != null
                && !mediaSessionPlayer.getPlaylist().isEmpty()) {
            try {
                return String.valueOf(mediaSessionPlayer.getPlaylist().get(0).getDescription());
            } catch (IndexOutOfBoundsException e) {
                return context.getResources().getString(R.string.onair_channel_description_default);
            }
        } else {
            return context.getResources().getString(R.string.onair_channel_description_default);
        }
    }

    /**
     * Returns either a Bitmap or null, and callers test it with instanceof. When metadata exists
     * its icon bitmap is used as is, even if null; the default drawable is used only when there is
     * no metadata at all.
     */
    private final Object getLargeIcon(Context context, MediaDescriptionCompat description) {
        Object retVal = null;

        if (description != null) {
            retVal = description.getIconBitmap();
        } else {
            Drawable defaultIcon = AppCompatResources.getDrawable(context, R.drawable.notification_default_large_icon);
            if (defaultIcon != null) {
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                // An ARGB_8888 bitmap drawable is reused directly: an exact 100x100 source is
                // returned as the same bitmap object, while a 200x200 source is scaled down to
                // 100x100 with filtering.
                if (defaultIcon instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) defaultIcon;
                    if (bitmapDrawable.getBitmap() == null) {
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    if (bitmapConfig == null || bitmapDrawable.getBitmap().getConfig() == bitmapConfig) {
                        if (100 == bitmapDrawable.getBitmap().getWidth()
                                && 100 == bitmapDrawable.getBitmap().getHeight()) {
                            return bitmapDrawable.getBitmap();
                        }
                        else {
                            // @description resize the bitmap
                            return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 100, 100, true);
                        }
                    }
                }

                // Any other drawable, or a bitmap in another config, is drawn onto a new 100x100
                // ARGB_8888 bitmap. The bounds are saved and restored around the draw because
                // setBounds changes the drawable's own state.
                final Rect bounds = defaultIcon.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                Bitmap bitmap = Bitmap.createBitmap(100, 100, bitmapConfig == null ?
                        Bitmap.Config.ARGB_8888 : bitmapConfig);
                defaultIcon.setBounds(0, 0, 100, 100);
                defaultIcon.draw(new Canvas(bitmap));
                defaultIcon.setBounds(left, top, right, bottom);

                retVal = bitmap;
            }
        }

        return retVal;
    }

    /**
     * Layout without channel buttons: a single action, Play when the capabilities include
     * ACTION_PLAY and Pause otherwise, so index 0 is the only compact-view index.
     */
    private final void buildDefaultNotification(Context context, NotificationCompat.Builder builder, long capabilities, MediaSessionCompat mediaSession) {
        if (((capabilities & PlaybackStateCompat.ACTION_PLAY) != 0L)) {
            builder.addAction(R.drawable.ico_new_play, "Play",
                    this.getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PLAY));
        } else {
            builder.addAction(R.drawable.ico_new_pause, "Pause",
                    this.getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PAUSE));
        }

        MediaStyle mediaStyle = new MediaStyle();
        // Indices of the actions shown in the compact view
        mediaStyle.setShowActionsInCompactView(0);
        // Linking the session token lets the system media controls act on this session.
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        builder.setStyle(mediaStyle);
    }

    /**
     * Always adds exactly three actions in the order previous, play/pause, next, which the
     * compact-view indices 0, 1 and 2 depend on. Outside channel group R01 the side buttons still
     * fill their slots but use the off icons and a null intent, so tapping them does nothing.
     */
    private final void buildOnairNotification(Context context, NotificationCompat.Builder builder, long capabilities, OnairItem item, MediaSessionCompat mediaSession) {
        // @description 이전동일채널 (이전프로)
        Intent prevIntent = new Intent("kr.co.branetor.kplayer.PLAYER_PREV_CHANNEL");
        // @description 다음동일채널 (다음동일채널)
        Intent nextIntent = new Intent("kr.co.branetor.kplayer.PLAYER_NEXT_CHANNEL");
        PendingIntent nextPendingIntent = null;
        PendingIntent prevPendingIntent = null;
        // From Android 12 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // passed there, while earlier versions pass no flags. The actions match the ones the
        // service's receiver listens for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // @description Android 12(s)
            nextPendingIntent = PendingIntent.getBroadcast(context, 14, nextIntent, PendingIntent.FLAG_IMMUTABLE);
            prevPendingIntent = PendingIntent.getBroadcast(context, 15, prevIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            nextPendingIntent = PendingIntent.getBroadcast(context, 14, nextIntent, 0);
            prevPendingIntent = PendingIntent.getBroadcast(context, 15, prevIntent, 0);
        }

        // @description R01 채널 그룹에서만 채널이동 가능
        if (ChannelGroup.R01.getValue().equals(item.getChannel_group())) {
            builder.addAction(new NotificationCompat.Action(R.drawable.ico_notification_previous_channel, "prev", prevPendingIntent));
        }
        else {
            builder.addAction(new NotificationCompat.Action(R.drawable.ico_notification_previous_channel_off, "prev_off", null));
        }

        // Same rule as in the default layout: Play is offered when ACTION_PLAY is among the
        // capabilities, otherwise Pause.
        if (((capabilities & PlaybackStateCompat.ACTION_PLAY) != 0L)) {
            builder.addAction(R.drawable.ico_new_play, "Play",
                    this.getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PLAY));
        } else {
            builder.addAction(R.drawable.ico_new_pause, "Pause",
                    this.getActionIntent(context, KeyEvent.KEYCODE_MEDIA_PAUSE));
        }

        // @description R01 채널 그룹에서만 채널이동 가능
        if (ChannelGroup.R01.getValue().equals(item.getChannel_group())) {
            builder.addAction(new NotificationCompat.Action(R.drawable.ico_notification_next_channel, "next", nextPendingIntent));
        }
        else {
            builder.addAction(new NotificationCompat.Action(R.drawable.ico_notification_next_channel_off, "next_off", null));
        }

        MediaStyle mediaStyle = new MediaStyle();
        // Indices of the actions shown in the compact view
        mediaStyle.setShowActionsInCompactView(0, 1, 2);
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        builder.setStyle(mediaStyle);
    }

    /**
     * Reads the session metadata before this call overwrites it, so the shown text comes from the
     * metadata written by the previous call or, on the first call, from the playlist or defaults.
     * Besides returning the notification, it posts it and rewrites the session metadata. The
     * session must be non-null.
     */
    public final Notification createNotification(Context context, final MediaSessionCompat mediaSession, final JWPlayer mediaSessionPlayer, long capabilities) {
        MediaMetadataCompat metaData = mediaSession.getController().getMetadata();
        MediaDescriptionCompat description = metaData != null ? metaData.getDescription() : null;
        String contentTitle = this.getContentTitle(context, description, mediaSessionPlayer);
        String contentText = this.getContentText(context, description, mediaSessionPlayer);
        Object largeIcon = this.getLargeIcon(context, description);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(contentTitle);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.drawable.notification_icon_small_kbs_plus);
        // Dismissing the notification sends a stop key through the same media button path as the
        // action buttons.
        builder.setDeleteIntent(this.getActionIntent(context, KeyEvent.KEYCODE_MEDIA_STOP));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // Skips empty text and the literal "null" that getContentText returns for a missing
        // subtitle; for example, a description with no subtitle leaves the notification without a
        // second line.
        if (contentText.length() > 0 && !contentText.equalsIgnoreCase("null")) {
            builder.setContentText(contentText);
        }

        // The on-air layout needs both the matching tag and a current on-air item from the
        // application; if either is missing, the single-button layout is used.
        if ("OnairPlayerFragment".equals(this.mTag)) {
            // @description 현재 채널 아이템의 정보가 있으면 동일채널을 위한 데이터를 구성한다.
            OnairItem onairItem = KBSPlusApplication.getCurrentOnairItem();
            if (onairItem != null) {
                // @description Build the PendingIntent for the remote control buttons
                final OnairItem currentOnairItem = KBSPlusApplication.getCurrentOnairItem();
                buildOnairNotification(context, builder, capabilities, currentOnairItem, mediaSession);
            }
            else {
                buildDefaultNotification(context, builder, capabilities, mediaSession);
            }
        }
        else {
            buildDefaultNotification(context, builder, capabilities, mediaSession);
        }

        // The title is stored as TITLE and the text as ARTIST; the icon is added as album art only
        // when a bitmap was found.
        if (largeIcon instanceof Bitmap) {
            builder.setLargeIcon((Bitmap)largeIcon);

            MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
            metaDataBuilder.putString("android.media.metadata.TITLE", contentTitle);
            metaDataBuilder.putString("android.media.metadata.ARTIST", contentText);
            metaDataBuilder.putBitmap("android.media.metadata.ALBUM_ART", (Bitmap)largeIcon);
            mediaSession.setMetadata(metaDataBuilder.build());
        } else  {
            MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
            metaDataBuilder.putString("android.media.metadata.TITLE", contentTitle);
            metaDataBuilder.putString("android.media.metadata.ARTIST", contentText);
            mediaSession.setMetadata(metaDataBuilder.build());
        }

        // Ongoing stops the user from swiping the notification away during playback; if it is
        // dismissed anyway, the delete intent set above sends a stop key.
        builder.setOngoing(true);

        // @description Open MainActivity when the notification is tapped
        {
            final Intent intent = new Intent(context, MainActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }

        Notification notification = builder.build();

        // Posting here means callers outside the service also update the visible notification,
        // since the ID matches the foreground one.
        this.mNotificationManager.notify(NOTIFICATION_ID, notification);
        return notification;
    }

    public final void cancelNotification() {
        // Removes the entry posted under NOTIFICATION_ID.
        this.mNotificationManager.cancel(NOTIFICATION_ID);
    }

    public static final class Companion {
        private Companion() {}
    }
}
