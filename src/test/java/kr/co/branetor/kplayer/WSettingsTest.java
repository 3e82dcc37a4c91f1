/*
 * Each test starts the app through its intro screen, drives the settings screens with real clicks,
 * and checks the fragments, activities, dialogs and stored preferences that result. Most tests put
 * a new SettingFragment into the main screen's content with setContentFragment and open its pages
 * from there. SettingActivity screens are built by hand from the intent that a click started,
 * because Robolectric records started activities without launching them. Network state is changed
 * through the ConnectivityManager shadow to reach the offline branches. Preferences are read back
 * through MainApp.app.getSetting() under keys such as push_setting, normal_push_setting,
 * accessibility and 3g_view.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import kr.co.branetor.kplayer.Fragment.FullMenuSettingFragment;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.kplayer.view.Switch;
import kr.co.branetor.standin.StandInServer;

/** The old app's settings menu, from its main screen: the play options, the notice and push page, the items that need a sign-in, the simple mode, and the full menu's version page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WSettingsTest {

	/**
	 * Drains the main looper and then sleeps 100 ms per step, so replies from other threads can be
	 * queued before the next idle.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/**
	 * True as soon as any fragment now held by fm is an instance of type, subclasses included; an
	 * empty manager gives false.
	 */
	private static boolean holds(FragmentManager fm, Class<?> type) {
		for (Fragment f : fm.getFragments()) {
			if (type.isInstance(f)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void settingsMenuOpensItsPages() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		// Waits at most 100 steps for the intro to start the main screen; the intent it started is
		// what builds MainActivity below.
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);

		// the settings menu in the main screen's content
		SettingFragment menu = new SettingFragment();
		// An empty Bundle gives the fragment non-null arguments before it is shown.
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		// what the main screen opened at its start is not this test's
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		// A fresh run has no signed-in user, so the sign-in button must show its signed-out text.
		assertEquals(main.getString(R.string.login_setting_button_title_is_login_off),
				((android.widget.TextView) menu.getView().findViewById(R.id.login_info_setting_btn)).getText().toString());

		// play options: the data and play settings together, over the menu
		menu.getView().findViewById(R.id.play_option_btn).performClick();
		run(3);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof SettingPlayOptionFragment);
		assertTrue(holds(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getChildFragmentManager(), SettingDataFragment.class));
		assertTrue(holds(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getChildFragmentManager(), SettingPlayFragment.class));
		// Popping the back stack must bring back the settings menu; menu.isAdded() checks that it
		// stayed attached under the play options page.
		main.getSupportFragmentManager().popBackStackImmediate();
		run(3);
		assertTrue(menu.isAdded());

		// notices and events: the settings screen with the push switches
		menu.getView().findViewById(R.id.notice_btn).performClick();
		// getNextStartedActivity removes the intent it returns, so it is read right after the
		// click and before anything else starts an activity.
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), details.getComponent().getClassName());
		// The details extra names the fragment class that SettingActivity shows; the lookup below
		// uses that class's simple name as the fragment tag.
		assertEquals(SettingNoticeEventFragment.class, details.getSerializableExtra("details"));
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, details).setup().get();
		run(3);
		SettingNotiFragment push = null;
		// The child fragments are scanned and the last SettingNotiFragment found is kept.
		for (Fragment f : screen.getSupportFragmentManager().findFragmentByTag("SettingNoticeEventFragment").getChildFragmentManager().getFragments()) {
			if (f instanceof SettingNotiFragment) {
				push = (SettingNotiFragment) f;
			}
		}
		assertNotNull(push);
		Switch normal = (Switch) push.getView().findViewById(R.id.normalNotiSwitch);
		assertTrue(normal.isChecked());
		// switching the general push off needs no confirmation and is kept
		normal.setChecked(false);
		run(2);
		// The default of true makes this check fail if nothing was written, so it proves a false
		// value was stored.
		assertFalse(MainApp.app.getSetting().getBoolean("normal_push_setting", true));
		// without a network the switch goes back, the network error shows and nothing is kept
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) MainApp.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Clearing both the mobile and the Wi-Fi info makes the next switch change meet no
		// network.
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);
		normal.setChecked(true);
		run(2);
		assertFalse(normal.isChecked());
		// Still false from the earlier change, which shows that the refused change wrote nothing.
		assertFalse(MainApp.app.getSetting().getBoolean("normal_push_setting", true));
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof kr.co.branetor.kplayer.dialog.KAlertDialog);
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

		// the reservation alarm needs a sign-in: signed out, it asks for one
		menu.getView().findViewById(R.id.alarm_btn).performClick();
		// Signed out, the alarm button starts the sign-in activity instead of opening its page.
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(SSOLoginActivity.class.getName(), login.getComponent().getClassName());
	}

	@Test
	public void thePushSwitchTurnedOffAndOnAgainIsKeptOn() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		// Unlike the other tests, no assertNotNull guards next here, so a missing intent fails
		// later when the activity is built.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);
		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		menu.getView().findViewById(R.id.notice_btn).performClick();
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		run(3);
		// the push switch: on (confirmed), off, and on again (confirmed)
		Switch push = (Switch) screen.findViewById(R.id.notiSwitch);
		// Three clicks turn the switch on, off and on again; only a click that leaves it on needs
		// the confirmation's positive button.
		for (int i = 0; i < 3; i++) {
			push.performClick();
			run(2);
			if (push.isChecked()) {
				org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
				run(2);
			}
			// The default is the opposite of the switch's state, so this passes only if
			// push_setting was written with the current state; after the second click, for
			// example, the switch is off, the default is true, and only a stored false passes.
			assertEquals(push.isChecked(), MainApp.app.getSetting().getBoolean("push_setting", !push.isChecked()));
		}
		assertTrue(push.isChecked());
	}

	@Test
	public void simpleModeTurnsTheMainScreenIntoThePlayer() throws Exception {
		StandInServer.start();
		// READ_PHONE_STATE is granted before the intro runs, so simple mode starts with that
		// permission in place.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);
		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		// The precondition: the app starts outside simple mode, so the checks below show the
		// change made by the switch.
		assertFalse(MainApp.instance.isSpecialMode());

		// the simple mode page over the menu; switching it on makes the main screen the simple player
		menu.getView().findViewById(R.id.simple_mode_btn).performClick();
		run(3);
		Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
		assertTrue(page instanceof SettingSimpleModeFragment);
		((Switch) page.getView().findViewById(R.id.simple_on_off_switch)).setChecked(true);
		// Five steps give the mode change time to replace main's current fragment.
		run(5);
		assertTrue(MainApp.app.getSetting().getBoolean("accessibility", false));
		// The stored accessibility flag and isSpecialMode() must agree after the switch.
		assertTrue(MainApp.instance.isSpecialMode());
		assertTrue(main.currentFragment instanceof SimpleMainPlayerFragment);
		assertTrue(main.currentFragment.isAdded());
	}

	@Test
	public void simplePlayerVoiceButtonWithoutARecognizerLeavesNoProgress() throws Exception {
		StandInServer.start();
		// The same permission as the simple-mode test, so the simple player can be reached.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);
		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		menu.getView().findViewById(R.id.simple_mode_btn).performClick();
		run(3);
		((Switch) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getView().findViewById(R.id.simple_on_off_switch)).setChecked(true);
		run(5);
		assertTrue(main.currentFragment instanceof SimpleMainPlayerFragment);

		// the host has no speech recognition service: the "preparing" progress (not cancelable) must not stay up
		main.currentFragment.getView().findViewById(R.id.rec_button).performClick();
		run(3);
		// ShadowDialog.getLatestDialog returns the last dialog created even after it is dismissed,
		// so this checks that the progress was shown and then closed, not that it never appeared.
		android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(latest instanceof kr.co.branetor.kplayer.dialog.KProgressDialog);
		assertFalse(latest.isShowing());
	}

	@Test
	public void fullMenuSettingsOpenTheVersionPage() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);
		// the full menu's settings page in the main screen's content
		FullMenuSettingFragment full = new FullMenuSettingFragment();
		// commitNow runs the replace at once, so full.getView() can be used without idling the
		// looper.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, full, FullMenuSettingFragment.TAG).commitNow();
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		// 9.9.9 is stored as the latest known version, and the page must show it next to the
		// installed version name.
		MainApp.app.getSetting().input("last_version_code", "9.9.9");

		full.getView().findViewById(R.id.versionLayout).performClick();
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), details.getComponent().getClassName());
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, details).setup().get();
		run(3);
		android.view.View page = screen.getSupportFragmentManager().findFragmentByTag("SettingVerInfoFragment").getView();
		// The installed version name is read the same way the page reads it, so the expected text
		// is correct for any build.
		String installed = kr.co.branetor.util.Utils.getVersionName(screen);
		assertEquals(screen.getString(R.string.setting_now_version) + installed,
				((android.widget.TextView) page.findViewById(R.id.cur_version)).getText().toString());
		assertEquals(screen.getString(R.string.setting_recent_version) + "9.9.9",
				((android.widget.TextView) page.findViewById(R.id.new_version)).getText().toString());
		// a newer version than the installed one can be updated to
		assertTrue(page.findViewById(R.id.version_update_btn).isEnabled());
	}

	@Test
	public void theStoredMobileDataSettingShowsOnWithNoMobileNetwork() throws Exception {
		// WMyKTest.start() brings up the main screen; 3g_view is stored as true before the data
		// page is built.
		MainActivity main = WMyKTest.start();
		MainApp.app.getSetting().input("3g_view", true);
		// on Wi-Fi, with no mobile network
		ConnectivityManager cm = (ConnectivityManager) MainApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile reports disconnected while Wi-Fi is connected and active, so the device has a
		// network but no mobile network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// The latest dialog is kept before the page opens; assertSame later proves the page
		// created no new dialog.
		android.app.Dialog shown = ShadowDialog.getLatestDialog();

		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		menu.getView().findViewById(R.id.play_option_btn).performClick();
		run(3);
		SettingDataFragment data = null;
		for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.contentLayout).getChildFragmentManager().getFragments()) {
			if (f instanceof SettingDataFragment) {
				data = (SettingDataFragment) f;
			}
		}
		assertNotNull(data);
		// the page shows the stored setting, and asks nothing
		assertTrue(((Switch) data.getView().findViewById(R.id.view3g)).isChecked());
		assertSame(shown, ShadowDialog.getLatestDialog());
		// The stored value must still be true, so showing the page did not reset the setting.
		assertTrue(MainApp.app.getSetting().getBoolean("3g_view", false));
	}
}
