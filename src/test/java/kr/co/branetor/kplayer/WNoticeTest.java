/*
 * Builds NoticeActivity and checks that, after its list request fails, it shows an AlertDialog and
 * stays open until the dialog is dismissed.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The old app's notice screen: its list request fails (it asks no server), so it tells the viewer and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class WNoticeTest {

	@Test
	public void failedNoticeListShowsErrorAndCloses() throws Exception {
		NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		// Polls up to 30 times, about 1.5 s, draining the main looper and sleeping 50 ms so the
		// failure callback can post the dialog.
		for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// Still open while the dialog shows; only dismissing it and draining the looper makes the
		// activity finish.
		assertFalse(notice.isFinishing());
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(notice.isFinishing());
	}
}
