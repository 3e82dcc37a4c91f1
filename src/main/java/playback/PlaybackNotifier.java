package playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.c0_2;
import android.support.v4.media.session.u_2;
import android.support.v4.media.session.z_2;

import androidx.core.graphics.drawable.IconCompat;

import i0.i_2;
import i0.n_2;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.service.NewPlaybackService;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity;

import prefs.PrefRepo;

import s1.b_2;

import sc.c_2;

import app.playback.PlaybackSession;

import app.tagged.TaggedHolder;

/**
 * Receives the loaded artwork bitmap and posts the foreground media notification. API 33 and later
 * take one path, older versions another.
 */
public final class PlaybackNotifier extends v5.b_2 {
    public final NewPlaybackService service;

    public PlaybackNotifier(NewPlaybackService service) {
        super();
        this.service = service;
    }

    @Override
    public final void a(Object mBitmap) {
        Bitmap resource = (Bitmap) mBitmap;
        // From API 33 this path sets session metadata and state and adds no notification actions,
        // title or text.
        if (Build.VERSION.SDK_INT >= 33) {
            NewPlaybackService service = this.service;
            z_2 mediaSessionCompat = service.mediaSession;
            TaggedHolder mBuilder = new TaggedHolder(6);
            mBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource);
            OnairItem mOnairItem = PlaybackSession.onairItem;
            // When no onair item is set, both title and artist are null. Here subtitle fills the
            // title and title fills the artist.
            mBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, mOnairItem != null ? mOnairItem.getSubtitle() : null);
            OnairItem mOnairItem2 = PlaybackSession.onairItem;
            mBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mOnairItem2 != null ? mOnairItem2.getTitle() : null);
            mediaSessionCompat.T(new MediaMetadataCompat((Bundle) mBuilder.payload));
            z_2 mediaSessionCompat2 = service.mediaSession;
            c0_2 mStateBuilder = service.stateBuilder;
            PlaybackStateCompat mState = null;
            // Without a state builder, null is passed as the session state.
            if (mStateBuilder != null) {
                long time = SystemClock.elapsedRealtime();
                mStateBuilder.b = 3;
                mStateBuilder.c = -1L;
                mStateBuilder.f = time;
                mStateBuilder.d = 1.f;
                mState = mStateBuilder.a();
            }
            mediaSessionCompat2.U(mState);

            KBSPlusApplication instance = KBSPlusApplication.instance;
            // The stored mode picks which main activity a tap on the notification opens.
            boolean equals = PrefRepo.getInstance().getMode().equals(ModeSelection.SIMPLE.getSp());

            Intent mIntent;
            if (equals)
            {
                mIntent = new Intent(service, SimpleMainActivity.class);
                mIntent.setFlags(603979776);
            } else {
                mIntent = new Intent(service, NormalMainActivity.class);
                mIntent.setFlags(603979776);
            }
            PendingIntent contentIntent = PendingIntent.getActivity(service, 0, mIntent, 201326592);

            n_2 mBuild
                = new n_2(service, "kbs_plus");
            mBuild.A.icon = R.drawable.icon_kbsplus;
            mBuild.g = contentIntent;

            b_2 mediaStyle = new b_2();
            mediaStyle.e = ((u_2) service.mediaSession.c).b;
            mBuild.d(mediaStyle);

            Notification mNoti = mBuild.a();
            // Fails immediately if build returns null, before startForeground is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNoti, "build(...)");
            // Both paths use the same notification ID, so a later call replaces the current
            // notification instead of adding another.
            service.startForeground(20230903, mNoti);
            return;
        }
        NewPlaybackService service = this.service;
        c_2 player = PlaybackSession.player;
        i_2 action;
        // A null player counts as state 0 and shows the play action. Only state 3 shows pause.
        if ((player != null ? ((dc.c_2) player).f.c : 0) == 3) {
            int iconSid = R.drawable.icon_pause_30_40;
            // Play and pause send the same custom_action_update_state intent and differ only in
            // icon and label.
            action = new i_2(iconSid, NewPlaybackService.createServiceIntent(service, "custom_action_update_state"), "일시정지");
        } else {
            int iconSid2 = R.drawable.icon_play_30_40;
            action = new i_2(iconSid2, NewPlaybackService.createServiceIntent(service, "custom_action_update_state"), "재생");
        }

        int iconSid3 = R.drawable.icon_x;
        i_2 mBuilder2 = new i_2(iconSid3, NewPlaybackService.createServiceIntent(service, "custom_action_app_close"), "닫기");

        n_2 mBuild = new n_2(service, "kbs_plus");
        mBuild.A.icon = R.drawable.icon_kbsplus;


        IconCompat mIcon = new IconCompat(1);
        mIcon.b = resource;
        mBuild.h = mIcon;

        OnairItem mOnairItem3 = PlaybackSession.onairItem;
        mBuild.f = n_2.b(mOnairItem3 != null ? mOnairItem3.getTitle() : null);
        OnairItem mOnairItem4 = PlaybackSession.onairItem;
        mBuild.e = n_2.b(mOnairItem4 != null ? mOnairItem4.getSubtitle() : null);
        mBuild.b.add(action);
        mBuild.b.add(mBuilder2);

        b_2 mediaStyle2 = new b_2();
        mediaStyle2.e = ((u_2) service.mediaSession.c).b;
        // 0 and 1 are the toggle and close actions, in the order they were added above. Reordering
        // those adds changes what these indices refer to.
        mediaStyle2.d = new int[]{0, 1};
        mBuild.d(mediaStyle2);

        Notification mNoti = mBuild.a();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNoti, "build(...)");
        service.startForeground(20230903, mNoti);
    }
    @Override
    public final void i(Drawable placeholder) {
    }
}
