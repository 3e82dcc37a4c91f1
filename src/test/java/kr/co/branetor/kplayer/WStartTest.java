package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The old app's start: the landing screen moves on to the permission screen, or to the intro once allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class WStartTest {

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
}
