/*
 * Runs the prime home and prime detail screens inside NormalMainActivity under Robolectric, with
 * StandInServer started for each test. setUp starts the server, grants the notification
 * permission, marks the first push check as done and registers bindable instances of two services.
 * primeHome builds the activity, adds the two prime destinations to its live navigation graph and
 * opens the prime home. Each test then uses runUntil to wait for the network-fed adapters and row
 * to lay out a list. It checks text, the next shown fragment, or the arguments the VOD player
 * fragment received.
 */
package kr.co.branetor.kplayer.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.CgroupItemAdapter
import app.home.PrimeHomeAdapter
import app.home.PrimeHomeContentsAdapter
import app.playback.PlaybackSession
import java.time.Duration
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment
import kr.co.branetor.kplayer.ui.normal.vod.PrimeDetailFragment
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

/**
 * X's prime home and prime detail screens. MAIN's navigation has no place for them, so the host
 * starts them in X's main screen (NormalMainActivity, whose destination rule names both): the test
 * adds their two destinations to the general graph the screen runs and opens the prime home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class XPrimeHomeTest {
    /**
     * Read when JUnit builds the test instance, so it is the application Robolectric set up for
     * this test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInServer.start()
        // POST_NOTIFICATIONS is granted on the shadow application, so a check for it reads as
        // granted before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit returns only after the write, so the flag is stored before the activity is built.
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Robolectric does not start bound services by itself. Each service is created for real,
        // and its binder is registered on the shadow application, so a bindService with an equal
        // intent connects to it.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            // The service goes through onCreate before onBind is asked for its binder.
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Polls done between main-looper steps. Each pass advances the looper clock by 200 ms and runs
     * what is due, then sleeps 20 ms of real time so OkHttp's threads can answer. The final
     * assertTrue fails the test if done is still false.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        for (i in 0 until 1000) {
            // The 20 s deadline only counts from pass 150, so at least 30 s of looper time (150 ×
            // 200 ms) always runs. If each pass took 200 ms of real time, the deadline would pass
            // near pass 100, yet the loop goes on to 150.
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** X's main screen on the general home, its navigation holding the prime destinations, opened on the prime home. */
    private fun primeHome(): Pair<NormalMainActivity, NavHostFragment> {
        // setup() drives the activity through create, start, resume and visible, so its
        // NavHostFragment and graph exist.
        val main = Robolectric.buildActivity(NormalMainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Runs the work posted by the first navigation, so the graph is set and its start
        // destination shown before anything is added.
        shadowOf(Looper.getMainLooper()).idle()
        // A destination belongs to one navigator, so the FragmentNavigator registered with this
        // host is fetched to build the new ones.
        val navigator = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // The destinations go into the graph the controller already holds, so its start
        // destination and back stack stay as they are. Each destination gets the fragment class
        // name the navigator instantiates.
        for ((id, cls) in listOf(R.id.primeHomeFragment to PrimeHomeFragment::class.java, R.id.primeDetailFragment to PrimeDetailFragment::class.java))
            host.navController.graph.addDestination(FragmentNavigator.Destination(navigator).apply { this.id = id; setClassName(cls.name) })
        // Pushes the prime home above the current destination, which back later returns to.
        host.navController.navigate(R.id.primeHomeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return main to host
    }

    /**
     * The fragment the host marked as primary navigation fragment, which follows the latest
     * navigate. !! fails the test if none is set.
     */
    private fun NavHostFragment.shown(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * !! fails the test at the lookup when the view has no child with that id.
     */
    private fun <T : android.view.View> android.view.View.find(id: Int): T = findViewById<T>(id)!!

    private fun android.view.View.text(id: Int): String = find<TextView>(id).text.toString()

    /**
     * Nothing lays out the list in a test. The row is scrolled to, then the list is measured and
     * laid out at exactly 1080 by 1920 pixels so the holder at that position is bound. !! fails if
     * the row is still not attached.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun primeHomeShowsSectionsAndMoreOpensTheGroup() {
        val (_, host) = primeHome()
        val home = host.shown() as PrimeHomeFragment
        val sections = home.requireView().find<RecyclerView>(R.id.prime_container_recycler_view)
        // The test takes the adapter becoming a PrimeHomeAdapter as the sign that the landing
        // page's data arrived.
        runUntil { sections.adapter is PrimeHomeAdapter }
        // the stand-in's prime landing page (myk submain): two prime groups, each with its cards
        assertEquals(2, sections.adapter!!.itemCount)
        // Laying out row 0 of the outer list also makes its nested card list available.
        val first = sections.row(0).itemView
        assertEquals("Prime Originals", first.text(R.id.prime_title_textView))
        val cards = first.find<RecyclerView>(R.id.prime_recyclerView)
        assertTrue(cards.adapter is PrimeHomeContentsAdapter)
        assertEquals(2, cards.adapter!!.itemCount)
        assertEquals("[HD+] Street Food Minute", cards.row(0).itemView.text(R.id.title_textView))

        // "more" opens the prime detail on that group's items
        first.find<TextView>(R.id.prime_button).performClick()
        // Runs the fragment transaction the click's navigation committed before the shown fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The detail is opened without navigation arguments.
        // detailItemOpensItsProgrammeInTheVodPlayer sets this same field before navigating, so the
        // group reaches the detail through PlaybackSession.
        assertEquals("prime1", PlaybackSession.primeListCode)
        val detail = host.shown() as PrimeDetailFragment
        val grid = detail.requireView().find<RecyclerView>(R.id.prime_total_recyclerView)
        // The grid gets its CgroupItemAdapter only once the group's items have loaded.
        runUntil { grid.adapter is CgroupItemAdapter }
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("Prime Originals", detail.requireView().text(R.id.title_textView))
    }

    @Test
    fun cardOpensItsItemInTheVodPlayer() {
        val (main, host) = primeHome()
        val sections = host.shown().requireView().find<RecyclerView>(R.id.prime_container_recycler_view)
        runUntil { sections.adapter is PrimeHomeAdapter }
        // Row 1 is the second group, which the asserted link names as prime2.
        val cards = sections.row(1).itemView.find<RecyclerView>(R.id.prime_recyclerView)
        // a card's target link is the prime deep link with the item's id and group; the screen's deep-link parser opens the VOD player on that id
        val item = (cards.adapter as PrimeHomeContentsAdapter).items[0] as kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity.ItemX
        // The link carries an empty program_code, the item's id as program_id and the group as
        // cgroup_id.
        assertEquals("playerk://PR?program_code=&program_id=PSP-0003&cgroup_id=prime2", item.targetUrl)
        cards.row(0).itemView.performClick()
        // vodPlayerFragment is read straight after the click with no idle between, and the card's
        // id arrives as its content_id argument.
        assertEquals("PSP-0003", main.vodPlayerFragment!!.requireArguments().getString("content_id"))
    }

    @Test
    fun detailItemOpensItsProgrammeInTheVodPlayer() {
        val (main, host) = primeHome()
        // Set before navigating, since the detail takes its group from PlaybackSession and not
        // from arguments.
        PlaybackSession.primeListCode = "prime2"
        host.navController.navigate(R.id.primeDetailFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val grid = host.shown().requireView().find<RecyclerView>(R.id.prime_total_recyclerView)
        // Waits for any items rather than for a particular adapter type.
        runUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // The click goes to the thumbnail inside the row, not to the row view itself.
        grid.row(0).itemView.find<android.view.View>(R.id.thumbnail_imageView).performClick()
        // the screen hands the programme code to its VOD player (added on the next frame)
        assertEquals("PSP-0003", main.vodPlayerFragment!!.requireArguments().getString("program_code"))
    }

    @Test
    fun backReturnsToTheVodTab() {
        val (main, host) = primeHome()
        // Goes through the dispatcher, so the navigation host's back handling pops the prime home.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After the pop, the controller is back on the destination that was current when primeHome
        // navigated.
        assertEquals(R.id.vodGeneralFragment, host.navController.currentDestination!!.id)
    }
}
