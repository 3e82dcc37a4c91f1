/*
 * Runs SimpleMainActivity under Robolectric with general mode saved beforehand. Starting the
 * activity rewrites the saved mode to simple, and its home is a RennoTroFragment whose
 * rv_replay_list fills from the server. A bottom tab pushes the same destination with a
 * FRAGMENT_KEY argument, and back pops it. The home's exit button opens SimpleHomeExitDialog,
 * whose exit row starts ModeSelectionActivity with modeSelect set to true. Loading and navigation
 * finish on the main looper, so the tests call idle() or runUntil before checking.
 */
package kr.co.branetor.kplayer.simple

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity
import kr.co.branetor.kplayer.presentation.fragment.simplemode.RennoTroFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.SimpleHomeExitDialog
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** K1's SimpleMainActivity, declared for the host (MAIN runs simple mode in MainActivity), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class SimpleMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        StandInServer.start()
        // Saving general first lets the first test see the activity itself change the saved mode
        // to simple.
        prefs.edit().putString("sp_mode_selection", "sp_mode_general").commit()
    }

    /**
     * Unlike the other tests' versions, there is no runCatching here, so done must not throw.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * True for a RecyclerView with at least one item, or for any group holding one; null or a leaf
     * view gives false.
     */
    private fun filled(v: View?): Boolean = v is RecyclerView && (v.adapter?.itemCount ?: 0) > 0 ||
        v is ViewGroup && (0 until v.childCount).any { filled(v.getChildAt(it)) }

    /**
     * primaryNavigationFragment is the fragment of the current destination; !! fails if there is
     * none.
     */
    private fun SimpleMainActivity.home() =
        (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun opensTheSimpleHomeAndSavesSimpleMode() {
        val activity = Robolectric.buildActivity(SimpleMainActivity::class.java).setup().get()
        assertEquals("sp_mode_simple", prefs.getString("sp_mode_selection", ""))
        val home = activity.home()
        assertTrue(home is RennoTroFragment)
        runUntil { filled(home.view?.findViewById(R.id.rv_replay_list)) }
    }

    @Test
    fun aTabReopensTheHomeWithItsKeyAndBackReturnsHome() {
        val activity = Robolectric.buildActivity(SimpleMainActivity::class.java).setup().get()
        val tabs = activity.mBinding.simpleBottomNavi
        // Setting selectedItemId runs the navigation listener as a tap on that tab would.
        tabs.selectedItemId = R.id.btnWatchLater
        shadowOf(Looper.getMainLooper()).idle()
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.rennoTroFragment, entry.destination.id)
        assertEquals(SimpleMainActivity.FRAGMENT_VALUE_WATCHLATER, entry.arguments?.getString(SimpleMainActivity.FRAGMENT_KEY))
        // The previous entry is also rennoTroFragment, so the tab pushed a second entry rather
        // than replacing the home.
        assertEquals(R.id.rennoTroFragment, activity.navController.previousBackStackEntry!!.destination.id)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After back, only the first home entry remains, and it has no FRAGMENT_KEY argument.
        assertNull(activity.navController.previousBackStackEntry)
        assertNull(activity.navController.currentBackStackEntry!!.arguments?.getString(SimpleMainActivity.FRAGMENT_KEY))
    }

    @Test
    fun theHomeExitButtonOpensModeSelection() {
        val activity = Robolectric.buildActivity(SimpleMainActivity::class.java).setup().get()
        val home = activity.home()
        home.requireView().findViewById<View>(R.id.ll_top_btn_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.parentFragmentManager.fragments.single { it is SimpleHomeExitDialog } as SimpleHomeExitDialog
        dialog.requireView().findViewById<View>(R.id.tv_dialog_exit)!!.performClick()
        // The exit row's click starts the activity synchronously, so no idle is needed before
        // reading the started intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ModeSelectionActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("modeSelect", false))
    }
}
