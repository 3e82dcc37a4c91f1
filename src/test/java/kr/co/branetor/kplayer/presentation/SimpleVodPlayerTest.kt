package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.SimpleModeVodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.MobileDataAlertDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SimpleVodExitDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Simple mode's VOD player: its pre-roll and controls, opened from the simple home in MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowAdvertisingIdClient::class, ShadowWifiConnectivityManager::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class SimpleVodPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the server's base URL is kept; a playing file is recognised by this prefix.
     */
    private lateinit var server: String
    /**
     * Reassigned after recreation and by tests that build their own activity; player() always
     * reads the current one.
     */
    private lateinit var main: MainActivity
    /**
     * Kept so a test can recreate the activity that tap() built.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = StandInServer.start().url()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Besides the push check, stores simple mode as the chosen mode so MainActivity opens in
        // simple mode.
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true)
            .putString("sp_mode_selection", "sp_mode_simple").commit()
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            // Only the binder is kept; no test here looks at the service instances.
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Polls done up to 1000 times and stops early only after 150 polls and past the 20 s deadline;
     * a done that throws counts as false, and the last assertTrue reruns it unguarded so a timeout
     * shows its real error.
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
     * The cast throws while another screen is the primary navigation fragment, which the waits
     * count as not yet.
     */
    private fun player() = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as SimpleModeVodPlayerFragment

    /**
     * Empty when there is no playlist or no first item, so comparisons work before anything loads.
     */
    private fun file() = player().mPlayer.playlist?.firstOrNull()?.file.orEmpty()

    /** The simple home's first weekly popular programme, tapped; [early] sees the player before its episode is set up. */
    private fun opened(early: (SimpleModeVodPlayerFragment) -> Unit = {}): SimpleModeVodPlayerFragment {
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_setting_app_mobile_data_use", true).commit() // the viewer's setting: play on mobile data
        // early runs as soon as tap() returns, before any later main-looper task, so listeners are
        // in place before the episode is set up.
        tap()
        early(player())
        runUntil { file().startsWith(server) && player().mPlayer.state == PlayerState.PLAYING }
        return player()
    }

    private fun tap() {
        // setup() takes the activity through create, start and resume, running the main looper's
        // pending tasks.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main = controller.get()
        // Looked up each time, as the primary fragment and its view change with navigation.
        fun list() = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.view!!.findViewById<RecyclerView>(R.id.rv_replay_list)!!
        // A view holder for row 0 means the home's data has arrived and been laid out.
        runUntil { list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val end = System.currentTimeMillis() + 20_000
        while (runCatching { player().mPlayer }.isFailure) { // task by task, so the episode's answers can't run first
            // Fails the test if the player hasn't appeared within 20 s of real time.
            assertTrue(System.currentTimeMillis() < end)
            // Runs a single queued main-looper task, so the loop stops the moment the player
            // exists.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(1)
        }
    }

    @Test
    fun onMobileDataTheEpisodePlaysOnceTheViewerAgrees() {
        tap() // the host's network is mobile and the setting is off
        // The dialog lives in the player's child fragment manager.
        runUntil { player().childFragmentManager.fragments.any { it is MobileDataAlertDialog } }
        // single fails if the dialog was added twice; tapping tv_vod_data_confirm is the viewer's
        // consent.
        player().childFragmentManager.fragments.single { it is MobileDataAlertDialog }.view!!.findViewById<View>(R.id.tv_vod_data_confirm)!!.performClick()
        runUntil { file().startsWith(server) && player().mPlayer.state == PlayerState.PLAYING }
    }

    @Test
    fun anEpisodePlaysItsPreRollThenTheEpisode() {
        // Ad requests and plays in order: [play, ad, play] passes below, the last play at 2
        // following the first ad at 1, while [play, ad] doesn't.
        val events = mutableListOf<String>()
        var tag = ""
        // The hook gets the fragment tap() left, before its episode loads.
        val f = opened { early ->
            early.mPlayer.addListener(EventType.AD_REQUEST, AdvertisingEvents.OnAdRequestListener { events += "ad"; tag = it.tag })
            early.mPlayer.addListener(EventType.PLAY, VideoPlayerEvents.OnPlayListener { events += "play" })
        }
        runUntil { "ad" in events && events.lastIndexOf("play") > events.indexOf("ad") } // the episode plays after the ad
        // The tag doubles as the failure message.
        assertTrue(tag, tag.startsWith(Constants.Api.Vast.BASE_URL_VAST))
        assertEquals(PlayerState.PLAYING, f.mPlayer.state)
    }

    @Test
    fun playPauseTogglePausesAndResumes() {
        val f = opened()
        // Each press waits for its state before the next, so the second press finds the player
        // PAUSED and resumes it.
        f.mPlayerControls.togglePlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PAUSED }
        f.mPlayerControls.togglePlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PLAYING }
    }

    @Test
    fun nextAndPreviousEpisodeButtonsPlayThoseEpisodes() {
        val f = opened()
        // Kept to check that previous returns to exactly this file.
        val first = file()
        f.mCallbackScreen.llNextSequence.performClick()
        runUntil { f.selectedIndex == 1 && file() != first && file().startsWith(server) }
        f.mPlayerControls.llprevSequence.performClick()
        runUntil { f.selectedIndex == 0 && file() == first }
    }

    @Test
    fun theEpisodeSheetClosesWhenTheSystemRecreatesTheActivity() {
        // Opens the episode sheet, a fragment tagged SelectSequenceDialog in the player's child
        // manager.
        opened().mCallbackScreen.selectSequence.performClick()
        runUntil { player().childFragmentManager.findFragmentByTag("SelectSequenceDialog") != null }
        // re-created without the player's listener, the sheet closes itself
        controller.recreate()
        // recreate() makes a new activity; main must follow it or player() would search the old
        // one.
        main = controller.get()
        // Requiring the new player's view makes the check run on a player that has been laid out
        // again.
        runUntil { player().view != null && player().childFragmentManager.findFragmentByTag("SelectSequenceDialog") == null }
    }

    @Test
    fun replayAtTheEndOfTheLastEpisodeRestartsIt() {
        val f = opened()
        // Presses next until selectedIndex is contentList.size - 1: with three episodes, two
        // presses go from 0 to 2; with one, the loop doesn't run. Each press waits for a new file
        // and PLAYING so the next isn't taken mid-load.
        while (f.selectedIndex < f.contentList.size - 1) {
            val before = file()
            f.mCallbackScreen.llNextSequence.performClick()
            runUntil { file() != before && f.mPlayer.state == PlayerState.PLAYING }
        }
        val last = f.selectedIndex
        f.mPlayer.seek(f.mPlayer.duration - 1) // the episode runs to its end
        runUntil { f.mPlayer.state == PlayerState.COMPLETE }
        // At COMPLETE the toggle replays.
        f.mPlayerControls.togglePlay.performClick()
        // A position under 5 means playback started over; the assert below shows it stayed on the
        // last episode.
        runUntil { f.mPlayer.state == PlayerState.PLAYING && f.mPlayer.position < 5 }
        assertEquals(last, f.selectedIndex)
    }

    @Test
    fun aRecentlyWatchedEpisodePlaysThatEpisode() {
        // a signed-in user with a record in the stand-in's watch history: the simple home's recently watched row
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putString("sp_user_token_id", "tok-tester")
            .putString("sp_user_id", "tester").putString("sp_user_name", "Tester").putString("sp_user_ukey", "1001")
            .putLong("sp_user_token_validity_time", Long.MAX_VALUE).putBoolean("sp_setting_app_mobile_data_use", true).commit()
        val post = java.net.URL("$server/personal/contents/watch/VOD/T2023-0002").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.setRequestProperty("tokenid", "tok-tester")
        assertEquals(200, post.responseCode)
        // The reply's data.program_id is the id the player's selected contents_id must equal at
        // the end.
        val episode = com.google.gson.JsonParser.parseString(post.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["program_id"].asString
        // Built after the record exists, so the recently watched row can show it.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        fun list() = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.view!!.findViewById<RecyclerView>(R.id.rv_recent_watch_list)!!
        runUntil { list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the player is given the episode id alone: it asks for the episode's programme and plays that episode
        runUntil { file().startsWith(server) && player().mPlayer.state == PlayerState.PLAYING }
        // A missing entry gives null here and fails the comparison.
        assertEquals(episode, player().contentList[player().selectedIndex]?.contents_id)
    }

    /** The descriptive-video label follows no full-screen state: MAIN's view model has no descriptive-video stream. */
    @Test
    fun fullScreenDoesNotShowTheDescriptiveVideoLabel() {
        val f = opened()
        (f.mPlayerControlsViewModel.isFullscreen as MutableLiveData<Boolean>).value = true
        // Rebinding and executing pending bindings puts the change on the views at once, without
        // waiting for a frame.
        f.mBinding.vm = f.mPlayerControlsViewModel
        f.mBinding.executePendingBindings()
        assertEquals(View.GONE, f.mBinding.dvsTextView.visibility)
    }

    @Test
    fun exitButtonLeavesSimpleModeForModeSelection() {
        val f = opened()
        f.mPlayerControls.exitSimpleMode.performClick()
        // Runs pending main-looper work, such as the transaction that adds the exit dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog sits in MainActivity's own fragment manager, not the player's.
        val dialog = main.supportFragmentManager.fragments.single { it is SimpleVodExitDialog }
        dialog.view!!.findViewById<View>(R.id.tv_dialog_exit)!!.performClick()
        // nextStartedActivity is the earliest activity start not yet read.
        assertEquals(ModeSelectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
