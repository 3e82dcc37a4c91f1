/*
 * Opens InfoCollectActivity against StandInServer and gives it ten short looper passes before each
 * button is tapped. The first test expects an alert with the birth-year prompt string; the second
 * expects the next started activity to be MainActivity.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.co.branetor.standin.StandInServer;

/** The old app's personal-info form: sending it before the birth year is picked asks for the birth year; cancel goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class WInfoCollectTest {

	@Test
	public void okWithoutBirthYearAsksForIt() throws Exception {
		StandInServer.start();
		InfoCollectActivity form = Robolectric.buildActivity(InfoCollectActivity.class).setup().get();
		// Ten passes of 50 ms each, about half a second, for the form's startup work to finish
		// before the buttons are used.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		form.findViewById(R.id.btn_ok).performClick();
		// The click's dialog is only shown once the looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(form.getString(R.string.info_collect_select_birthday), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void cancelGoesOnToMain() throws Exception {
		StandInServer.start();
		InfoCollectActivity form = Robolectric.buildActivity(InfoCollectActivity.class).setup().get();
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		form.findViewById(R.id.btn_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Reads the intent the activity recorded for its next start; null would mean cancel
		// launched nothing.
		Intent main = shadowOf(form).getNextStartedActivity();
		assertNotNull(main);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
	}
}
