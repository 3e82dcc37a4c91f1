package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFragment
import kr.co.branetor.standin.StandInServer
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

/** Home, search, settings, kids home and simple home (issue 6), through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        StandInServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putBoolean("sp_permission_push_first_check", true).commit()
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    private fun runUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The fragment MainActivity shows after opening [intent] (and running [then] on it). */
    private fun shown(intent: Intent = Intent(app, MainActivity::class.java), then: (Fragment) -> Unit = {}): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        then(host.childFragmentManager.primaryNavigationFragment!!)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun filled(v: View?): Boolean = v is RecyclerView && (v.adapter?.itemCount ?: 0) > 0 ||
        v is ViewGroup && (0 until v.childCount).any { filled(v.getChildAt(it)) }

    @Test
    fun generalHomeShowsServerSections() {
        val home = shown()
        runUntil { filled(home.view?.findViewById(R.id.rl_dynamic_sort_mode)) }
    }

    @Test
    fun searchLinkListsMatchingProgrammes() {
        val search = shown(Intent(Intent.ACTION_VIEW, Uri.parse("playerk://HS/Bakery")).setClass(app, MainActivity::class.java))
        runUntil { filled(search.view?.findViewById(R.id.rv_search_contents)) }
        assertTrue(search.requireView().findViewById<View>(R.id.rl_search_result)!!.isShown)
    }

    @Test
    fun userButtonOpensSettings() {
        val setting = shown { it.requireView().findViewById<View>(R.id.lnb_top_button_usercircle)!!.performClick() }
        assertTrue(setting is SettingFragment && setting.requireView().isShown)
    }

    @Test
    fun kidsHomeListsContent() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val kids = shown()
        runUntil { filled(kids.view) }
    }

    @Test
    fun simpleHomeListsWeeklyPopular() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_simple").commit()
        val simple = shown()
        runUntil { filled(simple.view?.findViewById(R.id.rv_replay_list)) }
    }
}
