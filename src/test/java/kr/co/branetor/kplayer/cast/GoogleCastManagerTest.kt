/*
 * Exercises GoogleCastManager's builders with no Cast session. buildMediaInfo turns a player, an
 * OnairItem channel and a stream URL into Cast MediaInfo, and buildMediaLoadRequestData wraps that
 * MediaInfo for loading. A TV channel casts the given URL as a live stream titled with the channel
 * name. A radio channel casts its own channel item's URL as audio/mp4.
 */
package kr.co.branetor.kplayer.cast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.jwplayer.pub.view.JWPlayerView
import kr.co.branetor.kplayer.data.newModel.OnairItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The live channel the player shows becomes the media the cast session loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoogleCastManagerTest {
    /**
     * A LifecycleOwner whose registry is never moved past its initial state; it only supplies the
     * owner argument that getPlayer takes.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private val player = JWPlayerView(RuntimeEnvironment.getApplication()).getPlayer(owner)
    private val companion: GoogleCastManager.Companion = GoogleCastManager.Companion
    private val manager = companion.instance

    /**
     * Channel 11 with one channel item whose URL ends in the media type, for example
     * channel("radio") gives .../11_radio.m3u8, so a test can tell which URL was used.
     */
    private fun channel(mediaType: String) = OnairItem("KBS 1TV", "News 9", "", "", "", "http://127.0.0.1/img/11.png",
        listOf(OnairItem.ChannelItem(serviceUrl = "http://127.0.0.1/img/live/11_$mediaType.m3u8", mediaType = mediaType)),
        "R01", "", "11", "TV", "", mediaType, null, null, "P1", null, "", "", "", "",
        OnairItem.UiConfig(true, true, true, false), OnairItem.Smr(), "Y", 0, false, "N", "N", "")

    @Test
    fun liveStreamIsHandedToTheCastLoadRequest() {
        val info = manager.buildMediaInfo(player, channel("tv"), 30.0, "http://127.0.0.1/img/live/11_hd.m3u8")
        val request = manager.buildMediaLoadRequestData(info, 0, true)

        assertEquals("http://127.0.0.1/img/live/11_hd.m3u8", request.mediaInfo!!.contentId)
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.streamType)
        assertEquals("KBS 1TV", info.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertTrue(request.autoplay!!)
    }

    @Test
    fun radioCastsTheChannelsOwnAudioStream() {
        // The URL passed in ends in "ignored"; the assertion shows that the radio path takes the
        // channel item's URL instead.
        val info = manager.buildMediaInfo(player, channel("radio"), -3.0, "http://127.0.0.1/img/live/ignored.m3u8")
        assertEquals("http://127.0.0.1/img/live/11_radio.m3u8", info.contentId)
        assertEquals("audio/mp4", info.contentType)
    }

    @Test
    fun stopAfterTheSessionEndedDoesNothing() {
        // Clearing the session first makes stop() run with no session; it must return without
        // throwing and leave the session null.
        manager.setCastSession(null)
        manager.stop()
        assertNull(manager.castSession)
    }
}
