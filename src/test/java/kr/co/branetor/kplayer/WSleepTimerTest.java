/*
 * Drives the sleep timer end to end under Robolectric. The intro screen is run until it starts the
 * main screen, the KAlarmService that the main screen asked for is created by hand, and the
 * shutdown settings page is opened in its own SettingActivity. Setting 0 h 30 min must leave 29 to
 * 30 minutes on the main activity's alarm and replace the time-setting layout with the countdown.
 * Cancelling must bring the alarm to zero and show the wheels again.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kankan.wheel.widget.WheelView;
import kr.co.branetor.kplayer.Fragment.SettingShutdownFragment;
import kr.co.branetor.standin.StandInServer;

/** The old app's sleep timer: from its main screen, the settings' shutdown page sets the timer on the alarm service, counts down, and cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WSleepTimerTest {

	/**
	 * Each step runs every task now queued on the main looper, then sleeps 100 ms of real time so
	 * that work on other threads can post back; run(8), for example, waits at least 0.8 s.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	@Test
	public void shutdownPageSetsAndCancelsTheTimer() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		// Polls for at most 100 steps, about 10 s, until the intro screen starts its successor,
		// and stops as soon as an intent appears.
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// the host's part: the alarm service MainActivity starts
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Robolectric records started services instead of running them, so the queue is walked
		// until the KAlarmService start turns up; a null means it was never requested.
		while (started != null && !KAlarmService.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		}
		assertNotNull(started);
		Robolectric.buildService(KAlarmService.class, started).create();
		run(5);

		// the full menu's shutdown item
		Intent details = new Intent(main, SettingActivity.class).putExtra("details", SettingShutdownFragment.class);
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, details).setup().get();
		run(3);
		// The fragment's tag is its simple class name.
		View page = screen.getSupportFragmentManager().findFragmentByTag("SettingShutdownFragment").getView();
		assertEquals(View.VISIBLE, page.findViewById(R.id.timeSetLayout).getVisibility());
		// it offers one hour first
		assertEquals(1, ((WheelView) page.findViewById(R.id.hourWheel)).getCurrentItem());

		((WheelView) page.findViewById(R.id.hourWheel)).setCurrentItem(0);
		((WheelView) page.findViewById(R.id.minWheel)).setCurrentItem(30);
		page.findViewById(R.id.timeSetbutton).performClick();
		run(8);

		long rest = main.getAlarm().getRestTime();
		// Worked bound: 30 min is 1,800,000 ms and the timer has already run during run(8), so the
		// rest must be above 1,740,000 and at most 1,800,000; the failure message shows the actual
		// value.
		assertTrue(String.valueOf(rest), rest > 29 * 60 * 1000 && rest <= 30 * 60 * 1000);
		assertEquals(View.GONE, page.findViewById(R.id.timeSetLayout).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.restTimeLayout).getVisibility());
		assertEquals("2", ((TextView) page.findViewById(R.id.min01)).getText().toString());

		page.findViewById(R.id.cancelButton).performClick();
		run(3);
		assertEquals(0, main.getAlarm().getRestTime());
		assertEquals(View.VISIBLE, page.findViewById(R.id.timeSetLayout).getVisibility());
	}
}
