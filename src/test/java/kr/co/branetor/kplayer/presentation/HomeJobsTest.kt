/*
 * Drives MainActivity through the general, kids and simple homes, search, settings and their
 * sub-pages against the started server, on a 360x640 dp screen. Each test writes what it needs
 * into the "sp_kbs_plus" preferences, such as mode and sign-in token, then builds a new
 * MainActivity. The current page is read through the NavHostFragment in R.id.fragmentContainer,
 * and an open dialog destination counts as the page. Server replies arrive off the main thread, so
 * runUntil alternates looper time with short real sleeps. Some tests first post likes, watch
 * history or a login to the server over HttpURLConnection; the last few check an adapter,
 * encryption and home parsing directly.
 */
package kr.co.branetor.kplayer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.RecommendContentsAdapter
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryItem
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.di.api.WwwApiModule
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity
import kr.co.branetor.kplayer.presentation.activity.SplashActivity
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppDialogFragment
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingContactUsFragment
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFragment
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingLikeFragment
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingSubscriptionFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsHomeExitDialog
import kr.co.branetor.kplayer.presentation.widget.dialog.SimpleHomeExitDialog
import kr.co.branetor.kplayer.presentation.widget.setting.SettingRightArrow
import kr.co.branetor.kplayer.presentation.widget.setting.SettingToggle
import kr.co.branetor.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import java.security.Permission
import java.time.Duration

/** Home, search, settings, kids home and simple home, through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the preferences again; values committed in a test are what
     * the app reads.
     */
    private val prefs get() = app.getSharedPreferences("sp_kbs_plus", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        StandInServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putBoolean("sp_permission_push_first_check", true).commit()
        // Robolectric does not create a service on bindService, so each service is created here
        // and its binder registered for its intent; MainActivity's binds then reach these
        // instances.
        for (cls in listOf(AlarmService::class.java, MediaPlaybackService::class.java)) {
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /**
     * Each miss advances the looper 200 ms and sleeps 20 ms of real time; unlike a guarded poll,
     * an exception from done() fails the test at once.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // 150 steps (30 s of the clock) and 20 s of real time at least: a loaded machine answers later
        for (i in 0 until 1000) {
            if (i >= 150 && System.currentTimeMillis() > end) break
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The fragment MainActivity shows after opening [intent] (and running [then] on it). */
    private fun shown(intent: Intent = Intent(app, MainActivity::class.java), then: (Fragment) -> Unit = {}): Fragment {
        // The looper is drained before then() so the start destination is attached, and again
        // after it so any navigation then() started has replaced the page.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        then(host.childFragmentManager.primaryNavigationFragment!!)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * True when v is, or holds at any depth, a RecyclerView with at least one item; && binds
     * tighter than ||, and a null view or a layout with only empty lists gives false.
     */
    private fun filled(v: View?): Boolean = v is RecyclerView && (v.adapter?.itemCount ?: 0) > 0 ||
        v is ViewGroup && (0 until v.childCount).any { filled(v.getChildAt(it)) }

    /**
     * Each call builds and resumes a separate activity; earlier ones are left as they are.
     */
    private fun main(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The page MainActivity's navigation shows now: a dialog destination if one is open, else the fragment. */
    private fun MainActivity.page(): Fragment {
        // Draining first applies pending navigation; if several dialogs are open, the one added
        // last is returned.
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull { it is DialogFragment && it.showsDialog } ?: host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * A missing id fails with a NullPointerException; draining afterwards means any navigation or
     * dialog the click posts has happened on return.
     */
    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [v] as a finger does: a down and an up at its centre, dispatched to its window (a view of no size can't be hit). */
    private fun touch(v: View) {
        // Window coordinates plus normal hit testing from the root mean a view that is covered,
        // off screen or of zero size does not get the tap; down and up share downTime t, 50 ms
        // apart, as one gesture.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to t, android.view.MotionEvent.ACTION_UP to t + 50))
            v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens app settings from the user circle button, then the app-setting row, and returns the
     * page then shown.
     */
    private fun MainActivity.openAppSettings(): Fragment {
        page().tap(R.id.lnb_top_button_usercircle)
        page().tap(R.id.ll_app_setting)
        return page()
    }

    /**
     * The row must be a SettingToggle, or the cast fails; its inner toggle is returned.
     */
    private fun Fragment.toggle(row: Int) = (requireView().findViewById<View>(row) as SettingToggle).toggle

    /** Runs [block], which ends by restarting the process (System.exit); the exit is stopped so the test goes on. */
    private fun restartOf(block: () -> Unit) {
        // The installed manager allows everything except System.exit, which becomes a
        // SecurityException that the catch swallows. If block returns normally, fail() throws an
        // AssertionError, which is not caught. The old manager is put back in every case.
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            block()
            fail("no restart")
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(old)
        }
        // Reads the started activities until the queue is empty; the last one must be the splash
        // screen the restart launched.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun generalHomeShowsServerSections() {
        val home = shown()
        // Passes once any RecyclerView under the dynamic sort layout has items from the server.
        runUntil { filled(home.view?.findViewById(R.id.rl_dynamic_sort_mode)) }
    }

    @Test
    fun searchLinkListsMatchingProgrammes() {
        // The deep link opens search directly; the result list must fill and its container must be
        // on screen.
        val search = shown(Intent(Intent.ACTION_VIEW, Uri.parse("playerk://HS/Bakery")).setClass(app, MainActivity::class.java))
        runUntil { filled(search.view?.findViewById(R.id.rv_search_contents)) }
        assertTrue(search.requireView().findViewById<View>(R.id.rl_search_result)!!.isShown)
    }

    @Test
    fun userButtonOpensSettings() {
        val setting = shown { it.requireView().findViewById<View>(R.id.lnb_top_button_usercircle)!!.performClick() }
        assertTrue(setting is SettingFragment && setting.requireView().isShown)
    }

    @Test
    fun kidsHomeListsContent() {
        // Committed before the activity is built, so the kids home is the first page.
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val kids = shown()
        runUntil { filled(kids.view) }
    }

    @Test
    fun simpleHomeListsWeeklyPopular() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_simple").commit()
        val simple = shown()
        runUntil { filled(simple.view?.findViewById(R.id.rv_replay_list)) }
    }
    @Test
    fun appSettingTogglesPersistForThePlayers() {
        val page = main().openAppSettings()
        // Each row is clicked once, so each key below must read the opposite of its starting
        // value: news, PiP and background radio end off, and mobile data use ends on.
        for (row in listOf(R.id.ll_setting_app_news_notification, R.id.ll_setting_app_mobile_data_use,
                R.id.ll_setting_app_pip_play, R.id.ll_setting_app_radio_background_play)) page.toggle(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the keys the players and the push receiver read
        assertFalse(prefs.getBoolean("sp_setting_app_news_notification", true))
        assertTrue(prefs.getBoolean("sp_setting_app_mobile_data_use", false))
        assertFalse(prefs.getBoolean("sp_setting_app_pip", true))
        assertFalse(prefs.getBoolean("sp_setting_app_radio_background_play", true))
        // A second MainActivity shows the stored values, so the selected states come from
        // preferences, not from the first instance's views.
        val again = main().openAppSettings()
        assertTrue(again.toggle(R.id.ll_setting_app_mobile_data_use).isSelected)
        assertFalse(again.toggle(R.id.ll_setting_app_pip_play).isSelected)
    }

    @Test
    fun termsAndPrivacyPagesShowTheServersText() {
        // For each row the WebView must load a URL on the server, and fetching that URL again over
        // HTTP must return a page with the expected heading.
        for ((row, title) in listOf(R.id.ll_terms_of_use_and_policy to "Terms of service", R.id.ll_privacy_policy to "Privacy policy")) {
            val main = main()
            main.openAppSettings().tap(row)
            val url = shadowOf(main.page().requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(url, url.startsWith(System.getProperty("kplayer.server")!!))
            assertTrue(java.net.URL(url).readText().contains("<h1>$title</h1>"))
        }
    }

    @Test
    fun aLikedEpisodeIsListedOnTheHome() {
        prefs.edit().putString("sp_user_token_id", "tok-viewer").putString("sp_user_ukey", "1002")
            .putLong("sp_user_token_validity_time", Long.MAX_VALUE).commit()
        // the server keeps the user's like of an episode (as the VOD player's like button sends it); the
        // server runs for the whole test run, and no other test signs in as this user
        val http = java.net.URL(System.getProperty("kplayer.server") + "/mf/mediafactory/v1/like?rtype=json").openConnection() as java.net.HttpURLConnection
        http.doOutput = true
        // Form body naming the episode, user 1002 and like_yn=Y; a 200 reply confirms the server
        // accepted it.
        http.outputStream.use { it.write("meta_type=episode&meta_id=PS2021-0008-01&user_seq=1002&like_yn=Y".toByteArray()) }
        assertEquals(200, http.responseCode)
        val home = shown()
        // The favourite list must hold exactly that one liked episode, with its section visible.
        runUntil { home.requireView().findViewById<RecyclerView>(R.id.rv_favorite_list)!!.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.ll_login_user_mode_favorite)!!.visibility)
    }

    @Test
    fun afterDeletingALikeTheLikesPageOpensThePlayerAgain() {
        prefs.edit().putString("sp_user_token_id", "tok-tester").putString("sp_user_ukey", "1001")
            .putLong("sp_user_token_validity_time", Long.MAX_VALUE).commit()
        // Two episodes are liked for user 1001, so one remains after one is deleted.
        for (id in listOf("PS2021-0008-01", "PS2024-0001-01")) {
            val http = java.net.URL(System.getProperty("kplayer.server") + "/mf/mediafactory/v1/like?rtype=json").openConnection() as java.net.HttpURLConnection
            http.doOutput = true
            http.outputStream.use { it.write("meta_type=episode&meta_id=$id&user_seq=1001&like_yn=Y".toByteArray()) }
            assertEquals(200, http.responseCode)
        }
        val main = main()
        main.page().tap(R.id.lnb_top_button_usercircle)
        // A real down and up pair, which also requires the row to have a size and be on screen.
        touch(main.page().requireView().findViewById(R.id.ll_like)!!)
        val likes = main.page() as SettingLikeFragment
        val list = likes.requireView().findViewById<RecyclerView>(R.id.rv_like_contents)!!
        // Waits for both rows, with the second laid out, so positions 0 and 1 have view holders.
        runUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // in delete mode a tapped row is selected; Done deletes it and the list reloads read-only
        likes.tap(R.id.tv_delete)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The reload after Done is recognised by a new adapter instance, not by the item count
        // alone.
        val before = list.adapter
        likes.tap(R.id.tv_done)
        runUntil { list.adapter !== before && list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // so a tap on the row left opens its episode in the player
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        runUntil { host.childFragmentManager.findFragmentByTag("VodPlayerFragment") != null }
    }

    @Test
    fun exitTimerFinishesTheApp() {
        val main = main()
        main.openAppSettings().tap(R.id.ll_app_exit_reservation)
        main.page().tap(R.id.btn_setting_done)
        // Confirming the exit reservation page as shown stores a time that must lie in the future.
        assertTrue(prefs.getLong("sp_setting_app_exit_reservation", 0) > System.currentTimeMillis())
        // After 3580 s of looper time the alert is showing and the activity still runs; 30 s
        // later, 3610 s in all, it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3580))
        assertTrue(ShadowDialog.getLatestDialog() is CommonAlertDialog)
        assertFalse(main.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(main.isFinishing)
    }

    @Test
    fun contactUsWithoutMailAccountStaysOnItsPage() {
        val main = main()
        main.page().tap(R.id.lnb_top_button_usercircle)
        // tap acts on the settings page, then page() is read again to get the customer service
        // page it opened.
        val center = main.page().apply { tap(R.id.ll_customer_service_center) }.let { main.page() }
        // Tab index 1 holds the contact form, which attaches later, hence the poll.
        center.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        runUntil { center.childFragmentManager.fragments.any { it is SettingContactUsFragment && it.view != null } }
        val contact = center.childFragmentManager.fragments.first { it is SettingContactUsFragment }
        val view = contact.requireView()
        assertTrue(view.findViewById<android.widget.TextView>(R.id.tv_device_name)!!.text.contains(android.os.Build.MODEL))
        contact.tap(R.id.tv_inquiry_request)
        assertTrue(ShadowDialog.getLatestDialog() is CommonAlertDialog) // the agreement is asked for first
        ShadowDialog.getLatestDialog().dismiss()
        view.findViewById<EditText>(R.id.et_email)!!.setText("viewer@example.com")
        view.findViewById<EditText>(R.id.et_inquiry)!!.setText("Subtitles are late")
        // With an email, a message and the agreement box ticked, the second request gets past the
        // agreement check.
        view.findViewById<View>(R.id.cb_pi_agree)!!.performClick()
        contact.tap(R.id.tv_inquiry_request)
        // Ten rounds of 200 ms looper time and 50 ms real sleep, 2 s of looper time, before
        // checking that no dialog is left showing and the page has not changed.
        for (i in 0 until 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(main.page() === center)
    }

    @Test
    fun contactUsMailAccountDecryptsBelowApi33() {
        val sdk = android.os.Build.VERSION.SDK_INT
        // SDK_INT is overwritten through ReflectionHelpers and put back in finally, so later tests
        // see the real level.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 32)
        try {
            val key = "0123456789abcdef"
            // Round trip: decrypting with the same 16-character key must give the original text.
            assertEquals("viewer id", kr.co.branetor.utility.AESUtils.decrypt(kr.co.branetor.utility.AESUtils.encrypt("viewer id", key), key))
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun modeSelectionInSettingsRestartsInKidsMode() {
        val main = main()
        main.page().tap(R.id.lnb_top_button_usercircle)
        val setting = main.page().apply { tap(R.id.ll_mode_change) }
        // The mode chooser is a child fragment of the settings page, found by its tag.
        val select = setting.childFragmentManager.findFragmentByTag("settingModeSelectionFragment")!!
        select.tap(R.id.mode_kids)
        // Confirm restarts the process; restartOf stops the exit and checks that the splash screen
        // was started.
        restartOf { select.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick() }
        assertEquals("sp_mode_kids", prefs.getString("sp_mode_selection", null))
    }

    @Test
    fun kidsExitSwitchesBackToGeneralMode() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val main = main()
        // The kids exit dialog is a child of the kids home; its exit button starts
        // ModeSelectionActivity, which is then built from the recorded intent.
        val kids = main.page().apply { tap(R.id.ll_top_btn_exit) }
        (kids.childFragmentManager.fragments.single { it is KidsHomeExitDialog }).tap(R.id.ll_btn_exit)
        val select = Robolectric.buildActivity(ModeSelectionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        select.findViewById<View>(R.id.mode_general)!!.performClick()
        restartOf { select.findViewById<View>(R.id.btn_confirm)!!.performClick() }
        assertEquals("sp_mode_general", prefs.getString("sp_mode_selection", null))
    }

    @Test
    fun simpleHomeExitOpensModeSelection() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_simple").commit()
        val main = main()
        val simple = main.page().apply { tap(R.id.ll_top_btn_exit) }
        // The simple home's exit dialog sits in the parent fragment manager, unlike the kids
        // dialog.
        simple.parentFragmentManager.fragments.single { it is SimpleHomeExitDialog }.tap(R.id.tv_dialog_exit)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ModeSelectionActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("modeSelect", false))
    }

    @Test
    fun kidsSettingsOpenNoticeAndFaqFromTheServer() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val main = main()
        for ((row, page) in listOf(R.id.cl_notice to "Notices", R.id.cl_faq to "FAQ")) {
            // Each round opens settings from the kids home and opens the row, then goes back from
            // the web page and closes settings, so the next round starts on the kids home again.
            main.page().tap(R.id.ll_top_btn_setting)
            val settings = main.page()
            assertTrue(settings is KidsSettingAppDialogFragment)
            settings.tap(row)
            val url = shadowOf(main.page().requireView().findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
            assertTrue(url, url.startsWith(System.getProperty("kplayer.server") + "/web/"))
            assertTrue(java.net.URL(url).readText().contains("<h1>$page</h1>"))
            main.page().tap(R.id.iv_setting_back)
            main.page().tap(R.id.iv_close)
        }
    }

    @Test
    fun kidsExitReservationFinishesTheApp() {
        prefs.edit().putString("sp_mode_selection", "sp_mode_kids").commit()
        val main = main()
        main.page().tap(R.id.ll_top_btn_setting)
        main.page().tap(R.id.cl_app_exit_reservation)
        val reservation = main.page()
        assertTrue(reservation is KidsSettingAppExitReservationDialogFragment)
        reservation.tap(R.id.btn_setting_done)
        // Same timing as the general exit timer: the kids notice shows by 3580 s and the activity
        // finishes by 3610 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3580))
        assertTrue(ShadowDialog.getLatestDialog() is KidsAppExitReservationNoticeDialog)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingsListTheProgrammeBeingWatchedAndOpenIt() {
        // a signed-in user as the login page leaves one, with a record in the stand-in's watch history
        prefs.edit().putString("sp_user_token_id", "tok-tester").putString("sp_user_id", "tester").putString("sp_user_name", "Tester")
            .putString("sp_user_ukey", "1001").putLong("sp_user_token_validity_time", Long.MAX_VALUE).commit()
        // Records a VOD watch with the user's token; the reply's data.program_id is the episode
        // the settings list must open.
        val post = java.net.URL(System.getProperty("kplayer.server") + "/personal/contents/watch/VOD/T2023-0002").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.setRequestProperty("tokenid", "tok-tester")
        assertEquals(200, post.responseCode)
        val programId = com.google.gson.JsonParser.parseString(post.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["program_id"].asString
        val main = main()
        main.page().tap(R.id.lnb_top_button_usercircle)
        val setting = main.page() as SettingFragment
        val list = setting.requireView().findViewById<RecyclerView>(R.id.rv_program_being_watched)!!
        // Waits for the watched section to be on screen and its first row laid out.
        runUntil { setting.requireView().findViewById<View>(R.id.ll_program_being_watched)!!.isShown && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Midnight Bakery", row.findViewById<android.widget.TextView>(R.id.tv_program_title)!!.text.toString())
        row.performClick()
        // the VOD player opens on the watched episode's id (an episode id, "PS...", not a clip id)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // as? keeps the poll false until the player fragment is added.
        runUntil { (host.childFragmentManager.findFragmentByTag("VodPlayerFragment") as? VodPlayerFragment)?.getProgramId() == programId }
        assertTrue(programId.startsWith("PS"))
        val stream = System.getProperty("kplayer.server") + "/img/vod/$programId.m3u8"
        // The first playlist file must start with the server's VOD path for that episode;
        // runCatching treats a player or playlist that is not ready as not done.
        runUntil { runCatching { (host.childFragmentManager.findFragmentByTag("VodPlayerFragment") as VodPlayerFragment).mPlayer.playlist!!.first().file.startsWith(stream) }.getOrDefault(false) }
        // Back closes the player as on the home, on the settings page; a second Back leaves settings for the home
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.page() === setting && host.childFragmentManager.findFragmentByTag("VodPlayerFragment") == null)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.page() is kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment)
    }

    @Test
    fun versionPagesShowTheLatestVersionAndNoUpdateNeeded() {
        val main = main()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val row = main.openAppSettings().requireView().findViewById<SettingRightArrow>(R.id.ll_app_version_information)!!
        // The row's warning text must change to the expected latest-version message once the
        // server answers.
        runUntil { row.warning.text.toString() == "최신버전입니다." }
        main.page().tap(R.id.ll_app_version_information)
        val page = main.page().requireView()
        // The version page must show the installed versionName as the latest, with the
        // update-needed layout not shown.
        runUntil { page.findViewById<android.widget.TextView>(R.id.tv_version_latest)!!.text.toString() == version && !page.findViewById<View>(R.id.ll_version_state_latest_not)!!.isShown }
        assertTrue(page.findViewById<View>(R.id.tv_version_state_latest)!!.isShown)
    }

    @Test
    fun settingsRowsTouchedOpenLikesSubscriptionsAndLogout() {
        // a member signed in on the login page, with a token of its own (logging out ends it on the server)
        val login = java.net.URL(System.getProperty("kplayer.server") + "/sso/login").openConnection() as java.net.HttpURLConnection
        login.instanceFollowRedirects = false
        login.doOutput = true
        login.outputStream.use { it.write("user_id=tester&password=test1234".toByteArray()) }
        val info = com.google.gson.JsonParser.parseString(java.net.URLDecoder.decode(login.getHeaderField("Location").substringAfter("playerk://login/"), "UTF-8")).asJsonObject
        prefs.edit().putString("sp_user_token_id", info["token_id"].asString).putString("sp_user_id", "tester").putString("sp_user_name", "Tester")
            .putString("sp_user_ukey", "1001").putLong("sp_user_token_validity_time", Long.MAX_VALUE).commit()
        val main = main()
        main.page().tap(R.id.lnb_top_button_usercircle)
        touch(main.page().requireView().findViewById(R.id.ll_like)!!)
        assertTrue(main.page() is SettingLikeFragment)
        touch(main.page().requireView().findViewById(R.id.iv_setting_back)!!)
        touch(main.page().requireView().findViewById(R.id.ll_subscription)!!)
        assertTrue(main.page() is SettingSubscriptionFragment)
        touch(main.page().requireView().findViewById(R.id.iv_setting_back)!!)
        val setting = main.page() as SettingFragment
        touch(setting.requireView().findViewById(R.id.tv_logout)!!)
        // Collects the views in the latest dialog's window whose text equals the confirm string;
        // exactly one must be clickable.
        val confirm = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, app.getString(R.string.setting_logout_dialog_confirm), View.FIND_VIEWS_WITH_TEXT) }
        touch(confirm.single { it.isClickable })
        runUntil { setting.requireView().findViewById<View>(R.id.iv_login)!!.isShown }
        // Logout leaves the token key holding an empty string rather than removing it.
        assertEquals("", prefs.getString("sp_user_token_id", null))
    }

    /** A watched card without play time or position (JSON nulls) binds after a half-watched one: no crash, the bar at its floor. */
    @Test
    fun watchedCardWithoutPlayTimeBindsWithTheBarAtItsFloor() {
        // A no-op click handler; both items bind into the same holder in turn, as a recycled row
        // would.
        val adapter = RecommendContentsAdapter(true) { _: Any? -> }
        adapter.addItems(listOf(ViewingHistoryItem(playPosition = 600, playTime = 1200, programTitle = "Half"),
            ViewingHistoryItem(playPosition = null, playTime = null, programTitle = "Unknown")))
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        // 600 of 1200 gives 50; with position and time null the next bind must show 1, neither
        // keeping 50 nor throwing.
        assertEquals(50, holder.binding.pbRecommendPlayTime.progress)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(1, holder.binding.pbRecommendPlayTime.progress)
    }

    /** The home contents' group with fractional coordinates, one a number and one a string, as a server may send them, is read. */
    @Test
    fun homeContentsWithFractionalCoordinatesAreRead() {
        // Rewrites the real reply: the body is parsed, cgroup_info gets latitude as the number
        // 37.5 and longitude as the string "127.03", and the response is rebuilt with its original
        // content type.
        val coordinates = OkHttpClient.Builder().addInterceptor { chain ->
            val res = chain.proceed(chain.request())
            val o = Json.parseToJsonElement(res.body!!.string()).jsonObject
            val info = JsonObject(o["cgroup_info"]!!.jsonObject + mapOf("latitude" to JsonPrimitive(37.5), "longitude" to JsonPrimitive("127.03")))
            res.newBuilder().body(JsonObject(o + ("cgroup_info" to info)).toString().toResponseBody(res.body!!.contentType())).build()
        }.build()
        // The module object builds the base URL, Retrofit and service directly, outside the
        // injector, so the rewriting client is used.
        val www = WwwApiModule.INSTANCE
        val res = runBlocking { www.provideApiService(www.provideRetrofit(coordinates, www.provideBaseUrl())).requestHomeContentsItem() }
        // Both forms must come back as strings, the number keeping its decimal text "37.5".
        assertEquals("37.5", res.body()!!.cgroupInfo!!.latitude)
        assertEquals("127.03", res.body()!!.cgroupInfo!!.longitude)
    }
}
