/*
 * Drives KidsMainActivity through Robolectric. It checks the mode it records and the start,
 * binding and stop of AlarmService. It also covers an exit reservation that raises a notice
 * dialog, the exit button that opens ModeSelectionActivity, a home item played by the kids VOD
 * player from StandInServer, NetworkMonitor's delayed type change, and the double back press. The
 * page and tap helpers walk the navigation host step by step, each idling the main looper so the
 * next call sees settled views. runUntil polls a condition while advancing the virtual clock and
 * real time together.
 */
package kr.co.branetor.kplayer.ui

import android.content.ComponentName
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.playback.NetworkMonitor
import app.playback.NetworkType
import cache.AnalyticsLogger
import java.time.Duration
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsHomeExitDialog
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** X's kids-mode main screen, started from the host: kids mode, the kids graph (its home, a player), the exit reservation through AlarmService, the exit to mode selection. */
@RunWith(RobolectricTestRunner::class)
class XKidsScreenTest {
    /**
     * The Robolectric application, whose shadow records started and stopped services and accepts a
     * fake binding.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * generateSequence calls next until it returns null, so each call drains the shadow's queue. A
     * second call sees only intents recorded after the first, and an intent without a component
     * maps to null.
     */
    private fun services(next: () -> Intent?): List<String?> = generateSequence(next).map { it.component?.className }.toList()

    @Test
    fun kidsScreenShowsExitNoticeWhenReservationNears() {
        val service = Robolectric.buildService(AlarmService::class.java).create().get()
        val binder = service.onBind(Intent()) as AlarmService.AlarmServiceBinder
        // The real service's binder is registered for this ComponentName, so the activity's
        // bindService connects to this instance; it has to happen before the activity is built.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlarmService::class.java), binder)

        val controller = Robolectric.buildActivity(KidsMainActivity::class.java).setup()
        val activity = controller.get()
        // Runs the queued main-thread work, including the service connection callback, before
        // bound is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ModeSelection.KIDS.sp, AnalyticsLogger.getInstance().mode)
        assertTrue(AlarmService::class.java.name in services { shadowOf(app).nextStartedService })
        assertTrue(activity.alarmServiceManager.bound)

        // The kids settings' exit reservation, set for its first hour, reaches the screen 30 s early, which shows the kids notice.
        activity.page().tap(R.id.ll_top_btn_setting)
        activity.page().tap(R.id.cl_app_exit_reservation)
        val reservation = activity.page()
        assertTrue(reservation is KidsSettingAppExitReservationDialogFragment)
        reservation.tap(R.id.btn_setting_done)
        // If the reservation is one hour away (3600 s), advancing 3580 s leaves 20 s, which is
        // inside the 30 s window in which the notice appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3580))
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice is KidsAppExitReservationNoticeDialog)
        assertEquals(app.getString(R.string.setting_app_exit_reservation_dialog_content), notice.findViewById<TextView>(R.id.tv_dialog_description)!!.text.toString())

        // Destroying the activity through the controller should stop the service, which the
        // drained stopped-service queue then shows.
        controller.pause().stop().destroy()
        assertTrue(AlarmService::class.java.name in services { shadowOf(app).nextStoppedService })
    }

    @Test
    fun kidsHomeExitGoesToModeSelection() {
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        // apply taps exit and still returns the home fragment, whose child manager holds the
        // dialog.
        val home = activity.page().apply { tap(R.id.ll_top_btn_exit) }
        // single fails unless exactly one KidsHomeExitDialog is attached, so a missing or doubled
        // dialog shows up.
        home.childFragmentManager.fragments.single { it is KidsHomeExitDialog }.tap(R.id.ll_btn_exit)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ModeSelectionActivity::class.java.name, next.component!!.className)
        // The default false makes a missing extra fail the check.
        assertTrue(next.getBooleanExtra("modeSelect", false))
    }

    private fun KidsMainActivity.page(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Returns the most recently added fragment that is showing as a dialog, skipping dialog
        // fragments embedded inline, else the primary navigation fragment; !! fails if neither
        // exists.
        return host.childFragmentManager.fragments.lastOrNull { it is DialogFragment && it.showsDialog } ?: host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Fragment.tap(id: Int) {
        // !! turns a missing view id into an immediate test failure instead of a silent no-op.
        requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun kidsScreenShowsTheKidsHomeWhoseItemPlays() {
        val server = StandInServer.start().url()
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is KidsModeHomeFragment)

        // a child taps a programme's thumbnail (the stand-in's second item, playerk://P/T2022-0010): the kids VOD player plays it here
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_kids_home_list)!!
        // The scroll is repeated each turn because a RecyclerView only has a holder for a position
        // once layout has bound it.
        runUntil { list.scrollToPosition(1); list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_img)!!.performClick()
        // The cast throws until the player fragment becomes primary; runUntil treats that throw as
        // not done yet.
        runUntil { (host.childFragmentManager.primaryNavigationFragment as KidsModeVodPlayerFragment).mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server) }
    }

    private fun runUntil(done: () -> Boolean) {
        // The loop runs at least 150 turns, then stops once real time passes end, and never goes
        // past 1000 turns. Example: at about 25 ms real time a turn, 150 turns take about 3.75 s,
        // so it continues to roughly 800 turns before the 20 s mark ends it.
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least, as MAIN's tests wait
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            // runCatching makes an exception in the condition count as false, so conditions may
            // dereference views that don't exist yet.
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // Evaluated once more outside runCatching, so a failure reports its real exception rather
        // than a bare false.
        assertTrue(done())
    }

    /**
     * Builds empty NetworkCapabilities through the shadow and adds the single given transport.
     */
    private fun transport(type: Int) = ShadowNetworkCapabilities.newInstance().also { Shadow.extract<ShadowNetworkCapabilities>(it).addTransportType(type) }

    /** The phone leaves Wi-Fi for the mobile network half a second after joining it: the kids screen hears of it once the second has passed. */
    @Test
    fun networkChangeWithinTheDebounceIsPublishedAfterIt() {
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        val monitor = NetworkMonitor(activity)
        val cm = monitor.connectivityManager
        // The first update records Wi-Fi as the current type.
        monitor.updateNetworkType(transport(NetworkCapabilities.TRANSPORT_WIFI))
        val cellular = transport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The shadow ConnectivityManager is made to report cellular for the active network, so a
        // re-read agrees with the update that follows.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cellular)
        monitor.updateNetworkType(cellular)
        // One second of real time passes, then one second of looper clock, so delayed work has
        // elapsed on both clocks before the state is read.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(NetworkType.CELLULAR, monitor.networkState.value)
    }

    @Test
    fun secondBackWithinWaitLeaves() {
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        // The first back only arms the exit; the second, with no clock advanced in between, falls
        // inside the wait and finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
