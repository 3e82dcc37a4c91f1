/*
 * Runs the intro screen until it starts the main screen, then calls the notification-opened
 * handler that the app gave OneSignal, as the SDK would on a tap, and checks both the activity
 * brought to the front and the URL loaded in the main screen's web view. StandInServer supplies
 * the event page's address. The main looper is idled between steps so that queued work has run
 * before each check. The handler is read from OneSignal's private init builder by reflection, so
 * the app must have set up OneSignal while it started.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.standin.StandInServer;

/** The old app's push: a tapped notification that names a web page brings the main screen forward and opens the page in its menu page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WPushTest {

	/**
	 * Each step drains the main looper's queue and then sleeps 100 ms, which gives work on other
	 * threads time to post back before the next step; run(3) waits at least 300 ms.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/**
	 * Depth-first search of the view tree in child order: it returns the first WebView found, or
	 * null if the tree holds none.
	 */
	private static WebView findWebView(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = findWebView(((ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		}
		return null;
	}

	@Test
	public void openedNotificationShowsItsPage() throws Exception {
		StandInServer server = StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		// Polls at most 100 times, at least ten seconds in all, for the activity the intro starts;
		// assertNotNull fails the test if none comes.
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		// The main screen is built from the intro's own intent, so it gets whatever extras the
		// intro passed on.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(10);
		assertTrue(main.currentFragment instanceof HostWebPage);
		// what the main screen opened at its start is not this test's
		while (shadowOf(main).getNextStartedActivity() != null) {
		}

		// the handler the app gave OneSignal at its start, called as the SDK calls it when a notification is tapped
		Object builder = ReflectionHelpers.getStaticField(OneSignal.class, "mInitBuilder");
		// The handler is whatever the app set on OneSignal's builder at start-up; getField reads
		// it from the builder's private field.
		OneSignal.NotificationOpenedHandler handler = ReflectionHelpers.getField(builder, "mNotificationOpenedHandler");
		String eventPage = server.url() + "/web/event";
		OSNotificationOpenResult opened = new OSNotificationOpenResult();
		opened.notification = new OSNotification();
		opened.notification.payload = new OSNotificationPayload();
		// The launch URL puts the menu name EVENT after the movepage scheme, followed by the
		// page's full address, and the last check expects exactly that address to be loaded.
		opened.notification.payload.launchURL = "movepage://EVENT/" + eventPage;
		handler.notificationOpened(opened);
		run(3);

		// Read from the application's shadow, which records activities started through the
		// application context.
		Intent front = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
		// The page is looked up in the existing main screen's web view, so the tap must reach the
		// running screen rather than rely on a new one built from the front intent.
		assertEquals(eventPage, shadowOf(findWebView(main.currentFragment.getView())).getLastLoadedUrl());
	}
}
