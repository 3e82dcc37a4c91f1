package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jwplayer.pub.api.JWPlayer
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Live TV and VOD as MainActivity opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: String

    @Before
    fun setUp() {
        server = StandInServer.start().url()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** MainActivity opened by [link]; the player fragment it adds under the nav host, by tag. */
    private fun open(link: String, tag: String): () -> Fragment? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.findFragmentByTag(tag) }
    }

    private fun file(player: JWPlayer) = player.playlist?.firstOrNull()?.file.orEmpty()

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class]) // on Wi-Fi: a live player with no network known collapses at once
    fun liveLinkPlaysChannelStream() {
        val f = open("playerk://L/11", "OnairPlayerFragment")
        runUntil { file((f() as OnairPlayerFragment).mPlayer).startsWith(server) }
        // the full player shows no bottom menu, as when opened from the live tab
        assertEquals(View.GONE, f()!!.requireActivity().findViewById<View>(R.id.bottomMenu)!!.visibility)
    }

    @Test
    fun webLinkOpensItsAddressInTheBrowser() {
        open("playerk://HI/https://www.example.com/event", "VodPlayerFragment")
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.hasCategory(Intent.CATEGORY_BROWSABLE) }
        assertEquals("https://www.example.com/event", opened?.dataString)
    }

    @Test
    fun vodLinkOpensVodPlayer() {
        val f = open("playerk://P/T2024-0001", "VodPlayerFragment")
        runUntil { (f() as VodPlayerFragment).mPlayer; true } // the player fragment is added and its player made
    }
}
