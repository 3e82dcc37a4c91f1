package kr.co.branetor.kplayer.ui

import ai.garsato.ad.DCAdManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.playback.PlaybackSession
import cache.AnalyticsLogger
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import java.time.Duration
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.data.newModel.PlayerType
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** X's normal-mode main screen, started from the host (MAIN has no place for it): the home graph, PiP and its buttons, the exit reservation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class XNormalMainTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var binder: AlarmService.AlarmServiceBinder

    @Before
    fun setUp() {
        server = StandInServer.start()
        // a new process has no ad player bound (the tests of MAIN's players leave theirs)
        DCAdManager.unbind()
        val service = Robolectric.buildService(AlarmService::class.java).create().get()
        binder = service.onBind(Intent()) as AlarmService.AlarmServiceBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlarmService::class.java), binder)
    }

    @After
    fun tearDown() {
        // the screen ends the process when it stops in PiP: the tests leave it running
        PlaybackSession.reset()
        PlaybackSession.isFullscreen = false
        AnalyticsLogger.getInstance().preferences.edit().remove("sp_setting_app_pip").commit()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun start(): ActivityController<NormalMainActivity> {
        val controller = Robolectric.buildActivity(NormalMainActivity::class.java).setup()
        idle()
        return controller
    }

    /** A VOD playing in the screen's shared player, as X's VOD player leaves it. */
    private fun playingVod(activity: NormalMainActivity): JWPlayer {
        val player = JWPlayerView(activity).getPlayer(activity)
        val item = PlaylistItem.Builder().file(server.url() + "/mf/vod/episode.m3u8").build()
        player.setup(PlayerConfig.Builder().playlist(listOf(item)).build())
        player.play()
        idle()
        PlaybackSession.castPlayer = player
        PlaybackSession.playerType = PlayerType.VOD
        PlaybackSession.isFinished = true
        return player
    }

    @Test
    fun opensTheHomeGraphWithTheGeneralMenu() {
        val activity = start().get()
        // its cast manager comes from X's graph (its component stays MAIN's, which MAIN's Hilt fragments need)
        assertSame(AppComponent.of(app).provider3.get(), activity.mGoogleCastManager)
        assertEquals(ModeSelection.GENERAL.sp, AnalyticsLogger.getInstance().mode)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertEquals(View.VISIBLE, activity.binding.bottomMenu.visibility)
        assertEquals(4, activity.binding.bottomMenu.menu.size())
        assertTrue(activity.serviceBound)

        // the search tab resets the graph onto search
        activity.binding.bottomMenu.selectedItemId = R.id.searchFragment
        idle()
        assertEquals(R.id.searchFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun leavingWhilePlayingEntersPipAndItsButtonsDriveThePlayer() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = start()
        val activity = controller.get()
        val player = playingVod(activity)
        assertFalse(DCAdManager.isAdPlaying)

        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        assertEquals(PlayerState.PLAYING, player.state)

        // a VOD gets back, play/pause and forward; the play/pause button pauses a playing player
        val actions = activity.buildPipParams(false).actions
        assertEquals(3, actions.size)
        actions[1].actionIntent.send()
        idle()
        assertEquals(PlayerState.PAUSED, player.state)
        actions[1].actionIntent.send()
        idle()
        assertEquals(PlayerState.PLAYING, player.state)

        // 10 seconds back from 15 s, then 10 ahead; back from under 10 s goes to the start
        idle(15)
        val at = player.position
        actions[0].actionIntent.send()
        idle()
        assertEquals(at - 10, player.position, 0.5)
        actions[2].actionIntent.send()
        idle()
        assertEquals(at, player.position, 0.5)
        player.seek(4.0)
        actions[0].actionIntent.send()
        idle()
        assertEquals(0.0, player.position, 0.5)
    }

    @Test
    fun pipOffInTheSettingsOrALiveChannelKeepsTheScreenOutOfPip() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        AnalyticsLogger.getInstance().putBoolean("sp_setting_app_pip", false)
        val controller = start()
        val activity = controller.get()
        playingVod(activity)
        controller.userLeaving()
        assertFalse(activity.isInPictureInPictureMode)

        // a live channel has only the play/pause button
        PlaybackSession.playerType = PlayerType.ONAIR
        assertEquals(1, activity.buildPipParams(true).actions.size)
    }

    @Test
    fun exitReservationShowsItsDialogThenFinishes() {
        val activity = start().get()
        // reserved 40 s ahead: the screen hears of it 30 s early and ends 30 s after that
        binder.setAlarm(System.currentTimeMillis() + 40_000L, "SettingAppExitReservationFragment")
        idle(11)
        assertTrue(ShadowDialog.getLatestDialog() is CommonAlertDialog)
        assertFalse(activity.isFinishing)
        idle(31)
        assertTrue(activity.isFinishing)
    }
}
