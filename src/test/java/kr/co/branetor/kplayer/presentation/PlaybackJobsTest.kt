package kr.co.branetor.kplayer.presentation

import ai.garsato.ad.DCAdManager
import ai.garsato.ad.vast.VastHandler
import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.nimbusds.jwt.SignedJWT
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.WatchHistoryManager
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/** Background play, PiP, the exit timer, the pre-roll and watch statistics, through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowAdvertisingIdClient::class, ShadowWifiConnectivityManager::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class PlaybackJobsTest {
    /**
     * The Robolectric application, shared by the activity, the services and every shadowOf call
     * below.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /**
     * The instance created in setUp for each service class, so a test reaches the same object the
     * activity binds to.
     */
    private val services = mutableMapOf<Class<*>, Service>()

    @Before
    fun setUp() {
        // A new server for each test; its url() prefixes the files playing() waits for, and its
        // statLogs are read by the statistics test.
        server = StandInServer.start()
        // The permission and the stored preference are both in place before any activity starts,
        // so the app begins with the notification permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Each service goes through create() and is registered, so a bindService call with an
        // equal intent is handed this instance's own onBind binder and component name.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val service = Robolectric.buildService(cls, intent).create().get()
            services[cls] = service
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), service.onBind(intent))
        }
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            // runCatching turns a throwing done, such as a fragment not attached yet, into false,
            // so the loop keeps waiting instead of failing early.
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // After the polls run out, done is called once more outside runCatching, so the failure
        // shows its own exception or a false assertion.
        assertTrue(done())
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws while the tagged fragment isn't in the nav host's child manager yet, which
     * runUntil counts as not done.
     */
    private fun player(main: MainActivity) = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.findFragmentByTag("OnairPlayerFragment") as OnairPlayerFragment

    /** MainActivity opened by a live deep link; [early] sees the channel's player as it is made, before the channel is set up. */
    private fun playing(early: (JWPlayer) -> Unit = {}): Pair<ActivityController<MainActivity>, OnairPlayerFragment> {
        // Channel 11 here is the "11" the statistics test looks for in the server's logs.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://L/11")).setClass(app, MainActivity::class.java)
        // buildActivity creates nothing yet, so the callbacks below are registered before setup()
        // creates any fragment.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup() runs the main looper's tasks itself, and the channel's answers may come within it
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The true argument makes the callback also see fragments in child managers, such
                // as the player inside the NavHostFragment.
                if (f is KJWPlayerSupportFragment) early(f.mPlayer)
            }
        }, true)
        val main = controller.setup()
        // Reading mPlayer throws until the fragment exists and its player can be read, so this
        // waits for both.
        runUntil { player(main.get()).mPlayer; true }
        val f = player(main.get())
        runUntil { f.mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server.url()) && f.mPlayer.state == PlayerState.PLAYING }
        return main to f
    }

    @Test
    @Config(shadows = [ShadowRoutedMediaSession::class, ShadowRoutedMediaController::class])
    fun notificationPauseReachesThePlayer() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true) // a device connects a bound service once
        val (_, f) = playing()
        val service = services[MediaPlaybackService::class.java]!!
        runUntil { shadowOf(service).lastForegroundNotification.actions.any { it.title.toString() == "Pause" } }
        // With earlier starts cleared, the media-button intent found below can only come from
        // sending the Pause action.
        shadowOf(app).clearStartedServices()
        shadowOf(service).lastForegroundNotification.actions.first { it.title.toString() == "Pause" }.actionIntent.send()
        idle()
        // Sending the action's PendingIntent only records a started service here, so the first
        // recorded ACTION_MEDIA_BUTTON intent is delivered by hand; first throws if none was
        // recorded.
        val button = generateSequence { shadowOf(app).nextStartedService }.first { it.action == Intent.ACTION_MEDIA_BUTTON }
        // This test's Config adds the routed session and controller shadows, which hand a button
        // dispatched to a controller on to its session's callback.
        service.onStartCommand(button, 0, 1)
        runUntil { f.mPlayer.state == PlayerState.PAUSED }
    }

    @Test
    fun leavingWhilePlayingEntersPip() {
        // Declares picture-in-picture support on the host before the activity starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val (main, _) = playing()
        // A notification with actions is taken as the sign that the media service has picked up
        // playback before the user leaves.
        runUntil { shadowOf(services[MediaPlaybackService::class.java]!!).lastForegroundNotification.actions.isNotEmpty() }
        // userLeaving() delivers onUserLeaveHint, the point where a playing activity is expected
        // to enter picture-in-picture.
        main.userLeaving()
        assertTrue(main.get().isInPictureInPictureMode)
    }

    @Test
    fun preRollFromTheAdServerPlaysBeforeTheChannel() {
        // Ad requests and plays in order: [play, ad, play] passes the wait below, as the last play
        // at 2 follows the first ad at 1, while [play, ad] doesn't.
        val events = mutableListOf<String>()
        var tag = ""
        val (_, f) = playing { player ->
            // MainActivity's ad manager sets its JWT parameters off the main thread; the channel's ad token needs them
            val end = System.currentTimeMillis() + 20_000
            // Polls every 10 ms for up to 20 s on the main thread, so only other threads can end
            // it; after the deadline the listeners are added anyway.
            while (runCatching { VastHandler.defaultJwtParam }.isFailure && System.currentTimeMillis() < end) Thread.sleep(10)
            // Added before the channel is set up, so neither the ad request nor the first play can
            // fire unseen.
            player.addListener(EventType.AD_REQUEST, AdvertisingEvents.OnAdRequestListener { events += "ad"; tag = it.tag })
            player.addListener(EventType.PLAY, VideoPlayerEvents.OnPlayListener { events += "play" })
        }
        runUntil { "ad" in events && events.lastIndexOf("play") > events.indexOf("ad") } // the channel plays after the ad
        // The tag is the failure message, so a wrong ad URL shows in the report.
        assertTrue(tag, tag.startsWith(Constants.Api.Vast.BASE_URL_VAST))
        assertTrue(URL(tag).readText().contains("<Linear"))
        // After the ad, the ad manager reports none playing and the player is back on the channel.
        assertTrue(!DCAdManager.isAdPlaying && f.mPlayer.state == PlayerState.PLAYING)
    }

    @Test
    fun playSendsItsWatchStatistics() {
        playing()
        @Suppress("UNCHECKED_CAST")
        val logs = StandInServer::class.java.getDeclaredField("statLogs").apply { isAccessible = true }.get(server) as List<JsonObject>
        // A match needs param1 "live", param7 "S" and the string "11" anywhere in the entry.
        runUntil { synchronized(logs) { logs.any { it.get("param1")?.asString == "live" && it.get("param7")?.asString == "S" && it.toString().contains("\"11\"") } } }
    }

    @Test
    fun aWatchHistoryPayloadAfterASignInCarriesTheMembersGenderAndAge() {
        val history = WatchHistoryManager.Companion(null) // Kotlin reads the Java field's name as its class; it holds no state of its own
        history.getSmrJWT(null, app, true, "0") // a clip watched before the sign-in
        // Stored after the first call, so the second token must read the preferences again rather
        // than reuse what the first call saw.
        KBSPlusApplication.myPrefs.put("sp_user_sex", "F")
        KBSPlusApplication.myPrefs.put("sp_user_born", "19900101")
        // parse only reads the token; its signature isn't checked here.
        val claims = SignedJWT.parse(history.getSmrJWT(null, app, true, "0")).jwtClaimsSet
        assertEquals("F", claims.getStringClaim("gender"))
        // The expected age is the count of full years since the stored birth date, as
        // Period.between counts them.
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1990, 1, 1), java.time.LocalDate.now()).years, (claims.getClaim("age") as Number).toInt())
    }

    @Test
    fun menuTapLogsItsAnalyticsEvent() {
        val analytics = mock(FirebaseAnalytics::class.java) // the app's FirebaseAnalytics, where KBSPlusApplication.logEvent sends its events
        (app as KBSPlusApplication).firebaseAnalytics = analytics
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the navigation's selection listener as a tap does.
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.searchFragment
        idle()
        // Expects exactly one logEvent call with this name and a null bundle.
        verify(analytics).logEvent("btn_gnb_search", null)
    }
}
