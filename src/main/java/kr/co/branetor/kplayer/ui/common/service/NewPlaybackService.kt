/*
 * Runs a start-only service that drives playback controls through a media session and a
 * low-importance notification channel, relaying commands to the shared player held in
 * PlaybackState2. onCreate builds the session, registers MediaSessionCallback with this service
 * and starts loading the current on-air item's thumbnail into ThumbnailTarget. Intents made by
 * buildActionPendingIntent come back through onStartCommand, where the action string either
 * toggles play and pause or ends the whole process. After each toggle, updatePlaybackState
 * publishes a fresh session state carrying the same two custom actions.
 */
package kr.co.branetor.kplayer.ui.common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bumptech.glide.Glide

import controller.DefaultPlayerController

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.OnairItem

import player.Player

import playback.PlaybackState2

import session.MediaSessionCallback

import thumbnail.ThumbnailTarget

class NewPlaybackService : Service() {

    /**
     * Created in onCreate, so onDestroy and updatePlaybackState rely on onCreate having run first.
     */
    lateinit var mediaSession: MediaSessionCompat
    /**
     * Holds the actions set in onCreate; updatePlaybackState builds its own local builder rather
     * than reusing this one.
     */
    lateinit var playbackStateBuilder: PlaybackStateCompat.Builder

    companion object {
        /**
         * Used when there is no player or no player state, which sends the toggle into the play
         * branch.
         */
        private const val INITIAL_VALUE = 0

        /**
         * The action's hashCode is the request code, so each distinct action gets its own
         * PendingIntent, and FLAG_UPDATE_CURRENT refreshes an existing one with that code. From
         * API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there.
         */
        internal fun buildActionPendingIntent(playbackService: NewPlaybackService, action: String): PendingIntent {
            val intent = Intent(playbackService, NewPlaybackService::class.java)
            intent.action = action
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getService(playbackService, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else
                PendingIntent.getService(playbackService, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    @Override
    override fun onBind(intent: Intent?): IBinder? {
        // Null means clients cannot bind; they reach the service through start intents and the
        // media session.
        return null
    }

    override fun onDestroy() {
        // Dropping the callback before release keeps the session from calling into a service that
        // is being destroyed.
        mediaSession.setCallback(null)
        mediaSession.release()
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        LogManager.kbsPlusLog("onCreate NewPlaybackService")

        playbackStateBuilder = PlaybackStateCompat.Builder()
        playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PREPARE)

        playbackStateBuilder.addCustomAction(
            "custom_action_none",
            "custom_action_none",
            R.drawable.icon_null
        )

        playbackStateBuilder.addCustomAction(
            "custom_action_app_close",
            "custom_action_app_close",
            R.drawable.icon_x
        )

        // Creating a channel whose id already exists updates it rather than adding a duplicate, so
        // this can run on every onCreate.
        val notificationManager = getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            "kbs_plus",
            "StreamTV+",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = "StreamTV+ All notifications"
        notificationManager.createNotificationChannel(channel)
        mediaSession = MediaSessionCompat(this, "NewPlaybackService", null, null)

        // With a null handler the callbacks arrive on the looper of the calling thread, here the
        // main thread.
        mediaSession.setCallback(MediaSessionCallback(this), null)
        loadThumbnail()
    }

    /**
     * With no current item the load model is null, and Glide reports a failed load to the target
     * rather than throwing.
     */
    fun loadThumbnail() {
        val currentOnAirItem: OnairItem? = PlaybackState2.currentOnairItem
        Glide.with(this)
            .asBitmap()
            .load(currentOnAirItem?.thumbnail_url)
            .into(ThumbnailTarget(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "custom_action_update_state" -> {
                LogManager.kbsPlusLog("NewPlaybackService CUSTOM_ACTION_UPDATE_STATE")
                val playerInstance: Player? = PlaybackState2.player
                // A null player or a null player state both resolve to INITIAL_VALUE.
                val currentPlaybackState = (playerInstance as DefaultPlayerController?)?.playerState?.state ?: INITIAL_VALUE
                // 3 means the player is currently playing
                if (currentPlaybackState == 3) {
                    (playerInstance as DefaultPlayerController?)?.pause()
                    // The session state is taken from the action just issued, not read back from
                    // the player.
                    this.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                } else {
                    (playerInstance as DefaultPlayerController?)?.play()
                    this.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                }

                // Below API level 33 the thumbnail is reloaded after each toggle, launched on the
                // main dispatcher because Glide requests must start on the main thread.
                if (Build.VERSION.SDK_INT < 33) {
                    CoroutineScope(Dispatchers.Main).launch {
                        loadThumbnail()
                    }
                }
            }

            "custom_action_app_close" -> {
                LogManager.kbsPlusLog("NewPlaybackService CUSTOM_ACTION_APP_CLOSE")
                val playerInstance: Player? = PlaybackState2.player
                (playerInstance as DefaultPlayerController?)?.release()
                // exitProcess ends the app process immediately, so the default return below is
                // never reached for this action.
                this.stopSelf()
                this.stopForeground(true)
                exitProcess(0)
            }
        }

        // Any other or null action only falls through to the base class's restart policy.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * A new builder is made on every call so the two custom actions are not added again on top of
     * earlier ones; position is unknown, speed is 1.0 and the update time is elapsedRealtime.
     */
    fun updatePlaybackState(state: Int) {
        mediaSession.setPlaybackState(null)
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        playbackStateBuilder.addCustomAction(
            "custom_action_none",
            "custom_action_none",
            R.drawable.icon_null
        )

        playbackStateBuilder.addCustomAction(
            "custom_action_app_close",
            "custom_action_app_close",
            R.drawable.icon_x
        )

        mediaSession.setPlaybackState(
            playbackStateBuilder
                .setState(
                    state,
                    PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                    1.0f,
                    SystemClock.elapsedRealtime()
                )
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE)
                .build()
        )
    }
}
