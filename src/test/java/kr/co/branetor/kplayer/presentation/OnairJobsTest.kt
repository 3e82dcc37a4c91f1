/*
 * Drives MainActivity under Robolectric through live-TV scenarios. Each test opens the activity by
 * deep link or bottom-menu selection, waits in runUntil until the player's first playlist file
 * starts with the server URL from setUp, then clicks views, sends touches or back presses and
 * polls again for the expected view or player state. setUp runs before each test: it starts the
 * server, grants the notification permission, writes a preference flag and registers binders for
 * AlarmService and MediaPlaybackService. Preference writes such as login or the mode selection
 * must come before the activity is built, because the activity reads them as it starts.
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
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.jwplayer.pub.api.PlayerState
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairChatAdapter
import kr.co.branetor.kplayer.presentation.adapter.onair.OnairPlayerItemAdapter
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectOnairQualityDialog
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

/** Live TV's schedule, favourite channels, chat and channel change, through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = [ShadowAdvertisingIdClient::class, ShadowWifiConnectivityManager::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class OnairJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access asks the application for the preferences again rather than keeping
     * one object from construction.
     */
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)
    /**
     * The base URL of this test's server; stream checks compare the player's file against it with
     * startsWith.
     */
    private lateinit var server: String

    @Before
    fun setUp() {
        // Started before any activity is built, so the activity's first requests already have a
        // server to reach.
        server = StandInServer.start().url()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        prefs.edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Robolectric does not start services for bindService. Each service is created here, and
        // its onBind binder is registered for the same intent and component, so a bind to either
        // class gets that binder.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Each step advances the main looper's clock by 200 ms and runs the tasks now due. It then
     * sleeps 20 ms of real time, so replies handled on other threads can arrive. Any exception
     * thrown by done counts as false, so a lambda that casts or dereferences a fragment not yet
     * added simply tries again.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        // 1000 steps is the hard upper bound, so the loop ends even if done never holds.
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (runCatching(done).getOrDefault(false)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // One more call outside runCatching, so a failed wait ends with done's own exception or a
        // false assertion.
        assertTrue(done())
    }

    /**
     * The validity is Long.MAX_VALUE, so any comparison of that time with the clock finds it in
     * the future. commit makes the keys visible before the activity starts.
     */
    private fun login() = prefs.edit().putString("sp_user_token_id", "tok-tester").putString("sp_user_id", "tester")
        .putString("sp_user_name", "Tester").putLong("sp_user_token_validity_time", Long.MAX_VALUE).commit()

    /**
     * Returns an empty string while there is no playlist or first item, so startsWith(server) is
     * false until a stream is loaded.
     */
    private fun file(f: OnairPlayerFragment) = f.mPlayer.playlist?.firstOrNull()?.file.orEmpty()

    /**
     * Looked up on every call instead of cached, so it finds the fragment added later and the new
     * instance after recreation. The cast throws while the fragment is missing, which runUntil
     * treats as not done.
     */
    private fun player(main: MainActivity) = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.findFragmentByTag("OnairPlayerFragment") as OnairPlayerFragment

    /** MainActivity opened by a live deep link, once its player has the channel's stream. */
    private fun playing(link: String = "playerk://L/11"): Pair<MainActivity, OnairPlayerFragment> {
        // setClass sends the VIEW intent straight to MainActivity, with the deep link as its data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        runUntil { file(player(main)).startsWith(server) }
        // The player is looked up again here instead of being carried out of the wait.
        return main to player(main)
    }

    /**
     * A depth-first search: the view itself is tested before its children, and children are
     * searched in index order. It returns null for a null view or when nothing matches.
     */
    private fun <T : View> find(type: Class<T>, v: View?, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(v) && test(type.cast(v)) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(type, v.getChildAt(it), test) }
        else -> null
    }

    /**
     * Returns 0 when the view, the list or its adapter is missing, so polls can compare counts
     * without null checks.
     */
    private fun rows(v: View?, id: Int) = v?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    /** Back collapses the live player to the mini player and the bottom menu comes back; opening the live player again expands it. */
    @Test
    fun backCollapsesTheLivePlayerToTheMiniPlayer() {
        val (main, f) = playing()
        val motion = f.mBinding.videoMotionLayout
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!
        // Records each completed state id, so the checks can look at the last transition that
        // finished and not only currentState.
        val done = mutableListOf<Int>()
        motion.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) { done += currentId }
        })
        // the test host draws no frames: each draw moves the transition on
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Back is pressed only after the expansion has fully finished.
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
        main.onBackPressedDispatcher.onBackPressed()
        runUntil { motion.draw(canvas); done.lastOrNull() == R.id.collapsed && menu.visibility == View.VISIBLE }
        val video = f.mBinding.videoFragmentContainer
        // The collapsed video bar must be under a quarter of the motion layout's height and end at
        // its bottom. For a 600 px layout, the bar must be under 150 px tall with bottom == 600.
        assertTrue(video.height < motion.height / 4 && video.bottom == motion.height)
        // The same fragment's MotionLayout must expand again and the menu must hide.
        main.navigateOnairPlayerFragment()
        runUntil { motion.draw(canvas); done.lastOrNull() == R.id.expanded && menu.visibility == View.GONE }
    }

    /** The controls' drop down collapses the live player; the mini player's buttons, on the screen above the bottom menu, pause, play and close it. */
    @Test
    fun dropdownCollapsesToTheMiniPlayerWhoseButtonsPausePlayAndClose() {
        val (main, f) = playing()
        val motion = f.mBinding.videoMotionLayout
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!
        val done = mutableListOf<Int>()
        motion.addTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) { done += currentId }
        })
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
        f.mPlayerControls.btnDropdown.performClick()
        // Waiting for no pending layout makes the window positions read below final.
        runUntil { motion.draw(canvas); done.lastOrNull() == R.id.collapsed && menu.visibility == View.VISIBLE && !main.window.decorView.isLayoutRequested }
        val at = IntArray(2)
        f.mBinding.miniPlayerBtnPause.getLocationInWindow(at)
        val top = IntArray(2).also { menu.getLocationInWindow(it) }[1]
        // The pause button's top must be on screen and its bottom at or above the menu's top, so
        // the mini player sits entirely above the bottom menu.
        assertTrue(at[1] >= 0 && at[1] + f.mBinding.miniPlayerBtnPause.height <= top)
        f.mBinding.miniPlayerBtnPause.performClick()
        // The wait is on the player's state, which changes after the click reaches the player.
        runUntil { f.mPlayer.state == PlayerState.PAUSED }
        f.mBinding.miniPlayerBtnPlay.performClick()
        runUntil { f.mPlayer.state == PlayerState.PLAYING }
        f.mBinding.miniPlayerBtnClose.performClick()
        // Closing the mini player must clear the activity's reference to the live player fragment.
        runUntil { main.mOnairPlayerFragment == null }
    }

    /** A finger's tap on the live mini player's video bar expands the player and hides the menu again. */
    @Test
    fun tapOnTheLiveMiniPlayerExpandsIt() {
        val (main, f) = playing()
        val motion = f.mBinding.videoMotionLayout
        val bar = f.mBinding.videoFragmentContainer
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && motion.progress == 1f }
        main.onBackPressedDispatcher.onBackPressed()
        // The bar must also be shrunk and laid out, so the touch coordinates computed next fall on
        // the mini bar.
        runUntil { motion.draw(canvas); motion.currentState == R.id.collapsed && menu.visibility == View.VISIBLE && bar.height < motion.height / 4 && !main.window.decorView.isLayoutRequested }
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // The centre of the bar in window coordinates. For a bar at (0, 500) sized 360 × 60, the
        // touch goes to (180, 530).
        val (x, y, t) = Triple(at[0] + bar.width / 2f, at[1] + bar.height / 2f, SystemClock.uptimeMillis())
        // A down event, then an up event 50 ms later at the same point, both sent through the
        // decor view like a finger's touch rather than performClick.
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Lets the double-tap timeout pass, so a handler that waits to rule out a second tap can
        // act on the single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        runUntil { motion.draw(canvas); motion.currentState == R.id.expanded && menu.visibility == View.GONE }
    }

    @Test
    fun scheduleDialogListsTheChannelsProgrammes() {
        val (main, f) = playing()
        main.findViewById<View>(R.id.iv_schedule)!!.performClick()
        // The dialog is a child of the player fragment, tagged ScheduleDialog; the wait ends once
        // its list has any rows.
        runUntil { rows(f.childFragmentManager.findFragmentByTag("ScheduleDialog")!!.view, R.id.rv_schedule) > 0 }
    }

    /** The schedule dialog marks the programme on air now (its planned times are HHmmss) with its watch button. */
    @Test
    fun scheduleDialogMarksTheProgrammeOnAir() {
        val (main, f) = playing()
        main.findViewById<View>(R.id.iv_schedule)!!.performClick()
        // The lambda finds the dialog again on every call, because it may not exist yet when the
        // polling starts.
        val list = { f.childFragmentManager.findFragmentByTag("ScheduleDialog")!!.view!!.findViewById<RecyclerView>(R.id.rv_schedule)!! }
        runUntil {
            // Every row is bound to a new view holder, so rows that are not laid out on screen are
            // checked too.
            @Suppress("UNCHECKED_CAST") val adapter = list().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).any { i ->
                val row = adapter.createViewHolder(list(), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
                row.itemView.findViewById<View>(R.id.iv_watch_broadcast)!!.visibility == View.VISIBLE
            }
        }
    }

    @Test
    fun favouriteChannelIsAddedListedAndRemoved() {
        // The login keys must be written before the activity starts.
        login()
        val (_, f) = playing()
        val screen = f.mCallbackScreenFragment.mCallbackScreen
        val dialog = { f.childFragmentManager.findFragmentByTag("FavoriteChannelDialog")!!.view }

        // The first click should mark the channel as a favourite in the view model. The dialog
        // opened next must then list exactly one channel.
        screen.findViewById<View>(R.id.ll_header_meta_favorite_channel)!!.performClick()
        runUntil { f.mCallbackScreenViewModel.isChannelMetaFavoriteChannelSelected().value == true }
        screen.findViewById<View>(R.id.iv_favorite_channel)!!.performClick()
        runUntil { rows(dialog(), R.id.rv_favorite_channel) == 1 }

        // A second click on the same header undoes the first, so the re-opened dialog's list must
        // be empty.
        screen.findViewById<View>(R.id.ll_header_meta_favorite_channel)!!.performClick()
        runUntil { f.mCallbackScreenViewModel.isChannelMetaFavoriteChannelSelected().value == false }
        screen.findViewById<View>(R.id.iv_favorite_channel)!!.performClick()
        runUntil { rows(dialog(), R.id.rv_favorite_channel) == 0 }
    }

    @Test
    fun chatMessageSentAppearsInThePortraitChat() {
        login()
        val (main, _) = playing()
        // The chat view is found by type anywhere under the decor view, wherever the click placed
        // it.
        main.findViewById<View>(R.id.iv_chatting)!!.performClick()
        val chat = find(OnairChatPortrait::class.java, main.window.decorView)!!
        // The input is clicked before text is set and sent, as a user opens it before typing.
        chat.mBinding.tvChat.performClick()
        chat.mBinding.etChat.setText("hello live")
        chat.mBinding.tvSend.performClick()
        // The sent text must come back into the chat adapter's items.
        runUntil { (chat.mBinding.rvChat.adapter as OnairChatAdapter).items!!.any { it.msg == "hello live" } }
        // The input row is hidden with its keyboard and focus, so nothing more is typed into it.
        assertTrue(!shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible && !chat.mBinding.etChat.hasFocus())
    }

    /** Showing and hiding the live controls cancels only their own auto-hide, not other work pending on the window. */
    @Test
    fun liveControlsToggleKeepsTheWindowsOtherPendingWork() {
        val (main, f) = playing()
        var ran = false
        // A task posted on the decor view one second ahead, with no tie to the controls.
        main.window.decorView.postDelayed({ ran = true }, 1000)
        // Two toggles show and then hide the controls. If hiding removed every callback on the
        // view, ran would stay false and the wait would fail.
        f.mPlayerControls.toggleControls()
        f.mPlayerControls.toggleControls()
        runUntil { ran }
    }

    @Test
    fun theQualitySheetClosesWhenTheSystemRecreatesTheActivity() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://L/11")).setClass(app, MainActivity::class.java)
        // The controller is kept so the activity can be recreated; controller.get() returns the
        // current instance afterwards.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        runUntil { file(player(controller.get())).startsWith(server) }
        player(controller.get()).mPlayerControls.btnSetting.performClick()
        // The settings button opens SelectOnairQualityDialog in the player fragment's child
        // fragment manager.
        runUntil { player(controller.get()).childFragmentManager.fragments.any { it is SelectOnairQualityDialog } }
        // re-created without the player's listener, the sheet closes itself
        controller.recreate()
        // The recreated player fragment must have a view and no quality dialog among its children.
        runUntil { player(controller.get()).view != null && player(controller.get()).childFragmentManager.fragments.none { it is SelectOnairQualityDialog } }
    }

    /** A chat message full at 200 bytes (100 Hangul syllables) takes back the character typed after it, not the one before. */
    @Test
    fun chatInputOverTheByteLimitDropsTheLastTypedCharacter() {
        login()
        val (main, _) = playing()
        main.findViewById<View>(R.id.iv_chatting)!!.performClick()
        val chat = find(OnairChatPortrait::class.java, main.window.decorView)!!
        chat.mBinding.tvChat.performClick()
        // 99 copies of one syllable and a different last one, so the check can tell which
        // character was kept.
        chat.mBinding.etChat.setText("가".repeat(99) + "나")
        // Appending one more character goes past the limit. The expected text is unchanged: "b" is
        // dropped and "나" is kept.
        chat.mBinding.etChat.append("b")
        assertEquals("가".repeat(99) + "나", chat.mBinding.etChat.text.toString())
    }

    @Test
    fun channelPickedInTheOnairTabPlaysIt() {
        // A plain launch intent with no deep link, so the channel comes from the tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.onairFragment
        runUntil { file(player(main)).startsWith(server) }
        val f = player(main)
        // The channel playing at first; the pick below must differ from it.
        val first = f.mCurrentOnairItem!!.channel_code
        var list: RecyclerView? = null
        runUntil {
            // Searches for the list whose OnairPlayerItemAdapter holds another channel. It is
            // searched again on each poll until the items have loaded.
            list = find(RecyclerView::class.java, main.window.decorView) { rv ->
                (rv.adapter as? OnairPlayerItemAdapter)?.items.orEmpty().any { it.channel_code != first }
            }
            list != null
        }
        val items = (list!!.adapter as OnairPlayerItemAdapter).items
        val pick = items.indexOfFirst { it.channel_code != first }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and the looper idled first.
        list!!.scrollToPosition(pick)
        shadowOf(Looper.getMainLooper()).idle()
        list!!.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        // Both the current item and the stream file must change to the picked channel code.
        runUntil { f.mCurrentOnairItem?.channel_code == items[pick].channel_code && file(f).contains(items[pick].channel_code) }
    }

    @Test
    fun simpleModeOnairTabPlaysAChannel() {
        // The mode preference must be written before the activity is built.
        prefs.edit().putString("sp_mode_selection", "sp_mode_simple").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.easyOnairFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        runUntil {
            // The shown destination; the cast throws until it is the simple live fragment, and
            // runUntil retries.
            val simple = host.childFragmentManager.primaryNavigationFragment as SimpleOnairPlayerFragment
            simple.mPlayerFragment.mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server)
        }
    }

    @Test
    fun kidsHomeLiveItemPlaysItsChannel() {
        // The kids mode is selected before the activity is built, so the kids home is shown.
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Runs pending main-thread work, so the nav host has added its start destination before
        // its view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // the kids home's first item is its programmes' channel live, playerk://L/N96: a child taps its thumbnail
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_kids_home_list)!!
        runUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The click goes on the item's image view, not on the row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_img)!!.performClick()
        runUntil { (host.childFragmentManager.primaryNavigationFragment as KidsModeOnairPlayerFragment).mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server) }
    }

    /** Back from the kids players (the live item playerk://L/N96, then a programme item) returns to the kids home. */
    @Test
    fun backFromTheKidsPlayersReturnsToTheKidsHome() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Local helpers that look up the shown destination on each call. file reads whichever kids
        // player is shown, live or VOD.
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        fun file() = ((shown() as? KidsModeOnairPlayerFragment)?.mPlayer ?: (shown() as KidsModeVodPlayerFragment).mPlayer).playlist?.firstOrNull()?.file.orEmpty()
        for (item in 0..1) { // the live item, then Robot Friends (playerk://P/T2022-0010)
            val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_kids_home_list)!!
            // Scrolling on every poll brings the item into layout once the list has rows.
            runUntil { list.scrollToPosition(item); list.findViewHolderForAdapterPosition(item) != null }
            list.findViewHolderForAdapterPosition(item)!!.itemView.findViewById<View>(R.id.iv_img)!!.performClick()
            runUntil { file().startsWith(server) }
            // After back and idling, the kids home must be the shown destination. The next pass
            // reads its list again from the home's view.
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shown() is KidsModeHomeFragment)
        }
    }
}
