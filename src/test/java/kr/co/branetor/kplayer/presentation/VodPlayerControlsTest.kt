/*
 * Drives the general-mode VOD player in MainActivity under Robolectric: each test opens it, then
 * presses its buttons, sends touches or redraws its MotionLayout, and checks the JW Player state,
 * the playlist's first file and view visibility. setUp starts the server and pre-binds
 * AlarmService and MediaPlaybackService so that the activity's bindService calls reach real
 * binders. playing() fills the main and controller fields that player() reads, so a test must call
 * it, or assign main itself, before using player(). Player state, server answers and transitions
 * arrive asynchronously, so almost every check waits inside runUntil, which advances the main
 * looper's clock between tries.
 */
package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jwplayer.pub.api.PlayerState
import kr.co.branetor.domain.model.response.mfapi.vod.KVodMoreDescription
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.adapter.home.HomeRecommendAdapter
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/** The general-mode VOD player's controls and ads, tapped as a user taps them in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class VodPlayerControlsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URL of the server for this test; playlist files are checked against it as a prefix to
     * show that the stream comes from that server.
     */
    private lateinit var server: String
    /**
     * Set by playing() or directly by a test; controller.recreate() replaces the activity, so main
     * has to be read from the controller again after a recreate.
     */
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = StandInServer.start().url()
        // Marks the notification permission as granted and its first check as done in
        // "sp_kbs_plus" before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Robolectric creates each service, and its onBind binder is registered with the shadow
        // application, so a bindService call for that intent connects to this instance.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Each try treats an exception from done as false, because player() is null or the fragment is
     * not yet added early on. It then advances the clock by 200 ms and sleeps 20 ms so that
     * background threads and server replies can land. The loop is capped at 1000 tries (200 s of
     * clock). The last assertTrue calls done without catching, so a condition that throws fails
     * with its own exception.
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
     * Looks the fragment up by tag in the NavHostFragment's child manager on each call, so it
     * finds the new instance after a recreate and returns null once the player is removed.
     */
    private fun player(): VodPlayerFragment? = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment?

    private fun file(f: VodPlayerFragment) = f.mPlayer.playlist?.firstOrNull()?.file.orEmpty()

    /** MainActivity opened by a link ([link]); returns its VOD player once it plays from the server. */
    private fun playing(link: String = "playerk://P/T2024-0001"): VodPlayerFragment {
        // The explicit class sends the link straight to MainActivity, and setup() runs create,
        // start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)).setup()
        main = controller.get()
        // Both parts must hold at once: the playlist already points at the server and the player
        // reports PLAYING.
        runUntil { file(player()!!).startsWith(server) && player()!!.mPlayer.state == PlayerState.PLAYING }
        return player()!!
    }

    @Test
    fun episodePlaysItsPreRollFirst() {
        val f = playing()
        // the ad the player showed (its impression) came from the ad server, and the episode plays after it
        val tag = f.mPlayerControlsViewModel.getAdUrl().value.orEmpty()
        // The tag is passed as the failure message so that a wrong URL shows up in the report.
        assertTrue(tag, tag.startsWith(Constants.Api.Vast.BASE_URL_VAST))
        // readText makes a real HTTP GET of the ad tag; "<Linear" is the VAST element for a linear
        // video ad.
        assertTrue(URL(tag).readText().contains("<Linear"))
        assertTrue(file(f).contains("PS2024-0001-03"))
        assertEquals(View.GONE, f.mPlayerControls.mAdCount.visibility) // the ad's count goes with the ad
    }

    @Test
    fun playPauseButtonPausesAndResumes() {
        val f = playing()
        // Each click changes the state asynchronously, so every click is followed by a wait rather
        // than a direct assert.
        f.mPlayerControls.togglePlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PAUSED }
        f.mPlayerControls.togglePlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PLAYING }
    }

    @Test
    fun settingOpensTheBitrateDialogAndAPickChangesTheStream() {
        // a clip has its qualities (500K, 1M, 1.5M); the setting button shows for clips
        val f = playing("playerk://C/T2024-0001-C2")
        assertEquals(View.VISIBLE, f.mPlayerControls.btnSetting.visibility)
        f.mPlayerControls.btnSetting.performClick()
        // Runs the pending main-looper tasks so that the dialog fragment's commit completes before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = f.childFragmentManager.findFragmentByTag("SelectBitrateDialog")!!.requireView()
            .findViewById<LinearLayout>(R.id.ll_select_quality_content)!!
        // One row per quality: three for this clip.
        assertEquals(3, rows.childCount)
        // Row 0 is the first quality, so the playlist should switch to the -500k stream and play
        // again.
        rows.getChildAt(0).performClick()
        runUntil { file(f).startsWith("$server/img/clip/T2024-0001-C2-500k.m3u8") && f.mPlayer.state == PlayerState.PLAYING }
    }

    @Test
    fun theBitrateSheetClosesWhenTheSystemRecreatesTheActivity() {
        playing("playerk://C/T2024-0001-C2").mPlayerControls.btnSetting.performClick()
        // The sheet is committed asynchronously after the click, so the test waits for its tag to
        // appear before it recreates.
        runUntil { player()!!.childFragmentManager.findFragmentByTag("SelectBitrateDialog") != null }
        // re-created without the player's listener, the sheet closes itself
        controller.recreate()
        // recreate() builds a new activity instance; without reassigning, player() would keep
        // searching the destroyed one.
        main = controller.get()
        // The recreated fragment may exist before its view, so the view check keeps the sheet
        // check from passing too early.
        runUntil { player()!!.view != null && player()!!.childFragmentManager.findFragmentByTag("SelectBitrateDialog") == null }
    }

    @Test
    fun dropdownCollapsesToTheMiniPlayerWhoseButtonsPausePlayAndClose() {
        val f = playing()
        val motion = f.mBinding.videoMotionLayout
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!
        // Every completed state id is recorded in order, so lastOrNull() shows the most recent
        // completed transition.
        val done = mutableListOf<Int>()
        motion.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) { done += currentId }
        })
        // the test host draws no frames: each draw moves the transition on
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // The test waits for the fully expanded end state first, so that the dropdown starts its
        // transition from a settled layout.
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
        f.mPlayerControls.btnDropdown.performClick()
        runUntil { motion.draw(canvas); done.lastOrNull() == R.id.collapsed && menu.visibility == View.VISIBLE }
        f.mBinding.miniPlayerBtnPause.performClick()
        runUntil { f.mPlayer.state == PlayerState.PAUSED }
        f.mBinding.miniPlayerBtnPlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PLAYING }
        f.mBinding.miniPlayerBtnClose.performClick()
        // A null result means the close button removed the VOD player fragment from the child
        // manager.
        runUntil { player() == null }
    }

    @Test
    fun anEpisodeFromTheHomeShowsNoMenuUntilTheDropdownAndExpandingHidesItAgain() {
        // A plain intent with no link data, so the activity opens on the home rather than the
        // player.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Depth-first search for the first RecyclerView whose adapter is HomeRecommendAdapter. It
        // returns the item view at position 0, or null while that row is not yet bound.
        fun row(v: View): View? = (v as? RecyclerView)?.takeIf { it.adapter is HomeRecommendAdapter }?.findViewHolderForAdapterPosition(0)?.itemView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        runUntil { row(main.window.decorView) != null }
        row(main.window.decorView)!!.performClick()
        // player()!! throws until the fragment is added; runUntil counts that as not done yet.
        runUntil { player()!!.mPlayer.state == PlayerState.PLAYING }
        val f = player()!!
        val motion = f.mBinding.videoMotionLayout
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // the layout reports collapsed as it opens: no collapse of the user's, so the menu stays hidden under the full player
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
        assertEquals(View.GONE, menu.visibility)
        assertFalse(f.mIsInPlayerCollapseMode)
        f.mPlayerControls.btnDropdown.performClick()
        runUntil { motion.draw(canvas); motion.currentState == R.id.collapsed && menu.visibility == View.VISIBLE }
        // a finger's tap on the mini player's video bar expands it again and hides the menu
        val bar = f.mBinding.videoFragmentContainer
        // For example, a MotionLayout 600 px tall needs a bar under 150 px. No pending layout
        // means getLocationInWindow below gives the final position.
        runUntil { motion.draw(canvas); bar.height < motion.height / 4 && !main.window.decorView.isLayoutRequested } // laid out above the menu
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // Centre of the bar in window coordinates; t comes from uptimeMillis, the clock that
        // MotionEvent timestamps use.
        val (x, y, t) = Triple(at[0] + bar.width / 2f, at[1] + bar.height / 2f, SystemClock.uptimeMillis())
        // Sent through the decor view, so the DOWN and UP go through normal dispatch, including
        // the MotionLayout.
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Moves the clock past the double-tap timeout, so a handler that waits to rule out a
        // second tap can deliver the single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && menu.visibility == View.GONE }
    }

    @Test
    fun replayAtTheEpisodesEndRestartsIt() {
        val f = playing()
        // seek and duration are in seconds, so for a 600 s episode this seeks to 599.
        f.mPlayer.seek(f.mPlayer.duration - 1) // the episode's last second
        runUntil { f.mPlayer.state == PlayerState.COMPLETE }
        f.mPlayerControls.btnReplay.performClick()
        // A position under 5 proves playback restarted from the beginning, not merely resumed near
        // the end.
        runUntil { f.mPlayer.state == PlayerState.PLAYING && f.mPlayer.position < 5 }
    }

    @Test
    fun shareAndMoreDescriptionShowTheProgrammesData() {
        val f = playing()
        val screen = f.mCallbackScreen
        screen.findViewById<View>(R.id.iv_vod_callback_share)!!.performClick()
        // nextStartedActivity removes and returns the most recently started intent.
        val chooser = shadowOf(main).nextStartedActivity
        // A chooser wraps the share intent in EXTRA_INTENT, so the text is read from there, or
        // from the started intent when it is not wrapped.
        val shared = (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser).getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(shared, shared.startsWith("https://") && shared.endsWith("?type=E&id=PS2024-0001-03")) // the newest episode's page
        // the programme's actors, staff and writer in the more-description
        runUntil {
            screen.findViewById<View>(R.id.iv_vod_player_more_description_open)!!.performClick()
            screen.findViewById<TextView>(R.id.tv_vod_player_more_description_actors)!!.text.toString() == "출연: Kim Hana, Lee Joon"
        }
        assertEquals("연출: Director Park", screen.findViewById<TextView>(R.id.tv_vod_player_more_description_staff)!!.text.toString())
        assertEquals("극본: Choi Min", screen.findViewById<TextView>(R.id.tv_vod_player_more_description_writer)!!.text.toString())
    }

    @Test
    fun moreDescriptionShowsTheStoryOfAProgrammeThatFollowsOneWithout() {
        val f = playing()
        val screen = f.mCallbackScreen
        val open = screen.findViewById<View>(R.id.iv_vod_player_more_description_open)!!
        val story = screen.findViewById<TextView>(R.id.tv_vod_player_more_description_main_story)!!
        runUntil { screen.getMoreDescript().value != null } // the programme's own detail first
        // An empty last field leaves the main story view hidden.
        screen.setMoreDescription(KVodMoreDescription("", "Drama A", "", "", "", "", "", ""))
        open.performClick()
        assertEquals(View.GONE, story.visibility)
        // With the last field filled, the same click shows that text as the story.
        screen.setMoreDescription(KVodMoreDescription("", "Drama B", "", "", "", "", "", "A family saga"))
        open.performClick()
        assertEquals(View.VISIBLE, story.visibility)
        assertEquals("A family saga", story.text.toString())
    }
}
