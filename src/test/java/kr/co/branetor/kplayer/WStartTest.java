/*
 * Checks first-run routing. LandingActivity starts PermissionActivity while storage write
 * permission is missing, and IntroActivity once it is granted. The permission button must have a
 * real size and, once its request is answered as granted, must lead on to the intro. Robolectric
 * records started activities instead of launching them, so each check reads the next started
 * intent.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The old app's start: the landing screen moves on to the permission screen, whose button asks for the permission and goes on to the intro, or to the intro once allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class WStartTest {

	/**
	 * Creates a new landing activity without resuming it and returns the class of the one activity
	 * it started; if none was started, the null intent fails with a NullPointerException.
	 */
	private String nextScreen() {
		LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).create().get();
		Intent next = shadowOf(landing).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void landingAsksForStorageFirst() {
		assertEquals(PermissionActivity.class.getName(), nextScreen());
	}

	@Test
	public void landingGoesToIntroWhenAllowed() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertEquals(IntroActivity.class.getName(), nextScreen());
	}

	@Test
	public void permissionButtonShowsAndGoesOn() {
		LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).create().get();
		PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
		View button = page.findViewById(R.id.btn_permission);
		// setup() lays the page out, so a width or height of zero means the button cannot be seen
		// or tapped.
		assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
		button.performClick();
		ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
		// The grant is recorded on the application before the callback, so any check the page
		// makes afterwards finds the permission held.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
		page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(IntroActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
