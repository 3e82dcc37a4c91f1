/*
 * Ties the window's FLAG_KEEP_SCREEN_ON to player events. Building the handler registers it with
 * the player for play, pause, complete and error. Each callback then sets or clears that flag on
 * the given window, and the flag itself is the only state.
 */
package kr.co.branetor.kplayer.presentation.player.base

import android.view.Window
import android.view.WindowManager
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents

/**
 * Keeps the screen on while the player plays; a pause, the end or an error lets it turn off.
 */
class KeepScreenOnHandler(player: JWPlayer, private val window: Window) :
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnErrorListener {

    /**
     * Registration happens here, so constructing the handler is all a caller needs to do to start
     * tracking playback.
     */
    init {
        player.addListener(EventType.PLAY, this)
        player.addListener(EventType.PAUSE, this)
        player.addListener(EventType.COMPLETE, this)
        player.addListener(EventType.ERROR, this)
    }

    override fun onPlay(playEvent: PlayEvent) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause(pauseEvent: PauseEvent) {
        // Pause, complete and error all clear the same flag, and clearing a flag that is already
        // clear leaves the window unchanged.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onError(errorEvent: ErrorEvent) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
