package kr.co.branetor.kplayer.presentation.activity

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jwplayer.pub.api.PlayerState
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.ShadowAdvertisingIdClient
import kr.co.branetor.kplayer.presentation.ShadowWifiConnectivityManager
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start chain, from the launcher as the host runs it (a device on Wi-Fi with Play services, as in the start), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowAdvertisingIdClient::class, ShadowWifiConnectivityManager::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class StartChainTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        StandInServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putBoolean("sp_permission_push_first_check", true).commit()
        // The host's part of bindService: it creates the service and hands its binder back.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /** Lets the main looper's clock and the stand-in server's answers run until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun main(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun destination(main: MainActivity): Int? {
        shadowOf(Looper.getMainLooper()).idle()
        return (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id
    }

    /** The launcher's splash and the MainActivity it starts. */
    private fun launched(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return main(next!!)
    }

    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    @Test
    fun launcherReachesGeneralHome() {
        assertEquals(R.id.homeFragment, destination(launched()))
    }

    /** Back on the home: the exit ad has no ad to show, so the app asks whether to exit; cancel keeps it. */
    @Test
    fun backOnHomeAsksToExitAndCancelKeepsTheApp() {
        val main = launched()
        main.onBackPressedDispatcher.onBackPressed()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(1, dialog.withText(app.getString(R.string.close_app)).size)
        dialog.withText(app.getString(R.string.web_cancel)).single().performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)
    }

    /** Back on the home with the VOD player open closes the player only: no exit question. */
    @Test
    fun backOnHomeWithThePlayerOpenOnlyClosesThePlayer() {
        val main = launched()
        main.navigateVodPlayerFragment("T2024-0001")
        runUntil { main.mVodPlayerFragment?.isAdded == true }
        main.onBackPressedDispatcher.onBackPressed()
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        assertEquals(null, main.mVodPlayerFragment)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** On Wi-Fi the live tab's player plays once ready and stays open, expanded. */
    @Test
    fun liveTabPlayerStaysOpenOnWifi() {
        val main = launched()
        main.findViewById<View>(R.id.onairFragment)!!.performClick()
        runUntil { runCatching { main.mOnairPlayerFragment!!.mPlayer.state == PlayerState.PLAYING }.getOrDefault(false) }
        val player = main.mOnairPlayerFragment!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(main.mOnairPlayerFragment === player && !player.mIsInPlayerCollapseMode)
        assertEquals(PlayerState.PLAYING, player.mPlayer.state)
    }

    /** A web login whose user details don't come (a token the server refuses, or the server down) closes the page: back to the login screen. */
    @Test
    fun webLoginWithoutItsUserDetailsGoesBackToTheLoginScreen() {
        for (token in listOf("tok-unknown", "tok-tester")) {
            if (token == "tok-tester") StandInServer.start().stop()
            // the login page hands its result to the app's scheme, the login data as the path
            val info = """{"user_id":"tester","token_id":"$token","kbsvalue":"${Integer.toHexString(token.hashCode())}"}"""
            val intent = Intent(app, LoginWebViewActivity::class.java).setData(Uri.Builder().scheme("playerk").authority("login").appendPath(info).build())
            val login = Robolectric.buildActivity(LoginWebViewActivity::class.java, intent).setup().get()
            runUntil { login.isFinishing }
            assertEquals(LoginActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun savedKidsModeOpensKidsHome() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        assertEquals(R.id.kidsModeHomeFragment, destination(main(Intent(app, MainActivity::class.java))))
    }

    @Test
    fun olderVersionShowsForcedUpdate() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun searchDeepLinkOpensSearch() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://HS/drama")).setClass(app, MainActivity::class.java)
        assertEquals(R.id.searchFragment, destination(main(link)))
    }
}
