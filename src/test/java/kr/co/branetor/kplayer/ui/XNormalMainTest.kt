/*
 * Starts NormalMainActivity under Robolectric on a fixed 360x640dp screen. It walks the activity
 * through home navigation, a cast session, picture-in-picture and its actions, the exit
 * reservation, the live and VOD players and the status bar and settings pages. setUp starts
 * StandInServer, unbinds DCAdManager and registers a real AlarmService binder. tearDown resets the
 * shared PlaybackSession and the PiP preference so later tests start clean. start builds the
 * activity, optionally from a VIEW deep link. runUntil, tapFirstRow, livePlayer, expanded,
 * collapse and page then poll or tap until the views reach the state asserted. Playback is checked
 * by comparing a player's first playlist file with the server's URL.
 */
package kr.co.branetor.kplayer.ui

import ai.garsato.ad.DCAdManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import java.security.Permission
import kr.co.branetor.kplayer.presentation.activity.SplashActivity
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodCategoryFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.DramaFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodGeneralFragment
import kr.co.branetor.kplayer.presentation.player.vod.VodPlayerControls
import kr.co.branetor.kplayer.presentation.widget.dialog.ThreeMinutePolicyDialog
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.playback.PlaybackSession
import cache.AnalyticsLogger
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import java.time.Duration
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.common.service.NewPlaybackService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.data.newModel.PlayerType
import kr.co.branetor.kplayer.presentation.ShadowWifiConnectivityManager
import kr.co.branetor.kplayer.presentation.adapter.home.HomeRecommendAdapter
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairPlayerItemAdapter
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import kr.co.branetor.kplayer.presentation.ShadowCastContext
import kr.co.branetor.kplayer.ui.normal.NormalCastSessionListener
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.robolectric.shadows.ShadowDialog

/** X's normal-mode main screen, started from the host (MAIN has no place for it): the home graph, PiP and its buttons, the exit reservation, MAIN's live and VOD players opened from its tabs and rows, MAIN's player and setting pages that reach their host. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class XNormalMainTest {
    /**
     * The Robolectric application; its shadow records started services and activities and takes
     * the fake AlarmService binding.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set anew in setUp before each test; tests compare player files against its url().
     */
    private lateinit var server: StandInServer
    /**
     * Kept so a test can set an alarm on the service directly, bypassing the settings screens.
     */
    private lateinit var binder: AlarmService.AlarmServiceBinder

    @Before
    fun setUp() {
        server = StandInServer.start()
        // a new process has no ad player bound (the tests of MAIN's players leave theirs)
        DCAdManager.unbind()
        // The service is created for real and its binder registered for this ComponentName, so the
        // activity's bindService reaches it.
        val service = Robolectric.buildService(AlarmService::class.java).create().get()
        binder = service.onBind(Intent()) as AlarmService.AlarmServiceBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlarmService::class.java), binder)
    }

    @After
    fun tearDown() {
        // the screen ends the process when it stops in PiP: the tests leave it running
        PlaybackSession.reset()
        // isFullscreen lives on the shared session object, so a test that went fullscreen would
        // otherwise leave it set for the next.
        PlaybackSession.isFullscreen = false
        // commit writes synchronously, so the removal is done before the next test reads the
        // preference.
        AnalyticsLogger.getInstance().preferences.edit().remove("sp_setting_app_pip").commit()
    }

    /**
     * idle() runs only tasks already due, and idle(n) advances the looper clock n seconds, running
     * everything scheduled up to then.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Same polling as the kids test: at least 150 turns of 200 ms looper clock, at most 1000,
     * stopping after 20 s of real time; exceptions count as not done and the last check runs
     * unguarded.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least, as MAIN's tests wait
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun start(link: String? = null): ActivityController<NormalMainActivity> {
        val intent = Intent(app, NormalMainActivity::class.java)
        // With a link the intent becomes ACTION_VIEW carrying the parsed URI;
        // searchResultOpensTheVodPlayer uses this to land on search.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // setup drives the activity through create, start, resume and visible before the looper is
        // idled.
        val controller = Robolectric.buildActivity(NormalMainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** A VOD that MAIN's VOD player plays in the screen, which hands its player to PlaybackSession and, once it plays, marks it loaded for PiP. */
    private fun playingVod(activity: NormalMainActivity): JWPlayer {
        tapFirstRow(activity) { it.adapter is HomeRecommendAdapter }
        // Waits both for PLAYING and for no ad, since a pre-roll ad can leave the player busy
        // first.
        runUntil { activity.vodPlayerFragment!!.mPlayer.state == PlayerState.PLAYING && !DCAdManager.isAdPlaying }
        assertSame(activity.vodPlayerFragment!!.mPlayer, PlaybackSession.castPlayer)
        return PlaybackSession.castPlayer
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
        // The bottom menu must have exactly four items.
        assertEquals(4, activity.binding.bottomMenu.menu.size())
        assertTrue(activity.serviceBound)

        // the search tab resets the graph onto search
        activity.binding.bottomMenu.selectedItemId = R.id.searchFragment
        // The tab change is posted, so the looper runs before the destination is read.
        idle()
        assertEquals(R.id.searchFragment, host.navController.currentDestination!!.id)
    }

    @Test
    @Config(shadows = [ShadowCastContext::class])
    fun followsACastSessionFromTheFirstStart() {
        val sessions = mock(SessionManager::class.java)
        // ShadowCastContext.context is static and must be set before start. doReturn stubs
        // sessionManager without invoking the mock's real getter.
        ShadowCastContext.context = mock(CastContext::class.java).also { doReturn(sessions).`when`(it).sessionManager }
        // the cast context arrives after the first resume: its session listener is registered then
        val activity = start().get()
        // single fails unless addSessionManagerListener was called exactly once with a
        // NormalCastSessionListener, so a missing or repeated registration both fail.
        val added = mockingDetails(sessions).invocations.single { it.method.name == "addSessionManagerListener" && it.arguments[0] is NormalCastSessionListener }
        val session = mock(CastSession::class.java)
        // Calling onSessionStarted on the captured listener stands for a session starting; the
        // activity is expected to take this session as its playerController.
        added.getArgument<SessionManagerListener<CastSession>>(0).onSessionStarted(session, "session")
        assertSame(session, activity.playerController)
    }

    @Test
    fun leavingWhilePlayingEntersPipAndItsButtonsDriveThePlayer() {
        // Without this feature the platform refuses picture-in-picture, and userLeaving would
        // leave the screen as it is.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = start()
        val activity = controller.get()
        val player = playingVod(activity)
        assertFalse(DCAdManager.isAdPlaying)

        // userLeaving delivers the user-leave hint, the point at which the screen enters
        // picture-in-picture.
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        assertEquals(PlayerState.PLAYING, player.state)

        // a VOD gets back, play/pause and forward; the play/pause button pauses a playing player
        val actions = activity.buildPipParams(false).actions
        assertEquals(3, actions.size)
        // send fires the action's PendingIntent, and the idle after it delivers the broadcast to
        // the screen.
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
        // The tolerance is 0.5 s. Example: at 15 s, back gives 5 s and forward returns to 15 s.
        assertEquals(at - 10, player.position, 0.5)
        actions[2].actionIntent.send()
        idle()
        assertEquals(at, player.position, 0.5)
        // From 4 s a 10 s step back would give -6 s, so the action clamps it to the start, 0.
        player.seek(4.0)
        actions[0].actionIntent.send()
        idle()
        assertEquals(0.0, player.position, 0.5)
    }

    @Test
    fun pipOffInTheSettingsOrALiveChannelKeepsTheScreenOutOfPip() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // Written before start so the screen reads the setting as off from its first launch.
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

    /**
     * Returns the first playlist item's file, or nothing, so start-with checks keep failing until
     * a playlist is loaded.
     */
    private fun file(player: JWPlayer) = player.playlist?.firstOrNull()?.file.orEmpty()

    /**
     * Depth-first search in child order: it returns the view itself when it has the type and
     * passes test, otherwise the first match among its descendants, and null for a non-matching
     * leaf.
     */
    private fun <T : View> find(type: Class<T>, v: View?, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(v) && test(type.cast(v)) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(type, v.getChildAt(it), test) }
        else -> null
    }

    /** Taps the first row of the list [test] picks once it shows one. */
    private fun tapFirstRow(activity: NormalMainActivity, test: (RecyclerView) -> Boolean) {
        var list: RecyclerView? = null
        // The predicate also needs position 0 to be bound, so the loop waits for layout as well as
        // for the list. list is assigned inside the lambda so the match can be used afterwards.
        runUntil { list = find(RecyclerView::class.java, activity.window.decorView) { test(it) && it.findViewHolderForAdapterPosition(0) != null }; list != null }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    private fun back(activity: NormalMainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class]) // on Wi-Fi: a live player with no network known leaves at once
    fun liveTabPlaysAChannelAndBackLeavesThePlayer() {
        val activity = start().get()
        activity.binding.bottomMenu.selectedItemId = R.id.onairFragment
        // !! throws while the live player fragment is absent, which runUntil counts as not yet.
        runUntil { file(activity.onairPlayerFragment!!.mPlayer).startsWith(server.url()) }
        // While the expanded live player is open the bottom menu is hidden.
        assertEquals(View.GONE, activity.binding.bottomMenu.visibility)
        // another channel picked in its list plays
        val f = activity.onairPlayerFragment!!
        // The current channel is remembered so that a different one can be picked and its change
        // observed.
        val first = f.mCurrentOnairItem!!.channel_code
        var list: RecyclerView? = null
        // Matches only a list whose adapter already holds a channel other than the current one,
        // which rules out an empty or single-channel list.
        runUntil { list = find(RecyclerView::class.java, activity.window.decorView) { rv -> (rv.adapter as? OnairPlayerItemAdapter)?.items.orEmpty().any { it.channel_code != first } }; list != null }
        val items = (list!!.adapter as OnairPlayerItemAdapter).items
        val pick = items.indexOfFirst { it.channel_code != first }
        // Scrolling and idling come first because findViewHolderForAdapterPosition returns null
        // for a position that isn't laid out.
        list!!.scrollToPosition(pick)
        idle()
        list!!.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        // Both the current item and the player's file must name the new channel, so a switch of
        // the item alone does not pass.
        runUntil { f.mCurrentOnairItem?.channel_code == items[pick].channel_code && file(f.mPlayer).contains(items[pick].channel_code) }
        // back collapses the player, back again closes it: the home and its menu again
        back(activity)
        // The first back only collapses the player; the fragment stays attached.
        assertTrue(activity.onairPlayerFragment!!.mIsInPlayerCollapseMode)
        back(activity)
        assertNull(activity.onairPlayerFragment)
        assertEquals(View.VISIBLE, activity.binding.bottomMenu.visibility)
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class])
    fun theLivePlayerStartsTheScreensPlaybackServiceWhosePlayButtonPausesIt() {
        val activity = start().get()
        val f = livePlayer(activity)
        // === checks that the session holds this exact player, not an equal one.
        runUntil { PlaybackSession.castPlayer === f.mPlayer && f.mPlayer.state == PlayerState.PLAYING }
        // Drains the started-service queue and keeps the last NewPlaybackService intent; last
        // throws if none was started.
        val started = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == NewPlaybackService::class.java.name }
        // Builds the service from the intent the screen started, then sends it the state-update
        // action as a start command with flags 0 and start id 1.
        val service = Robolectric.buildService(NewPlaybackService::class.java, started).create().get()
        service.onStartCommand(Intent(app, NewPlaybackService::class.java).setAction("custom_action_update_state"), 0, 1)
        idle()
        assertEquals(PlayerState.PAUSED, f.mPlayer.state)
    }

    @Test
    fun homeProgrammeRowOpensTheVodPlayerAndBackLeavesIt() {
        val activity = start().get()
        tapFirstRow(activity) { it.adapter is HomeRecommendAdapter }
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
        back(activity)
        assertNull(activity.vodPlayerFragment)
        assertEquals(View.VISIBLE, activity.binding.bottomMenu.visibility)
    }

    @Test
    fun searchResultOpensTheVodPlayer() {
        val activity = start("playerk://HS?keyword=Bakery").get()
        // The deep link selects the search tab.
        assertEquals(R.id.searchFragment, activity.binding.bottomMenu.selectedItemId)
        tapFirstRow(activity) { it.id == R.id.rv_search_contents }
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
    }

    @Test
    fun searchTabPopularProgrammeOpensTheVodPlayer() {
        val activity = start().get()
        activity.binding.bottomMenu.selectedItemId = R.id.searchFragment
        tapFirstRow(activity) { it.id == R.id.rv_search_contents2 }
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
    }

    private fun host(activity: NormalMainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

    /**
     * Read fresh each time from the named preference file, where the settings screens store the
     * exit reservation and the mode.
     */
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)

    /** The live tab's player once it plays the channel's stream. */
    private fun livePlayer(activity: NormalMainActivity): OnairPlayerFragment {
        activity.binding.bottomMenu.selectedItemId = R.id.onairFragment
        runUntil { file(activity.onairPlayerFragment!!.mPlayer).startsWith(server.url()) }
        return activity.onairPlayerFragment!!
    }

    // the test host draws no frames: each draw moves the player's transition on
    private val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    private fun expanded(f: OnairPlayerFragment) {
        val motion = f.mBinding.videoMotionLayout
        // Done only when the layout reports the expanded state with progress 1f, so a transition
        // still under way is not taken for finished.
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
    }

    /** Back on the expanded live player collapses it to the mini player over home, with the menu. */
    private fun collapse(activity: NormalMainActivity, f: OnairPlayerFragment) {
        val motion = f.mBinding.videoMotionLayout
        expanded(f)
        back(activity)
        // Waits for both the collapsed state and the bottom menu becoming visible again.
        runUntil { motion.draw(canvas); motion.currentState == R.id.collapsed && activity.binding.bottomMenu.visibility == View.VISIBLE }
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class])
    fun livePlayerCollapsesToTheMiniPlayerAndExpandsAgain() {
        val activity = start().get()
        val f = livePlayer(activity)
        collapse(activity, f)
        assertTrue(f.mIsInPlayerCollapseMode)
        // the live tab again expands it and the menu goes
        activity.navigateOnairPlayerFragment("")
        val motion = f.mBinding.videoMotionLayout
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && activity.binding.bottomMenu.visibility == View.GONE }
        assertFalse(f.mIsInPlayerCollapseMode)
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class])
    fun pipOverTheMiniPlayerHidesTheMenu() {
        val activity = start().get()
        val f = livePlayer(activity)
        collapse(activity, f)
        // the system reports the screen in picture-in-picture
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        idle()
        assertEquals(View.GONE, activity.binding.bottomMenu.visibility)
        // The live player fragment survives the switch into picture-in-picture.
        assertSame(f, activity.onairPlayerFragment)
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class])
    fun livePlayerAdImageOpensItsPage() {
        val activity = start().get()
        val f = livePlayer(activity)
        f.mCallbackScreenFragment.mCallbackScreen.defaultADImageView.performClick()
        // Drains the started-activity queue and checks that the last one is a VIEW intent; last
        // throws if nothing started.
        assertEquals(Intent.ACTION_VIEW, generateSequence { shadowOf(activity).nextStartedActivity }.last().action)
    }

    @Test
    @Config(shadows = [ShadowWifiConnectivityManager::class])
    fun aTapOnTheFullscreenLivePlayerTogglesItsControls() {
        val activity = start().get()
        val f = livePlayer(activity)
        expanded(f)
        f.mPlayer.setFullscreen(true, true)
        idle()
        val controls = f.mPlayerControls
        // The visibility before the tap is recorded, so the test holds whether the controls start
        // shown or hidden.
        val before = controls.container.visibility
        val t = SystemClock.uptimeMillis()
        // The controls' touch listener is taken from the shadow and fed a synthetic down and up 50
        // ms apart at one point, which forms a single tap.
        val touch = shadowOf(controls).onTouchListener
        touch.onTouch(controls, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        touch.onTouch(controls, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle(1) // a single tap is confirmed once no second tap follows
        assertNotEquals(before, controls.container.visibility)
    }

    @Test
    fun vodPlayerThreeMinuteNoticeOpensItsDialog() {
        val activity = start().get()
        tapFirstRow(activity) { it.adapter is HomeRecommendAdapter }
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
        (activity.vodPlayerFragment!!.mPlayerFragment.mControls as VodPlayerControls).threeMinutePreview.performClick()
        idle()
        // The dialog is looked up on the activity's fragment manager by its tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ThreeMinute") is ThreeMinutePolicyDialog)
    }

    /**
     * single fails unless exactly one VodCategoryFragment is attached under the VOD tab.
     */
    private fun vodCategory(activity: NormalMainActivity) = (host(activity).childFragmentManager.primaryNavigationFragment as VodGeneralFragment)
        .childFragmentManager.fragments.filterIsInstance<VodCategoryFragment>().single()

    @Test
    fun vodTabEndedDramaOpensTheVodPlayer() {
        val activity = start().get()
        activity.binding.bottomMenu.selectedItemId = R.id.vodGeneralFragment
        idle()
        // Looked up again on every call, because recycling and rebinding can replace the outer row
        // and its inner list. It returns the RecyclerView inside the first row of the ended-drama
        // list.
        fun yearRow() = vodCategory(activity).childFragmentManager.fragments.filterIsInstance<DramaFragment>().single()
            .view!!.findViewById<RecyclerView>(R.id.rv_end_drama)!!.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_vod_end_cast)!!
        // Waits until the inner list has bound its first item.
        runUntil { yearRow().findViewHolderForAdapterPosition(0) != null }
        yearRow().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
    }

    @Test
    fun vodTabTvClipOpensTheVodPlayer() {
        val activity = start().get()
        activity.binding.bottomMenu.selectedItemId = R.id.vodGeneralFragment
        idle()
        (host(activity).childFragmentManager.primaryNavigationFragment as VodGeneralFragment).requireView()
            .findViewById<TabLayout>(R.id.tl_vod_general_player)!!.getTabAt(1)!!.select()
        tapFirstRow(activity) { it.id == R.id.rv_tv_clip }
        runUntil { file(activity.vodPlayerFragment!!.mPlayer).startsWith(server.url()) }
    }

    /** The page the screen's navigation shows now: a dialog destination if one is open, else the fragment. */
    private fun page(activity: NormalMainActivity): Fragment {
        idle()
        val fm = host(activity).childFragmentManager
        // Picks the most recently added fragment that is showing as a dialog, else the primary
        // navigation fragment, after idling so recent navigation has settled.
        return fm.fragments.lastOrNull { it is DialogFragment && it.showsDialog } ?: fm.primaryNavigationFragment!!
    }

    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun theStatusBarFollowsThePage() {
        val activity = start().get()
        // home draws behind a clear status bar, the other pages under the dark one
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        page(activity).tap(R.id.lnb_top_button_usercircle)
        // Leaving home for the user page switches the bar to the opaque colour.
        assertEquals(Color.parseColor("#121212"), activity.window.statusBarColor)
    }

    @Test
    fun exitTimerSetInTheSettingsFinishesTheScreen() {
        val activity = start().get()
        page(activity).tap(R.id.lnb_top_button_usercircle)
        page(activity).tap(R.id.ll_app_setting)
        page(activity).tap(R.id.ll_app_exit_reservation)
        page(activity).tap(R.id.btn_setting_done)
        // The saved time must lie in the future, and the default 0 makes a missing key fail.
        assertTrue(prefs.getLong("sp_setting_app_exit_reservation", 0) > System.currentTimeMillis())
        // As in the kids test, if the reservation is one hour out, 3580 s leaves 20 s, within the
        // 30 s notice. The further 31 s then passes the reserved time.
        idle(3580)
        assertTrue(ShadowDialog.getLatestDialog() is CommonAlertDialog)
        assertFalse(activity.isFinishing)
        idle(31)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun modeSelectionInTheSettingsRestartsTheAppInKidsMode() {
        val activity = start().get()
        page(activity).tap(R.id.lnb_top_button_usercircle)
        // apply taps the mode change and still returns the settings page, whose child manager
        // holds the selection dialog.
        val setting = page(activity).apply { tap(R.id.ll_mode_change) }
        val select = setting.childFragmentManager.findFragmentByTag("settingModeSelectionFragment")!!
        select.tap(R.id.mode_kids)
        // the confirm restarts the process (System.exit): the exit is stopped so the test goes on
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // An empty checkPermission allows every other operation, so only the exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            select.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
            // Reached only if the click returns without trying to exit, which means no restart
            // happened.
            fail("no restart")
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(old)
        }
        // The kids mode must already be stored before the exit was attempted.
        assertEquals(ModeSelection.KIDS.sp, prefs.getString("sp_mode_selection", null))
        // The last activity started before the exit must be SplashActivity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
    }
}
