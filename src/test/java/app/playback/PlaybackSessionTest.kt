/*
 * Checks the live request PlaybackSession builds from the OnairItem held in its static onairItem
 * field: buildOnairRequest() yields a config with a single playlist item whose file, title and
 * description come from that channel, and stores the channel code in shared preferences. Since
 * onairItem is process-wide state, tearDown clears it after each test. The last test checks that
 * two automatic quality levels from AnalyticsLogger.parseQuality compare as equal in both
 * directions.
 */
package app.playback

import android.content.Context
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.data.newModel.OnairItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** X's playback session: the live request it builds for the JW player from the current channel. */
@RunWith(RobolectricTestRunner::class)
class PlaybackSessionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the channel code, media type and stream list vary; "News 9" and "Evening edition" are
     * what the request item's title and description must carry.
     */
    private fun channel(code: String, mediaType: String, items: List<OnairItem.ChannelItem>) = OnairItem(
        "News 9", "Evening edition", "20240101", "2100", "2200", "http://127.0.0.1/thumb.png", items,
        "G01", "KBS", code, "TV", "", mediaType, null, null, null, null, "Y", "Next", "2200", "2300",
        OnairItem.UiConfig(false, false, false, false), OnairItem.Smr(), "N", 1L, true, "N", "N", "",
    )

    @After
    fun tearDown() {
        PlaybackSession.onairItem = null
    }

    @Test
    fun onairRequestPlaysTheStreamOfTheMatchingMediaTypeAndSavesTheChannel() {
        // The channel's "hls" is lowercase and the HLS stream comes second, so the expected file
        // shows that the match ignores case and list position.
        PlaybackSession.onairItem = channel(
            "11", "hls",
            listOf(
                OnairItem.ChannelItem(serviceUrl = "http://127.0.0.1/dash/11.mpd", mediaType = "DASH"),
                OnairItem.ChannelItem(serviceUrl = "http://127.0.0.1/hls/11.m3u8", mediaType = "HLS"),
            ),
        )

        val config = PlaybackSession.buildOnairRequest()

        val item = config.playlist.single()
        assertEquals("http://127.0.0.1/hls/11.m3u8", item.file)
        assertEquals("News 9", item.title)
        assertEquals("Evening edition", item.description)
        // The preferences file and key under which buildOnairRequest must have saved the channel
        // code.
        val prefs = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)
        assertEquals("11", prefs.getString("sp_onair_current_channel", null))
    }

    @Test
    fun onairRequestWithoutAMatchingStreamPlaysAnEmptyUrl() {
        PlaybackSession.onairItem = channel(
            "7", "hls", listOf(OnairItem.ChannelItem(serviceUrl = "http://127.0.0.1/dash/7.mpd", mediaType = "DASH")),
        )

        // With only a DASH stream for an "hls" channel, the request still holds one item, and its
        // file is "".
        assertEquals("", PlaybackSession.buildOnairRequest().playlist.single().file)
    }

    @Test
    fun twoAutomaticQualityLevelsCompareAsEqualBothWays() {
        // A null quality and a JSON level labelled "Auto" with groupIndex -1 both parse as
        // automatic; compareTo must give 0 whichever side calls it.
        val auto = AnalyticsLogger.parseQuality(null)
        val otherAuto = AnalyticsLogger.parseQuality(JSONObject("""{"label":"Auto","groupIndex":-1,"trackIndex":0}"""))

        assertEquals(0, auto.compareTo(otherAuto))
        assertEquals(0, otherAuto.compareTo(auto))
    }
}
