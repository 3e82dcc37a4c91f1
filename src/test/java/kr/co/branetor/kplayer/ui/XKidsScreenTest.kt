package kr.co.branetor.kplayer.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import cache.AnalyticsLogger
import java.time.Duration
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** X's kids-mode main screen, started from the host: kids mode, the exit reservation through AlarmService. */
@RunWith(RobolectricTestRunner::class)
class XKidsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun services(next: () -> Intent?): List<String?> = generateSequence(next).map { it.component?.className }.toList()

    @Test
    fun kidsScreenShowsExitNoticeWhenReservationNears() {
        val service = Robolectric.buildService(AlarmService::class.java).create().get()
        val binder = service.onBind(Intent()) as AlarmService.AlarmServiceBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlarmService::class.java), binder)

        val controller = Robolectric.buildActivity(KidsMainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ModeSelection.KIDS.sp, AnalyticsLogger.getInstance().mode)
        assertTrue(AlarmService::class.java.name in services { shadowOf(app).nextStartedService })
        assertTrue(activity.alarmServiceManager.bound)

        // An exit reserved 40 s ahead reaches the screen 30 s early, which shows the kids notice.
        binder.setAlarm(System.currentTimeMillis() + 40_000L, "KidsSettingAppExitReservationDialogFragment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(ShadowDialog.getLatestDialog() is KidsAppExitReservationNoticeDialog)

        controller.pause().stop().destroy()
        assertTrue(AlarmService::class.java.name in services { shadowOf(app).nextStoppedService })
    }

    @Test
    fun secondBackWithinWaitLeaves() {
        val activity = Robolectric.buildActivity(KidsMainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
