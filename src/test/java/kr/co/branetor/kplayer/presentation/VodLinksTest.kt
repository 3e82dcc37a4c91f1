package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment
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

/**
 * VOD deep links as the system opens them: the manifest's VIEW filter for playerk:// names
 * MainActivity (the launcher, SplashActivity, takes no links), whose deepLinkParser opens the VOD player.
 * HP, P and E take one path (moveDeepLink("vod", code)); C gives the player a clip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class VodLinksTest {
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

    /** The link as the system delivers it: to the activity the manifest resolves it to. */
    private fun openLink(link: String): () -> VodPlayerFragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, target.name)).setup().get()
        return { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment }
    }

    private fun file(f: VodPlayerFragment) = f.mPlayer.playlist?.firstOrNull()?.file.orEmpty()

    @Test
    fun programmeLinkPlaysTheNewestEpisodeWithItsList() {
        val f = openLink("playerk://HP/T2024-0003")
        runUntil { file(f()).startsWith("$server/img/vod/PS2024-0003-03.m3u8") && f().childFragmentManager.fragments
            .filterIsInstance<ReplayFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_vod_replay_list)!!.adapter!!.itemCount == 3 }
    }

    @Test
    fun clipLinkPlaysTheClipOnTheHighlightsTab() {
        val f = openLink("playerk://C/T2024-0001-C2")
        runUntil { file(f()).startsWith("$server/img/clip/T2024-0001-C2.m3u8") }
        assertEquals(1, f().mCallbackScreen.getTlVodCallback().selectedTabPosition)
        // the full player shows no bottom menu, as when opened from the home
        assertEquals(View.GONE, f().requireActivity().findViewById<View>(R.id.bottomMenu)!!.visibility)
    }

    @Test
    fun theHighlightsTabComesBackWhenTheSystemRecreatesTheActivity() {
        // a change the manifest's configChanges leave to the system (e.g. the theme) recreates MainActivity
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://C/T2024-0001-C2")).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        fun player() = (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment
        runUntil { file(player()).startsWith("$server/img/clip/T2024-0001-C2.m3u8") }
        controller.recreate()
        runUntil { player().childFragmentManager.fragments.any { it is HighLightFragment } }
    }
}
