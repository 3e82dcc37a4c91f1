/*
 * Runs the sign-in paths of the app against StandInServer. The first test reaches SettingFragment
 * through the intro and MainActivity. It then opens SSOLoginActivity from the login item, posts
 * the page's form itself with HttpURLConnection and feeds the redirect back into the page's
 * WebViewClient. Last, it returns the result to the main screen and checks the login item's label.
 * The other two tests only check that a listener is told: one for the login dialog and one for
 * LoginManager.loginAsync.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.view.LoginDialog;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.standin.StandInServer;

/** The old app's sign-in: from the settings menu, the sign-in page signs the member in and the menu then shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WLoginTest {

	/**
	 * One step is a looper pass followed by a 100 ms sleep, so that replies from other threads can
	 * reach the main thread.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/** What the sign-in page does when the member sends the form: the server's answer names the page it goes to. */
	private static String postForm(String page, String form) throws Exception {
		// Redirects are not followed, so the 302 reply itself comes back and its Location header
		// is what the page would load next. Any other status fails the assertion.
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		c.setInstanceFollowRedirects(false);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(302, c.getResponseCode());
		return c.getHeaderField("Location");
	}

	@Test
	public void settingsMenuSignsTheMemberIn() throws Exception {
		StandInServer.start();
		// the device's id, as a device has one (the member's session is asked for with it)
		android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID, "standin-device");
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
		// what the main screen opened at its start is not this test's
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		assertFalse(MainApp.app.getLoginManager().isLogin());

		// signed out, the login item opens the sign-in page
		menu.getView().findViewById(R.id.login_info_setting_btn).performClick();
		// startActivity is recorded at once, so the sign-in intent can be read right after the
		// click without running the looper.
		Intent signIn = shadowOf(main).getNextStartedActivity();
		assertEquals(SSOLoginActivity.class.getName(), signIn.getComponent().getClassName());
		SSOLoginActivity page = Robolectric.buildActivity(SSOLoginActivity.class, signIn).setup().get();
		// The page's WebView is taken to be the first child of the content view.
		WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		String form = shadowOf(web).getLastLoadedUrl();
		// The form address is the one the page loaded, with its query string, and the same address
		// is posted to below.
		assertTrue(form, form.startsWith(StandInServer.start().url() + "/cms/sso/login?"));

		// the member sends the form; the page goes where the server sends it
		String location = postForm(form, "user_id=tester&password=test1234");
		assertTrue(location, location.startsWith(SSOLoginActivity.REDIRECT));
		// Hands the redirect to the page's WebViewClient, as the WebView would on a real device.
		// The page is then expected to finish with RESULT_OK.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location);
		// Waits at most 50 steps, about five seconds, for the page to finish.
		for (int i = 0; i < 50 && !page.isFinishing(); i++) {
			run(1);
		}
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertTrue(MainApp.app.getLoginManager().isLogin());
		assertEquals("tester", MainApp.app.getLoginManager().getSSOUserID());

		// back in the menu, the login item says the member is signed in
		shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, null);
		// Two steps give the menu time to update its login item after the result comes back.
		run(2);
		assertEquals(main.getString(R.string.login_setting_button_title_is_login_on),
				((TextView) menu.getView().findViewById(R.id.login_info_setting_btn)).getText().toString());
	}

	@Test
	public void theCallerOfTheSignInHearsThatItFinished() throws Exception {
		MainActivity main = WMyKTest.start();
		// Index 0 counts success calls and index 1 counts failure calls. An array is used because
		// the anonymous listener cannot assign to a local variable.
		final int[] told = new int[2];
		main.showLoginDialog(new LoginDialog.OnLoginFinishListener() {
			@Override
			public void onSuccess() {
				told[0]++;
			}

			@Override
			public void onFail() {
				told[1]++;
			}
		});
		WMyKTest.signInPage(main);
		// Success must be reported exactly once and failure never.
		assertEquals(1, told[0]);
		assertEquals(0, told[1]);
	}

	@Test
	public void anEmailSignInLeavesTheMemberSignedIn() throws Exception {
		WMyKTest.start();
		LoginManager login = MainApp.app.getLoginManager();
		// A one-element array holds the UserInfo, so that the listener can pass it out of the
		// callback.
		final UserInfo[] told = new UserInfo[1];
		login.loginAsync(false, "tester", "test1234", kr.co.branetor.util.AppUtils.getDeviceInfo(), MainApp.app.getPackageName(), new LoginManager.OnLoginListener() {
			@Override
			public void onBeforeLogin() {
			}

			@Override
			public void onLoginSuccess(UserInfo info) {
				told[0] = info;
			}

			@Override
			public void onLoginFailed(int code, String msg) {
			}
		});
		// Waits at most 50 steps for onLoginSuccess. If it fails, told[0] stays null and the
		// assertion below catches it.
		for (int i = 0; i < 50 && told[0] == null; i++) {
			run(1);
		}
		assertNotNull(told[0]);
		assertTrue(login.isLogin());
	}
}
