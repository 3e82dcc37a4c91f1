/*
 * Exercises BrilaTroActivity, the in-app web view, and the playback service it starts, using
 * Robolectric and a server from StandInServer. openPage follows the app's own path:
 * openDefaultBrowser is called from a plain activity. The intent it starts is taken from the
 * shadow and used to build BrilaTroActivity. The WebView's shadow then records the URL and headers
 * that were loaded.
 */
package kr.co.branetor.kplayer.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.webkit.WebView
import kr.co.branetor.kplayer.common.service.NewPlaybackService
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBinding
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity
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

/** X's deep-link web view (BrilaTroActivity) and its playback-notification service, as X opens them. */
@RunWith(RobolectricTestRunner::class)
class XScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: String

    @Before
    fun setUp() {
        // Only the base URL is kept, and every page opened below is a path under it.
        server = StandInServer.start().url()
    }

    /** KBSPlusUtil.openDefaultBrowser starts the in-app web view, which loads the page with its referer. */
    private fun openPage(url: String): BrilaTroActivity {
        // A bare Activity is enough as the caller, because only the intent it starts is read.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        KBSPlusUtil.openDefaultBrowser(caller, url)
        // nextStartedActivity removes the intent it returns from the shadow's queue, so a second
        // call would see the next one.
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(BrilaTroActivity::class.java.name, started.component?.className)
        // Building from the captured intent hands the activity the same data and extras the util
        // put in.
        return Robolectric.buildActivity(BrilaTroActivity::class.java, started).setup().get()
    }

    /**
     * The binding is cast to ActivityBrilaTroBinding to reach its webView.
     */
    private fun webView(activity: BrilaTroActivity): WebView = (activity.binding as ActivityBrilaTroBinding).webView

    @Test
    fun openDefaultBrowserLoadsPageInWebView() {
        val url = "$server/web/program?program_code=T2024-0001"
        val activity = openPage(url)
        val web = shadowOf(webView(activity))
        assertEquals(url, web.lastLoadedUrl)
        // The Referer sent with the first load is the page's own URL.
        assertEquals(url, web.lastAdditionalHttpHeaders["Referer"])
    }

    @Test
    fun intentLinkWithoutAppLoadsFallbackInWebView() {
        val activity = openPage("$server/web/program?program_code=T2024-0001")
        val fallback = "$server/web/clip?clipid=1"
        val link = "intent://open#Intent;scheme=noapp;S.browser_fallback_url=$fallback;end"
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which is the case where the fallback URL is loaded.
        shadowOf(app).checkActivities(true) // no app takes the link's intent
        // handleUrl returns true when it handled the link itself, here by loading the fallback.
        assertTrue(BrilaTroActivity.handleUrl(activity, webView(activity), link))
        assertEquals(fallback, shadowOf(webView(activity)).lastLoadedUrl)
    }

    @Test
    fun backWithoutHistoryFinishes() {
        val activity = openPage("$server/web/program?program_code=T2024-0001")
        activity.onBackPressedDispatcher.onBackPressed()
        // With only one page loaded, the web view has no history, so back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun playbackServiceTogglesSessionState() {
        val activity = openPage("$server/web/program?program_code=T2024-0001")
        activity.startPlaybackService()
        // The service's start intent is taken from the shadow application, and the service is then
        // built from it by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(NewPlaybackService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(NewPlaybackService::class.java, started).create().get()
        // The check also passes when no playback state is set yet, since a null state is not
        // STATE_PLAYING.
        assertFalse(service.mediaSession.controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING)
        // Flags 0 and start id 1 are passed, and only the action selects what onStartCommand does.
        service.onStartCommand(Intent(app, NewPlaybackService::class.java).setAction("custom_action_update_state"), 0, 1)
        // Runs main-looper work queued by onStartCommand before the controller's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.controller.playbackState?.state)
    }
}
