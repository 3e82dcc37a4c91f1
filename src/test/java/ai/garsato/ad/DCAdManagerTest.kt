package ai.garsato.ad

import ai.garsato.ad.constant.DCAdModeState
import ai.garsato.ad.vast.VastHandler
import ai.garsato.ad.vast.jwt.JwtParam
import ai.garsato.ad.vast.task.VastPolicyTask
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import kotlinx.coroutines.runBlocking
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/** A live player bound to DCAdManager: the pre-roll comes from the ad stand-in, then the content plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DCAdManagerTest {
    /**
     * Gives the player a lifecycle the test drives by hand; setUp sets it to RESUMED before any
     * player is made.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private val owner = Owner()
    /**
     * Filled in firing order, so first() and indexOf show whether the ad break came before
     * playback; JUnit makes a new instance per test, so it starts empty.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        StandInServer.start()
        kr.co.branetor.kplayer.resetAdState()
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Every test gets this fixed parameter; its uuid and timestamp are the ones
        // tidIsA32DigitHexDigest passes.
        VastHandler.defaultJwtParam = JwtParam("PRE", "99", "", "01", "", "", "", "", "C3", "", "3", "127.0.0.1", "N", "N",
            "PARTNER_MEMBERS", "ANDROID", "", "20261217000000", "ANDROID", "", "", "", "CM", "PARTNERSITE", "2", "tid", "0", "uuid", "2.5", "")
    }

    @After
    fun tearDown() = DCAdManager.unbind()

    /**
     * afterBind runs after bind and before the channel change and setup, so a test can switch ads
     * on or add listeners in time.
     */
    private fun playChannel(mobileAdYn: String, afterBind: (com.jwplayer.pub.api.JWPlayer) -> Unit = {}): PlayerConfig {
        val context = RuntimeEnvironment.getApplication()
        val view = JWPlayerView(context)
        val player = view.getPlayer(owner)
        player.addListener(EventType.AD_BREAK_START, AdvertisingEvents.OnAdBreakStartListener { events += "ad" })
        player.addListener(EventType.PLAY, VideoPlayerEvents.OnPlayListener { events += "play" })
        DCAdManager.bind(context, owner, player, view, View(context), "ONAIR")
        afterBind(player)
        // runBlocking waits for the suspend call, so advertisingConfig, read below, already
        // follows this channel's mobile_ad_yn.
        runBlocking { DCAdManager.changeChannel(mapOf("media_type" to "TV", "mobile_ad_yn" to mobileAdYn, "channel_code" to "11")) }
        val config = PlayerConfig.Builder()
            .playlist(listOf(PlaylistItem.Builder().file(Constants.SERVER + "/img/live/11.m3u8").build()))
            .advertisingConfig(DCAdManager.advertisingConfig)
            .autostart(true).build()
        player.setup(config)
        // Drains the main looper so setup, any ad break and the start of playback finish before
        // the state check.
        ShadowLooper.idleMainLooper()
        assertEquals(PlayerState.PLAYING, player.state)
        return config
    }

    @Test
    fun preRollAsksTheAdServerForItsVastThenTheContentPlays() {
        val config = playChannel("Y")
        // single() also requires exactly one scheduled break.
        val tag = config.advertisingConfig.schedule.single().tag
        assertTrue(tag, tag.startsWith(Constants.Api.Vast.BASE_URL_VAST))
        assertTrue(URL(tag).readText().contains("<Linear"))
        assertEquals("ad", events.first())
        assertTrue(events.toString(), events.indexOf("play") > 0)
        assertEquals(DCAdModeState.PLAYER_ORIGIN_MODE, DCAdManager.state)
    }

    @Test
    fun enablingAdsWhileBoundKeepsThePreRollInAdMode() {
        val modes = mutableListOf<Boolean>()
        // The AD_PLAY listener is added before setup, so it catches the pre-roll; a lone true
        // means the flag held while it played.
        playChannel("Y") { player ->
            DCAdManager.setEnableAD(true, true)
            player.addListener(EventType.AD_PLAY, AdvertisingEvents.OnAdPlayListener { modes += DCAdManager.isAdPlaying })
        }
        assertEquals(listOf(true), modes)
    }

    @Test
    fun policyWithoutSkipTimesKeepsItsPreRolls() {
        val xml = "<Mobile><Kplayer><PreRolls basementURL='b'><PreRoll>pre</PreRoll></PreRolls></Kplayer></Mobile>"
        val preRolls = VastPolicyTask.INSTANCE.parse(xml.byteInputStream()).kplayer?.preRolls
        assertEquals(listOf("pre"), preRolls?.preRoll)
    }

    @Test
    fun tidIsA32DigitHexDigest() {
        // The regex needs exactly 32 lowercase hex characters.
        val tid = VastHandler.getTid("uuid", "20261217000000")
        assertTrue(tid, tid.matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun channelWithoutAdsPlaysTheContentOnly() {
        val config = playChannel("N")
        assertTrue(config.advertisingConfig.schedule.isEmpty())
        // With mobile_ad_yn N nothing is scheduled and play is the first recorded event.
        assertEquals("play", events.first())
        assertTrue(events.toString(), "ad" !in events)
    }

    @Test
    fun tnkLinkWithItsMacroAtTheStartGetsTheValue() {
        // The macro opens the link; its value replaces it and the trailing query is kept.
        val link = com.tnkfactory.ad.pub.AdUtils.replaceMacros(null, "\${ad_url}?ch=11", "P1", 0, hashMapOf("ad_url" to "https://ad.example/c"))
        assertEquals("https://ad.example/c?ch=11", link)
    }

    @Test
    fun tnkRewardItemTellsAPlainListenerItNeedsARewardVideoListener() {
        val item = com.tnkfactory.ad.RewardVideoAdItem(RuntimeEnvironment.getApplication(), "P1")
        item.setListener(object : com.tnkfactory.ad.AdListener() {})
        // single() requires exactly one TNK_AD log line, and it must mention onError.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("TNK_AD").single().msg.contains("onError"))
    }

    /**
     * Has addclick but no method for creativeView, so the populator can fill only the click URL.
     */
    class TrackUrls {
        val urls = mutableListOf<String>()
        fun addclick(url: String) {
            urls.add(url)
        }
    }

    @Test
    fun tnkPopulatorSkipsOnlyAKeyTheTargetHasNoMethodFor() {
        val vo = com.tnkfactory.framework.vo.ValueObject()
        vo.dataList.add(linkedMapOf("creativeView" to "https://ad.example/view", "click" to "https://ad.example/click"))
        val target = TrackUrls()
        com.tnkfactory.ad.pub.ObjectPopulator.populate(vo, target)
        assertEquals(listOf("https://ad.example/click"), target.urls)
    }
}
