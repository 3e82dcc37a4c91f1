/*
 * Runs MainActivity under Robolectric with a mocked Cast framework. ShadowCastContext.context is a
 * mock whose sessionManager records every SessionManagerListener the app adds, and a mocked
 * CastSession hands out a mocked RemoteMediaClient. Tests fire session start and end events on the
 * recorded listeners, then read what the app passed to the client's load call. Before each test
 * the alarm and playback services are bound in-process and the notification permission is granted.
 * Other tests check that the cast sheets close after the activity is recreated, the episode
 * picker's range, and the manifest's Cast options.
 */
package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.jwplayer.pub.api.PlayerState
import com.shawnlin.numberpicker.NumberPicker
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.GoogleCastingSelectSequenceDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairCastingChannelDialog
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel
import kr.co.branetor.standin.StandInServer
import kr.co.branetor.kplayer.cast.GoogleCastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.any
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.mockito.Mockito.verify
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Casting: a live channel handed to the Cast session, and back when the session ends, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowCastContext::class, ShadowAdvertisingIdClient::class, ShadowWifiConnectivityManager::class],
    instrumentedPackages = ["com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.ads.identifier"])
class CastJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: String
    /**
     * Every call the app makes on this client is recorded by Mockito; loaded() reads those
     * records.
     */
    private val client = mock(RemoteMediaClient::class.java)
    private val session = mock(CastSession::class.java)
    /**
     * Insertion-ordered listeners the app added to the mocked SessionManager; because it is a set,
     * adding the same listener twice does not deliver events to it twice.
     */
    private val listeners = linkedSetOf<SessionManagerListener<CastSession>>()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = StandInServer.start().url()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Robolectric does not create a service on bindService, so each service is created here
        // and its binder registered for its intent; MainActivity's binds then connect to these
        // instances.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), Robolectric.buildService(cls, intent).create().get().onBind(intent))
        }
        val sessions = mock(SessionManager::class.java)
        // Each listener added for the CastSession class is captured into listeners; the any/eq
        // matchers limit the stub to that session class.
        doAnswer { listeners += it.getArgument<SessionManagerListener<CastSession>>(0) }
            .`when`(sessions).addSessionManagerListener(any<SessionManagerListener<CastSession>>(), eq(CastSession::class.java))
        ShadowCastContext.context = mock(CastContext::class.java).also { doReturn(sessions).`when`(it).sessionManager }
        doReturn(client).`when`(session).remoteMediaClient
    }

    /** The Cast manager is process-wide: the next test is a new process, with no session. */
    @After
    fun tearDown() {
        val cast: GoogleCastManager.Companion = GoogleCastManager.Companion
        cast.instance.setCastSession(null)
        cast.instance.setPlaybackLocation(null)
    }

    /**
     * Polls done() up to 1000 times, which caps the wait at 200 s of looper time. An exception
     * thrown by done(), such as a fragment not attached yet, counts as not done, but the last
     * check runs unguarded so its exception reaches the test.
     */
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

    /**
     * Returns the request from the latest load call on the mocked client, or null if load has not
     * been called yet, read from Mockito's invocation records.
     */
    private fun loaded() = mockingDetails(client).invocations.lastOrNull { it.method.name == "load" }?.getArgument<MediaLoadRequestData>(0)

    /** MainActivity playing channel 11 from a live deep link, then a Cast session started on the route the app listens to. */
    private fun casting(): OnairPlayerFragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://L/11")).setClass(app, MainActivity::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // A lambda, so each call looks up the fragment now in the nav host instead of keeping one
        // instance.
        val f = { (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.findFragmentByTag("OnairPlayerFragment") as OnairPlayerFragment }
        // Waits until the local player is playing and at least two session listeners are
        // registered before any session event is sent.
        runUntil { f().mPlayer.state == PlayerState.PLAYING && listeners.size >= 2 }
        // Sends every registered listener the start sequence in framework order: starting, then
        // started with a session id.
        listeners.forEach { it.onSessionStarting(session); it.onSessionStarted(session, "session-1") }
        runUntil { loaded() != null }
        return f()
    }

    @Test
    fun castingHandsTheChannelStreamToTheSession() {
        val f = casting()
        // The load must carry channel 11's 11_2000 stream on the started server with autoplay on,
        // while the local player pauses and its cover is shown.
        assertEquals("$server/img/live/11_2000.m3u8", loaded()!!.mediaInfo!!.contentId)
        assertTrue(loaded()!!.autoplay!!)
        assertEquals(PlayerState.PAUSED, f.mPlayer.state)
        assertEquals(View.VISIBLE, f.mPlayerCover.container.visibility)
    }

    /** The stream's duration is the two-hour live window, in milliseconds as the receiver reads it. */
    @Test
    fun castStreamDurationIsInMilliseconds() {
        casting()
        // If the window is 7200 s, for example, the expected duration is 7,200,000; a value in
        // seconds would fail the equality.
        assertEquals((OnairPlayerControlsViewModel.TIMESHIFT_WINDOW_SECONDS * 1000).toLong(), loaded()!!.mediaInfo!!.streamDuration)
    }

    @Test
    fun castSessionEndedReturnsToTheLocalPlayer() {
        val f = casting()
        // Ends the session in framework order on every listener: ending, then ended with error
        // code 0.
        listeners.forEach { it.onSessionEnding(session); it.onSessionEnded(session, 0) }
        verify(client, atLeastOnce()).stop() // the cast device stops the stream
        // After the end, local playback must resume and the cover must be hidden.
        runUntil { f.mPlayer.state == PlayerState.PLAYING }
        assertEquals(View.INVISIBLE, f.mPlayerCover.container.visibility)
    }

    @Test
    fun theChannelSheetClosesWhenTheSystemRecreatesTheActivity() {
        casting().requireView().findViewById<View>(R.id.iv_casting_setting_list)!!.performClick()
        fun f() = (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("OnairPlayerFragment") as OnairPlayerFragment
        runUntil { f().childFragmentManager.fragments.any { it is SelectOnairCastingChannelDialog } }
        // re-created without the player's listener, the sheet closes itself
        controller.recreate()
        // f() is looked up again after recreation, so it reads the new fragment, whose view must
        // exist and whose sheet must be gone.
        runUntil { f().view != null && f().childFragmentManager.fragments.none { it is SelectOnairCastingChannelDialog } }
    }

    @Test
    fun theCastEpisodeSheetClosesWhenTheSystemRecreatesTheActivity() {
        // A "P" deep link opens the VOD player, whose play list must load before the episode
        // selector can open.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://P/T2024-0001")).setClass(app, MainActivity::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        fun f() = (controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment
        runUntil { f().playListSize > 0 }
        // The selector icon is nested inside the view with id vod_casting_callback.
        f().requireView().findViewById<View>(R.id.vod_casting_callback)!!.findViewById<View>(R.id.iv_setting_select_sequence)!!.performClick()
        runUntil { f().childFragmentManager.findFragmentByTag("GoogleCastingSelectSequenceDialog") != null }
        // re-created without the player's listener, the sheet closes itself
        controller.recreate()
        runUntil { f().view != null && f().childFragmentManager.findFragmentByTag("GoogleCastingSelectSequenceDialog") == null }
    }

    /** The cast VOD's episode sheet scrolled to its lower edge, then to its upper edge: the range widens both ways and each label stays on its episode. */
    @Test
    fun castEpisodeSheetWidensBothWaysWithItsLabels() {
        // A bare AppCompatActivity hosts the sheet alone, without MainActivity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val episodes = ArrayList((1..100).map { "$it" })
        // 100 episodes labelled "1" to "100", given to the sheet with 50 and true.
        val sheet = GoogleCastingSelectSequenceDialog(activity, 50, episodes, true)
        // as the VOD player shows it: with its listener
        sheet.setSelectOptionClickListener(object : GoogleCastingSelectSequenceDialog.SelectOptionClickListener {
            override fun onClickOption(sequence: Int?) = Unit
            override fun onCloseOption() = Unit
        })
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = sheet.requireView().findViewById<NumberPicker>(R.id.np_dialog_select_sequence)!!
        // a finger's scroll ends here: the picker takes the value and tells its listener
        val scrollTo = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        scrollTo.invoke(picker, picker.minValue, true)
        scrollTo.invoke(picker, picker.maxValue, true)
        // Both edges widened: 100 labels give indexes 0 to 99, and the displayed labels must equal
        // the episode list in order, so no label moved to another index.
        assertEquals(0 to 99, picker.minValue to picker.maxValue)
        assertEquals(episodes, picker.displayedValues.toList())
    }

    @Test
    fun castFrameworkFindsTheOptionsAndMediaReceiverTheManifestNames() {
        // as CastContext does: the options provider the manifest's meta-data names, and the receiver its options name
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        // Reads the options provider's class name from the application's meta-data, creates it
        // with its no-argument constructor and asks it for the Cast options.
        val options = (Class.forName(meta.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)!!).newInstance() as OptionsProvider).getCastOptions(app)
        val media = options.castMediaOptions!!
        // getReceiverInfo throws NameNotFoundException unless the manifest declares the receiver
        // that the options name, so this also checks that the receiver is declared.
        assertEquals("kr.co.branetor.kplayer.cast.IntentMediaReceiver", app.packageManager.getReceiverInfo(ComponentName(app, media.mediaIntentReceiverClassName), 0).name)
        assertEquals(MainActivity::class.java.name, media.notificationOptions!!.targetActivityClassName)
    }
}
