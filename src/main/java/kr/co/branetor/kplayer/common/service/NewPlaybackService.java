/*
 * Started Android service that runs background playback controls through a MediaSessionCompat and
 * a notification. onCreate sets up crash logging, a default PlaybackStateCompat builder, the
 * notification channel and a media session with a SessionCallback. It then starts a thumbnail load
 * whose bitmap target is a PlaybackNotifier. Intents carrying the custom action strings later
 * arrive in onStartCommand. The update-state action toggles the shared PlaybackSession.castPlayer
 * between play and pause and republishes the session state, and the app-close action stops the
 * player and ends the process. createServiceIntent builds PendingIntents that deliver such actions
 * back to this service.
 */
package kr.co.branetor.kplayer.common.service;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.OnairItem;

import app.playback.PlaybackSession;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

import playback.PlaybackNotifier;

import session.SessionCallback;

/* Class NewPlaybackService
 * - 백그라운드 재생 기능 관련 서비스 클래스
 * - 현재 플레이백 정보 제공
 */
public final class NewPlaybackService extends Service {
  /**
   * Created in onCreate and released in onDestroy; updatePlaybackState throws if it is still null.
   */
  public MediaSessionCompat mediaSession;
  /**
   * Holds the builder prepared in onCreate with the two custom actions.
   */
  public PlaybackStateCompat.Builder stateBuilder;

  /**
   * Builds a PendingIntent that restarts this service with the given action. The action's hash
   * code is the request code, so intents for different actions are kept apart.
   */
  public static final PendingIntent createServiceIntent(NewPlaybackService service, String action) {
    Intent intent = new Intent(service, NewPlaybackService.class);
    intent.setAction(action);
    PendingIntent pendingIntent;
    // API 31 and above pass a different flag value from older releases; both branches otherwise
    // request the same service intent.
    if(Build.VERSION.SDK_INT >= 31) {
      pendingIntent = PendingIntent.getService(service, action.hashCode(), intent, 201326592);
      Intrinsics.checkNotNull(pendingIntent);
      return pendingIntent;
    } else {
      pendingIntent = PendingIntent.getService(service, action.hashCode(), intent, 134217728);
      Intrinsics.checkNotNull(pendingIntent);
      return pendingIntent;
    }
  }

  /**
   * Loads the current on-air item's thumbnail as a bitmap with Glide and hands it to a new
   * PlaybackNotifier target; with no item set, a null model is loaded.
   */
  public final void loadThumbnail() {
    RequestManager requestManager = Glide.with(this);
    RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
    OnairItem onairItem = PlaybackSession.onairItem;
    RequestBuilder<Bitmap> thumbnailRequest = bitmapRequest.load(onairItem != null ? onairItem.getThumbnail_url() : null);
    thumbnailRequest.into(new PlaybackNotifier(this));
  }

  /**
   * Publishes the given state code with an unknown position (-1), speed 1.0, the current
   * elapsed-realtime timestamp and the same two custom actions as onCreate. For example,
   * onStartCommand passes 2 after pausing the player and 3 after starting it. It throws through
   * Intrinsics if the session was never created.
   */
  public final void updatePlaybackState(int state) {
    MediaSessionCompat session = this.mediaSession;
    if(session != null) {
      // Clears the current state before the rebuilt one is set below.
      session.setPlaybackState(null);
      ArrayList customActions = new ArrayList();
      long updateTime = SystemClock.elapsedRealtime();
      customActions.add(new PlaybackStateCompat.CustomAction.Builder("custom_action_none", "custom_action_none", R.drawable.icon_null).build());
      customActions.add(new PlaybackStateCompat.CustomAction.Builder("custom_action_app_close", "custom_action_app_close", R.drawable.icon_x).build());
      PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setState(state, -1L, 1.0F, updateTime).setActions(6L);
      for(Object customAction : customActions) {
        stateBuilder.addCustomAction((PlaybackStateCompat.CustomAction) customAction);
      }
      PlaybackStateCompat playbackState = stateBuilder.build();
      // Re-reads the field before applying the built state, throwing if it is null.
      session = this.mediaSession;
      if(session != null) {
        session.setPlaybackState(playbackState);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
      throw null;
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Detaches the callback before releasing, so the session no longer calls back into this service,
   * then lets the framework finish teardown.
   */
  @Override
  public void onDestroy() {
    MediaSessionCompat session = this.mediaSession;
    if(session != null) {
      session.setCallback(null);
      session.release();
    }
    super.onDestroy();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // If the Crashlytics component is absent, startup fails with a NullPointerException instead of
    // skipping the log.
    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics)FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    if(crashlytics == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    crashlytics.log("onCreate NewPlaybackService");
    PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
    // The default state carries a fixed action mask plus the same two custom actions that
    // updatePlaybackState adds.
    builder.setActions(16896L);
    PlaybackStateCompat.CustomAction noneAction = new PlaybackStateCompat.CustomAction.Builder("custom_action_none", "custom_action_none", R.drawable.icon_null).build();
    builder.addCustomAction(noneAction);
    builder.addCustomAction(new PlaybackStateCompat.CustomAction.Builder("custom_action_app_close", "custom_action_app_close", R.drawable.icon_x).build());
    this.stateBuilder = builder;
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // Registers the channel under a fixed id; registering an existing id again does not create a
    // duplicate.
    NotificationChannel channel = new NotificationChannel("kbs_plus", "Player+", 2);
    channel.setDescription("Player+ All notifications");
    notificationManager.createNotificationChannel(channel);
    (this.mediaSession = new MediaSessionCompat(this, "NewPlaybackService", null, null)).setCallback(new SessionCallback(this), null);
    this.loadThumbnail();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    String action;
    if(intent != null) {
      action = intent.getAction();
    } else {
      action = null;
    }

    // A null intent or one without an action falls through to the default return.
    if(action != null) {
      // String switch: the hash code selects the case and equals confirms it, so an unrelated
      // action with a colliding hash does nothing.
      switch(action.hashCode()) {
        case 11341622:
          if(action.equals("custom_action_update_state")) {
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics)FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if(crashlytics == null) {
              throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }

            crashlytics.log("NewPlaybackService CUSTOM_ACTION_UPDATE_STATE");
            JWPlayer player = PlaybackSession.castPlayer;
            // A playing player is paused and reported as state 2. Otherwise the player, if
            // present, is played, and state 3 is published even when castPlayer is null.
            if(player != null && player.getState() == PlayerState.PLAYING) {
              player.pause();
              this.updatePlaybackState(2);
            } else {
              if(player != null) {
                player.play();
              }
              this.updatePlaybackState(3);
            }

            // Below API 33 the thumbnail is reloaded on the main thread after each toggle; from
            // API 33 no reload happens here.
            if(Build.VERSION.SDK_INT < 33) {
              new Handler(Looper.getMainLooper()).post(this::loadThumbnail);
            }
          }
          break;
        case 1630900895:
          if(action.equals("custom_action_app_close")) {
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics)FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if(crashlytics == null) {
              throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }

            crashlytics.log("NewPlaybackService CUSTOM_ACTION_APP_CLOSE");
            JWPlayer player = PlaybackSession.castPlayer;
            if(player != null) {
              player.stop();
            }

            // Stops the service and removes its notification before System.exit ends the process;
            // the throw after it is reached only if exit returns.
            this.stopSelf();
            this.stopForeground(true);
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
          }
          break;
        default:
          break;
      }
    }

    // Unrecognised actions and the toggle path end here with the default start result.
    return super.onStartCommand(intent, flags, startId);
  }
}
