/*
 * Robolectric tests that open MainActivity's VOD screens and check what they show and play when
 * served by the HTTP server from StandInServer. setUp starts that server and binds the app's two
 * services before each test. Each test then reaches a screen through a deep link, the bottom menu
 * or a stored mode preference, walks the nested fragment managers to the fragment under test, and
 * acts on it through clicks, view-model calls or direct adapter calls. Every wait goes through
 * runUntil, which advances the main looper's clock between checks. Fragments are fetched through
 * lambdas that look them up again on each call, so a test keeps working when a fragment appears
 * late or is rebuilt.
 */
package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.jwplayer.pub.api.PlayerState
import app.home.WideMiniAdapter
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodHashTagData
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodItemX
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.adapter.VODCategoryItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.VODItemAdapter
import kr.co.branetor.kplayer.presentation.adapter.vod.VODSelectYearListAdapter
import kr.co.branetor.kplayer.presentation.fragment.vod.DramaFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.LocalFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.PrimeFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.SportFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipHashTagItemClickListener
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.SimpleModeVodPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodCategoryFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodGeneralFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectLocalDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SelectYearDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.TVClipGenreOptionDialog
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar

/** VOD as MainActivity opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class VodJobsTest {
    /**
     * The Robolectric application shared by all helpers; preferences written to it are read by the
     * activities the tests build afterwards.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URL of the server started for this test; checks of the form
     * file(...).startsWith(server) use it to tell a stream served by that server from an empty or
     * foreign one.
     */
    private lateinit var server: String

    /**
     * Runs before each test, so the server, the granted permission, the preference flag and the
     * service binders are in place before any activity is built.
     */
    @Before
    fun setUp() {
        // A server is started for each test, and its URL is read once here for all later checks.
        server = StandInServer.start().url()
        // Grants the notification permission to the shadow application, so a permission check made
        // while the activity starts finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit() writes synchronously, so the flag is stored before any activity reads it;
        // apply() could leave the write pending.
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Each of the two services gets a real instance whose binder is handed to later
        // bindService calls for that intent.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            // Builds and creates the service through Robolectric and takes the binder its own
            // onBind returns for the same intent.
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            // Registers that binder with the shadow application, so a bindService call with an
            // equal intent connects to this instance's binder under its component name.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Polls done until it returns true, advancing the main looper between polls; fails the test
     * through assertTrue when time runs out. Because done may throw while views or fragments are
     * missing, callers can use !! and single() freely inside it.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        // At most 1000 polls, which is 200 s of looper clock; the break below can stop it earlier,
        // but only after the 150th poll.
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            // An exception from done counts as false for this poll, so a NullPointerException or a
            // failed single() just means not yet. If done is already true on the first poll, the
            // method returns without advancing the clock.
            if (runCatching(done).getOrDefault(false)) return
            // Each poll moves the main looper clock by 200 ms and runs what falls due, so delayed
            // posts and animations progress without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The short real sleep leaves time for network and background threads, whose answers
            // reach the main looper only after they finish.
            Thread.sleep(20)
        }
        // The last check runs outside runCatching, so an exception from done surfaces with its own
        // stack trace instead of a bare assertion failure.
        assertTrue(done())
    }

    /** The VOD player MainActivity adds under the nav host for a programme deep link. */
    private fun openProgramme(code: String): () -> VodPlayerFragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("playerk://P/$code")).setClass(app, MainActivity::class.java)
        // setup() takes the activity through create, start and resume, so the deep link is handled
        // before the test polls.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Returns a lookup, not the fragment: the player is added later by the activity, so each
        // call searches the nav host's child manager by tag again and throws until it exists,
        // which runUntil treats as not yet.
        return { (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment }
    }

    /**
     * Stream URL of the first playlist item, or an empty string when there is no playlist, no item
     * or no file, so startsWith(server) stays false until a stream is set.
     */
    private fun file(f: VodPlayerFragment) = f.mPlayer.playlist?.firstOrNull()?.file.orEmpty()

    /**
     * single() throws if there is no ReplayFragment or more than one, and the !! calls throw while
     * its view or list is missing; callers use this inside runUntil.
     */
    private fun episodes(f: VodPlayerFragment): RecyclerView =
        f.childFragmentManager.fragments.filterIsInstance<ReplayFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_vod_replay_list)!!

    @Test
    fun programmeLinkListsEpisodesAndAChosenEpisodePlays() {
        val f = openProgramme("T2024-0001")
        // the programme's three episodes, newest first; the newest plays from the stand-in server
        runUntil { episodes(f()).adapter!!.itemCount == 3 && file(f()).startsWith(server) }
        // The newest episode's stream, kept to tell a later switch apart.
        val newest = file(f())
        // Position 2 is the third and oldest episode; its holder exists only once the list has
        // laid it out.
        runUntil { episodes(f()).findViewHolderForAdapterPosition(2) != null }
        // Clicking the bound row's item view goes through the adapter's own click handling.
        episodes(f()).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Passes only when the player moved to a different stream that the server still serves,
        // not when it merely cleared the playlist.
        runUntil { file(f()) != newest && file(f()).startsWith(server) }
    }

    @Test
    fun highlightsTabListsTheProgrammesClips() {
        val f = openProgramme("T2024-0001")
        runUntil { file(f()).startsWith(server) }
        // Tab index 1 of the player's tab layout is the one this test reads as highlights; the
        // clip list is expected under HighLightFragment.
        f().mCallbackScreen.getTlVodCallback().getTabAt(1)!!.select()
        // Passes when the highlight list's adapter holds exactly two items.
        runUntil { f().childFragmentManager.fragments.filterIsInstance<HighLightFragment>().single().view!!
            .findViewById<RecyclerView>(R.id.rv_vod_highlight_list)!!.adapter!!.itemCount == 2 }
    }

    @Test
    fun unknownProgrammeShowsNoEpisodesAndTurnsToHighlights() {
        val f = openProgramme("T1999-9999")
        // no episodes: the list gives way to its empty view, the highlights tab is chosen and nothing plays
        runUntil { episodes(f()).visibility == View.GONE }
        // With no episodes, the selected tab is expected to have moved from 0 to 1.
        assertEquals(1, f().mCallbackScreen.getTlVodCallback().selectedTabPosition)
        // isNullOrEmpty accepts both a null playlist and an empty one.
        assertTrue(f().mPlayer.playlist.isNullOrEmpty())
    }

    @Test
    fun vodTabListsEndedDramasOfTheServer() {
        // An explicit intent without data opens MainActivity at its default start, not at a deep
        // link.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Setting selectedItemId runs the bottom menu's selection, which navigates the nav host to
        // the VOD tab.
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The path from the nav host to the drama page: the primary fragment is
        // VodGeneralFragment, whose child VodCategoryFragment holds the genre pages as its own
        // children.
        fun drama() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single().childFragmentManager.fragments.filterIsInstance<DramaFragment>().single()
        // Counts the ended-drama rows, or 0 while the list has no adapter yet.
        fun ended() = drama().view!!.findViewById<RecyclerView>(R.id.rv_end_drama)!!.adapter?.itemCount ?: 0
        // the drama genre opens first; its ended dramas are grouped by end year (2023, 2020)
        runUntil { ended() == 2 }
        // the year filter: dramas that had ended by 2021
        drama().view!!.findViewById<View>(R.id.ll_drama_end_select_year)!!.performClick()
        // Runs the pending transaction, so the year dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is added to the drama page's parent manager, that is, the category fragment's
        // child manager, not to the drama page's own manager.
        val years = drama().parentFragmentManager.fragments.filterIsInstance<SelectYearDialog>().single()
        (years.view!!.findViewById<RecyclerView>(R.id.rv_dialog_select_year)!!.adapter as VODSelectYearListAdapter)
            .mItemClick!!.onItemClick(Calendar.getInstance().get(Calendar.YEAR) - 2021)
        // Calls the adapter's click listener directly; the index is the number of years from now
        // back to 2021, which picks 2021 as long as the dialog lists years from the current one
        // downwards, one per row.
        runUntil { ended() == 1 }
        // The year label must use the vod_year_format string filled with the chosen year.
        assertEquals(app.getString(R.string.vod_year_format, "2021"), drama().view!!.findViewById<TextView>(R.id.tv_drama_end_select_year)!!.text.toString())
    }

    @Test
    fun aTappedEndedDramaOfTheVodTabOpensTheVodPlayer() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // Reaches the dramas of the first year row: each row of rv_end_drama holds its own
        // horizontal rv_vod_end_cast list.
        fun yearRow() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single().childFragmentManager.fragments.filterIsInstance<DramaFragment>().single()
            .view!!.findViewById<RecyclerView>(R.id.rv_end_drama)!!.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_vod_end_cast)!!
        // the genre page draws its year rows, and each row its dramas
        runUntil { yearRow().findViewHolderForAdapterPosition(0) != null }
        // Clicks the first drama of the first year row.
        yearRow().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The player opened from the VOD tab is found by its tag in the nav host's child manager;
        // the cast throws until it is there.
        runUntil { file(host.childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment).startsWith(server) }
    }

    @Test
    fun sportAndLocalPagesOfTheVodTabAskTheServerAndShowItsAnswer() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        fun category() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single()
        // The category fragment's view must exist before its ViewPager2 can be looked up.
        runUntil { category().view != null }
        // the stand-in has no sports programme of the last year nor a regional one of the last week: each page opens
        // (with its ad banner) and shows its empty view
        for ((page, kind) in listOf(4 to SportFragment::class.java, 5 to LocalFragment::class.java)) {
            // Pages 4 and 5 of the pager; passing false skips the smooth scroll, so the page is
            // created without waiting for an animation.
            category().view!!.findViewById<ViewPager2>(R.id.vp_vod_category_player)!!.setCurrentItem(page, false)
            // singleOrNull and the safe calls yield null while the page or its view is missing,
            // and null is not VISIBLE, so the poll simply continues.
            runUntil { category().childFragmentManager.fragments.filterIsInstance(kind).singleOrNull()?.view
                ?.findViewById<View>(R.id.no_vod_contents)?.visibility == View.VISIBLE }
        }
    }

    @Test
    fun localPageStationButtonAsksForTheChosenStation() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        fun category() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single()
        runUntil { category().view != null }
        // Page 5 is the page expected to hold LocalFragment.
        category().view!!.findViewById<ViewPager2>(R.id.vp_vod_category_player)!!.setCurrentItem(5, false)
        // Waits for the local page's view, since its station button is clicked next.
        runUntil { category().childFragmentManager.fragments.filterIsInstance<LocalFragment>().singleOrNull()?.view != null }
        val local = category().childFragmentManager.fragments.filterIsInstance<LocalFragment>().single()
        // the station button opens the stations' sheet; a station asks the server for its programmes
        local.view!!.findViewById<View>(R.id.ll_local_category_sort)!!.performClick()
        // Runs the pending transaction so the station sheet is added.
        shadowOf(Looper.getMainLooper()).idle()
        // Like the year dialog, the sheet lives in the local page's parent manager.
        val sheet = local.parentFragmentManager.fragments.filterIsInstance<SelectLocalDialog>().single()
        // Clicking the Busan option is expected to set the station on the local page.
        sheet.view!!.findViewById<View>(R.id.tv_search_option_busan)!!.performClick()
        // Lets the work the click posted run before the label and position are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The label must show the Busan option's Korean text.
        assertEquals("부산", local.view!!.findViewById<TextView>(R.id.tv_local_category_sort)!!.text.toString())
        // currentLocalePosition is a string here, and the chosen option is expected to set it to
        // "10".
        assertEquals("10", local.currentLocalePosition)
    }

    /** The VOD tab's genre pages, of the activity as the system may recreate it (e.g. for a theme change). */
    private fun vodCategory(): Pair<ActivityController<MainActivity>, () -> VodCategoryFragment> {
        // Keeps the controller rather than the activity, so a test can call recreate() on it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        // The lookup goes through controller.get() on each call, so after recreate() it reaches
        // the new activity's fragments instead of the destroyed ones.
        return controller to { ((controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments.filterIsInstance<VodCategoryFragment>().single() }
    }

    @Test
    fun theYearDialogClosesWhenTheSystemRecreatesTheActivity() {
        val (controller, category) = vodCategory()
        fun drama() = category().childFragmentManager.fragments.filterIsInstance<DramaFragment>().single()
        runUntil { drama().view != null }
        drama().view!!.findViewById<View>(R.id.ll_drama_end_select_year)!!.performClick()
        // The year dialog is expected in the category fragment's child manager once the click's
        // transaction runs.
        runUntil { category().childFragmentManager.fragments.any { it is SelectYearDialog } }
        // re-created without the drama page's listener, the dialog closes itself
        controller.recreate()
        // After recreation the drama page must come back with a view while no SelectYearDialog
        // remains among the category's children.
        runUntil { drama().view != null && category().childFragmentManager.fragments.none { it is SelectYearDialog } }
    }

    @Test
    fun theStationSheetClosesWhenTheSystemRecreatesTheActivity() {
        val (controller, category) = vodCategory()
        fun local() = category().childFragmentManager.fragments.filterIsInstance<LocalFragment>().single()
        runUntil { category().view != null }
        // Moves the pager to page 5 so the local page is created.
        category().view!!.findViewById<ViewPager2>(R.id.vp_vod_category_player)!!.setCurrentItem(5, false)
        runUntil { local().view != null }
        local().view!!.findViewById<View>(R.id.ll_local_category_sort)!!.performClick()
        // Waits until the station sheet has been added before recreating.
        runUntil { category().childFragmentManager.fragments.any { it is SelectLocalDialog } }
        // re-created without the local page's listener, the sheet closes itself
        controller.recreate()
        // The local page is rebuilt with a view, and no SelectLocalDialog is left among the
        // category's children.
        runUntil { local().view != null && category().childFragmentManager.fragments.none { it is SelectLocalDialog } }
    }

    @Test
    fun genreAndPrimePagesOfTheVodTabListTheServersSectionsAndProgrammesOnAir() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        fun category() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single()
        // True when any child page of the category has a RecyclerView with this id holding at
        // least one item; findViewById returns null on pages without that id, and mapNotNull drops
        // those pages together with pages that have no view.
        fun filled(id: Int) = category().childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(id) }.any { (it.adapter?.itemCount ?: 0) > 0 }
        runUntil { category().view != null }
        // drama, entertainment and culture: the landing page's sections and the genre's programmes on air; prime: its groups
        for ((page, lists) in listOf(0 to listOf(R.id.rv_drama, R.id.rv_drama_broadcasting_list), 1 to listOf(R.id.rv_fun, R.id.rv_fun_broadcasting_list),
                2 to listOf(R.id.rv_culture, R.id.rv_culture_broadcasting_list), 3 to listOf(R.id.rv_prime))) {
            // Each pass moves to one page without animation and waits for every list named for it.
            category().view!!.findViewById<ViewPager2>(R.id.vp_vod_category_player)!!.setCurrentItem(page, false)
            // all(::filled) requires each id in the page's list to be filled, not just one of
            // them.
            runUntil { lists.all(::filled) }
        }
    }

    @Test
    fun aPrimeCardLinkedToItsProgrammeAloneOpensThatProgramme() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        fun category() = (host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment).childFragmentManager.fragments
            .filterIsInstance<VodCategoryFragment>().single()
        runUntil { category().view != null }
        category().view!!.findViewById<ViewPager2>(R.id.vp_vod_category_player)!!.setCurrentItem(3, false)
        // The cards of the first prime group: each row of rv_prime holds a horizontal rv_vod_cast
        // list.
        fun cards() = category().childFragmentManager.fragments.filterIsInstance<PrimeFragment>().single().view!!
            .findViewById<RecyclerView>(R.id.rv_prime)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_vod_cast)!!
        // Waits until the first card has been bound.
        runUntil { cards().findViewHolderForAdapterPosition(0) != null }
        // the first card linked as a programme's page links it: its programme code and no programme id
        @Suppress("UNCHECKED_CAST")
        val items = VODItemAdapter::class.java.getDeclaredField("contentsItems").apply { isAccessible = true }.get(cards().adapter) as List<KVodItemX>
        // Gives the first card a link that carries only program_code; the click below then acts on
        // this link.
        items[0].targetUrl = "playerk://PR?program_code=T2024-0001"
        cards().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits until MainActivity has set its player fragment field.
        runUntil { main.mVodPlayerFragment != null }
        // The player's arguments must carry the programme code from the link.
        assertEquals("T2024-0001", main.mVodPlayerFragment!!.requireArguments().getString("program_code"))
    }

    @Test
    fun tvClipGenreSheetListsOnlyTheChosenGenresClips() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId = R.id.vodGeneralFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        fun general() = host.childFragmentManager.primaryNavigationFragment as VodGeneralFragment
        runUntil { general().view != null }
        // Tab index 1 of the VOD tab's own tab layout is expected to show TVClipFragment.
        general().requireView().findViewById<TabLayout>(R.id.tl_vod_general_player)!!.getTabAt(1)!!.select()
        fun clips() = general().childFragmentManager.fragments.filterIsInstance<TVClipFragment>().single()
        fun list() = clips().requireView().findViewById<RecyclerView>(R.id.rv_tv_clip)!!
        // Reads the title of every row; the !! throws while some row has no bound holder, so a
        // poll fails until all rows are laid out.
        fun titles() = (0 until list().adapter!!.itemCount).map { list().findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<TextView>(R.id.tv_tv_clip_covi_title)!!.text.toString() }
        // All 11 clips are listed before any genre is chosen.
        runUntil { list().adapter!!.itemCount == 11 } // every genre's clips
        // the genre sheet's drama: the clips of the three dramas only
        clips().requireView().findViewById<View>(R.id.ll_tv_clip_genre)!!.performClick()
        // Runs the pending transaction so the genre sheet exists.
        shadowOf(Looper.getMainLooper()).idle()
        // This sheet is added to the clip page's own child manager, unlike the year and station
        // dialogs.
        clips().childFragmentManager.fragments.filterIsInstance<TVClipGenreOptionDialog>().single()
            .requireView().findViewById<View>(R.id.tv_tv_clip_option_drama)!!.performClick()
        // Exactly four rows, each titled after one of the three dramas.
        runUntil { list().adapter!!.itemCount == 4 && titles().all { t -> listOf("River of Stars", "Midnight Bakery", "Detective Ha").any { t.startsWith(it) } } }
        // The genre label must read the vod_genre_drama string.
        assertEquals(app.getString(R.string.vod_genre_drama), clips().requireView().findViewById<TextView>(R.id.tv_tv_clip_genre)!!.text.toString())
        // a clip whose link lists its keys in another order opens the player on that clip's programme
        TVClipHashTagItemClickListener(listOf(Item(target_url = "$server/clip?program_code=T2024-0001&contents_id=C1&program_id=I1&section_code=S")), clips()).onItemClick(0)
        // Checked without runUntil, so the click must set the player fragment and its arguments
        // while onItemClick runs.
        assertEquals("T2024-0001", main.mVodPlayerFragment!!.requireArguments().getString("program_code"))
    }

    /**
     * Stores a signed-in user: a token, a user key, the largest Long as the validity time, and a
     * value computed from the token string by Integer.toHexString of its hashCode, so it follows
     * whatever token literal is used here.
     */
    private fun signIn() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putString("sp_user_token_id", "tok-tester")
        .putString("sp_user_ukey", "1001").putLong("sp_user_token_validity_time", Long.MAX_VALUE)
        .putString("sp_user_kbs_value", Integer.toHexString("tok-tester".hashCode())).commit()

    /**
     * The !! calls throw while the player's view or the given view is missing, which runUntil
     * treats as not yet.
     */
    private fun shown(f: VodPlayerFragment, id: Int) = f.view!!.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun aLikeOfThePlayingEpisodeIsStoredAndShownAgain() {
        signIn()
        val f = openProgramme("T2024-0003")
        // Waits for playback and for the liked icon to be hidden, so the click starts from the
        // not-liked state.
        runUntil { file(f()).startsWith(server) && !shown(f(), R.id.iv_vod_callback_favorited) }
        // The favourite button is the not-liked icon.
        f().view!!.findViewById<View>(R.id.iv_vod_callback_favorite)!!.performClick()
        // The two icons must swap: liked shown and not-liked hidden.
        runUntil { shown(f(), R.id.iv_vod_callback_favorited) && !shown(f(), R.id.iv_vod_callback_favorite) }
        // the player opened again shows the stored like
        val g = openProgramme("T2024-0003")
        runUntil { file(g()).startsWith(server) && shown(g(), R.id.iv_vod_callback_favorited) && !shown(g(), R.id.iv_vod_callback_favorite) }
    }

    /** The play position the stand-in server keeps in the signed-in user's watch history, as the app asks for it. */
    private fun historyPosition(contentsId: String): Int? {
        // The same watch-history path the app uses for a VOD content id.
        val http = URL("$server/personal/contents/watch/VOD/$contentsId").openConnection() as HttpURLConnection
        // The header carries the token that signIn stored.
        http.setRequestProperty("tokenid", "tok-tester")
        // HttpURLConnection's inputStream throws on an error status, and runUntil treats that as
        // not yet.
        val body = JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
        // A result of 0 returns the stored play_position; any other result returns null, which
        // never equals a paused position.
        return if (body["result"].asInt == 0) body["data"].asJsonObject["play_position"].asInt else null
    }

    @Test
    fun thePausedPositionGoesToWatchHistoryAndIsOfferedAgain() {
        signIn()
        val f = openProgramme("T2023-0002")
        // Waits until playback has reached at least 12 units of the player's position.
        runUntil { file(f()).startsWith(server) && f().mPlayer.position >= 12 }
        f().mPlayer.pause()
        // The paused position is truncated to Int to match the integer the history holds.
        val paused = f().mPlayer.position.toInt()
        // The content id is the file name between /img/vod/ and .m3u8, so .../img/vod/X.m3u8 gives
        // X.
        val episode = file(f()).substringAfter("/img/vod/").substringBefore(".m3u8") // a finished series opens on its first episode
        // the PAUSE record goes out on the network's own threads: the episode opens again once the server keeps it
        runUntil { historyPosition(episode) == paused }
        // A new activity reopens the same programme, so the player has to fetch the position
        // again.
        val g = openProgramme("T2023-0002")
        // the reopened episode is offered the history's position: it jumps there (playing moves it a second a second)
        var last = 0.0
        // Samples the position once per poll and passes on the first sample that is at or past the
        // paused position and more than 1.5 ahead of the previous one.
        runUntil {
            // Until the reopened player streams from the server, the sample is 0, so the jump to
            // the history position shows as a large step; over one poll, normal playback moves far
            // less than 1.5.
            val now = if (file(g()).startsWith(server)) g().mPlayer.position else 0.0
            (now >= paused && now - last > 1.5).also { last = now }
        }
    }

    @Test
    fun anAdultEpisodeIsNotPlayedWithoutSignIn() {
        // No signIn here, so the player runs without a user token.
        val f = openProgramme("T2020-0009") // a finished series opens on its first episode, for 19 and over
        // The no-service text must be the adult-content message, not the general one.
        runUntil { f().mBinding.tvNoService.text.toString() == app.getString(R.string.vod_no_service_adult) }
        assertTrue(f().mPlayer.playlist.isNullOrEmpty())
    }

    @Test
    fun aFailedStreamRequestShowsNoService() {
        val f = openProgramme("T2023-0006") // a finished series opens on its first episode, whose stream the server doesn't sign
        runUntil { f().mBinding.tvNoService.text.toString() == app.getString(R.string.vod_no_service) }
        assertTrue(f().mPlayer.playlist.isNullOrEmpty())
    }

    @Test
    fun aSubscriptionOfTheProgrammeIsStoredAndListed() {
        signIn()
        val f = openProgramme("T2024-0005")
        runUntil { file(f()).startsWith(server) }
        // The view model of this player fragment is driven directly, without going through its
        // buttons.
        val vm = f().mViewModel
        // Asks for a subscription of this programme with the given kind, type, code, section, name
        // and an empty last argument.
        vm.getResRequestSubscriptionItem("myk", "program", "T2024-0005", "05", "Planet Deep", "")
        // Passes once the subscription answer reports subscriptionYn "Y".
        runUntil { vm.resRequestSubscription.value?.subscriptionYn == "Y" }
        // Asks for the list again after the subscription was stored.
        vm.getSubscriptionItem()
        // orEmpty turns a missing list into an empty one, so the check is simply false until the
        // list arrives.
        runUntil { vm.subscriptionList.value?.list.orEmpty().any { it.program_id == "T2024-0005" } }
    }

    @Test
    fun theSubscribeButtonSubscribesAProgrammeWhoseLinkNamesNoSubscriptionKeys() {
        signIn()
        val f = openProgramme("T2024-0005")
        // Waits for the content detail as well as the stream, so the button is clicked with the
        // detail already loaded.
        runUntil { file(f()).startsWith(server) && f().mViewModel.contentDetail.value != null }
        // the episode's link (the stand-in's /web/vod?program_code=...) has no sname, stype or section_code
        f().view!!.findViewById<View>(R.id.btn_vod_player_subcribe)!!.performClick()
        // The button must lead to a stored subscription, seen as subscriptionYn "Y" in the view
        // model.
        runUntil { f().mViewModel.resRequestSubscription.value?.subscriptionYn == "Y" }
    }

    /**
     * Stores the mode before the activity is built, so the activity starts in that mode.
     */
    private fun modeHost(mode: String): NavHostFragment {
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putString("sp_mode_selection", mode).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Runs the pending work so the mode's start screen is in place when the host is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    }

    /** Taps the thumbnail of the kids home's item at [position] (the stand-in's: its channel live, its programmes, their clips). */
    private fun NavHostFragment.tapKidsItem(position: Int) {
        // The list of the host's current start screen; the !! throws here rather than in a poll if
        // the screen has no such list.
        val list = childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_kids_home_list)!!
        // Scrolling is asked for again on every poll, so a row not yet laid out is reached once
        // the list has a layout.
        runUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the thumbnail image, not to the row itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_img)!!.performClick()
        // Runs the navigation or toast the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun kidsHomeVodItemPlaysTheProgramme() {
        // The kids start screen is the primary navigation fragment of the host.
        val host = modeHost("sp_mode_kids")
        host.tapKidsItem(1) // Robot Friends, playerk://P/T2022-0010
        // After the tap, the primary fragment must be the kids VOD player streaming from the
        // server.
        runUntil { (host.childFragmentManager.primaryNavigationFragment as KidsModeVodPlayerFragment).mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server) }
    }

    /** The kids VOD player's play/pause button pauses the episode and plays it again. */
    @Test
    fun kidsVodPlayerPlayPauseButtonPausesAndResumes() {
        val host = modeHost("sp_mode_kids")
        host.tapKidsItem(1) // Robot Friends, playerk://P/T2022-0010
        fun player() = host.childFragmentManager.primaryNavigationFragment as KidsModeVodPlayerFragment
        // Waits for real playback before the first toggle.
        runUntil { player().mPlayer.state == PlayerState.PLAYING }
        val toggle = player().requireView().findViewById<View>(R.id.play_pause_toggle)!!
        // The same toggle view is clicked twice; it must pause and then resume the player.
        toggle.performClick()
        runUntil { player().mPlayer.state == PlayerState.PAUSED }
        toggle.performClick()
        runUntil { player().mPlayer.state == PlayerState.PLAYING }
    }

    /** The kids VOD player's header names the programme's grade for a screen reader. */
    @Test
    fun kidsVodPlayerHeaderDescribesTheGrade() {
        val host = modeHost("sp_mode_kids")
        host.tapKidsItem(1) // Robot Friends (grade ALL), playerk://P/T2022-0010
        // The header container of the kids player's controls, rebuilt through the lookup on each
        // call.
        fun header() = (host.childFragmentManager.primaryNavigationFragment as KidsModeVodPlayerFragment).mPlayerControls.mHeaderContainer
        // Waits until a description has been set at all.
        runUntil { !header().contentDescription.isNullOrEmpty() }
        val description = header().contentDescription.toString()
        // The description must contain the all-ages grade wording and must not contain the text
        // Unit; the message names the actual description when it fails.
        assertTrue(description, description.contains("전체 관람가") && !description.contains("Unit"))
    }

    @Test
    fun kidsHomeClipItemIsRefusedAsTheKidsHomeRoutesClips() {
        val host = modeHost("sp_mode_kids")
        host.tapKidsItem(3) // Robot Friends - song, playerk://C/T2022-0010-C1: the kids players play no clip
        // The toast with the unsupported-video message must be the latest one.
        assertEquals("지원하지 않는 영상입니다.", ShadowToast.getTextOfLatestToast())
        // The host stays on the kids home instead of navigating to a player.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is KidsModeHomeFragment)
    }

    @Test
    fun kidsPlayerDoesNotPlayAnItemWithoutItsMobileAppRight() {
        val host = modeHost("sp_mode_kids")
        (host.childFragmentManager.primaryNavigationFragment as KidsModeHomeFragment).showKidsVideoPlayer("T2023-0011", isVod = true) // its newest episode has use_ma "N"
        // Calling showKidsVideoPlayer directly skips the home list and opens the kids VOD player
        // for that code.
        fun player() = host.childFragmentManager.primaryNavigationFragment as KidsModeVodPlayerFragment
        // The controls' no-service text must be the general message.
        runUntil { player().mPlayerControls.mNoSeriveText.text.toString() == app.getString(R.string.vod_no_service) }
        assertTrue(player().mPlayer.playlist.isNullOrEmpty())
    }

    @Test
    fun simpleHomePopularItemPlaysTheProgramme() {
        // Written before the activity is built, so the simple-mode player finds playback on mobile
        // data allowed.
        app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE).edit().putBoolean("sp_setting_app_mobile_data_use", true).commit() // the viewer's setting: play on mobile data
        val host = modeHost("sp_mode_simple")
        // The list of the simple mode's start screen.
        fun list() = host.childFragmentManager.primaryNavigationFragment!!.view!!.findViewById<RecyclerView>(R.id.rv_replay_list)!!
        runUntil { list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After the click, the primary fragment must be the simple-mode player streaming from the
        // server.
        runUntil { (host.childFragmentManager.primaryNavigationFragment as SimpleModeVodPlayerFragment).mPlayer.playlist?.firstOrNull()?.file.orEmpty().startsWith(server) }
    }

    /** The first category's view, recycled for a later row, shows that row unselected. */
    @Test
    fun aRecycledCategoryViewDoesNotKeepTheFirstCategorysHighlight() {
        // An adapter with eight tags, tag1 to tag8, created directly without a screen.
        val adapter = VODCategoryItemAdapter(app, true).apply { setData((1..8).map { KVodHashTagData("tag$it") }) }
        // A bare FrameLayout serves as parent, since the holder is only created and bound here.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        // Binds the first position, which is the one the test expects to be highlighted.
        adapter.onBindViewHolder(holder, 0)
        // Binds the same holder to the last position, the way a RecyclerView reuses a scrolled-out
        // view.
        adapter.onBindViewHolder(holder, 7)
        // The text colour after rebinding must be white, not the first row's highlight.
        assertEquals(app.getColor(R.color.white), holder.itemView.findViewById<TextView>(R.id.tv_local_category)!!.currentTextColor)
    }

    /** A prime row whose item has no thumbnail suite binds with its title instead of throwing. */
    @Test
    fun primeWideRowWithoutThumbnailSuiteShowsItsTitle() {
        // An item whose thumbnail suite is null, with only a title and a programme code.
        val item = CgroupItemEntity.Item(componentThumbnailSuite = null, programTitle = "Prime Hour", programCode = "T2024-0001")
        // One item and the other two constructor arguments left empty or null.
        val adapter = WideMiniAdapter(listOf(item), "", null)
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        // Binding must finish without an exception.
        adapter.onBindViewHolder(holder, 0)
        // The title view shows the item's programme title.
        assertEquals("Prime Hour", holder.binding.titleTextView.text.toString())
    }
}
