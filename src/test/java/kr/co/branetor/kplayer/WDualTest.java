package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.standin.StandInServer;

/**
 * W's dual-display page (DualActivity), started by the host over W's main screen: nothing in W starts
 * it. It shows the page it is given and, for a channel with a multi-camera page in the stand-in's
 * client init (channel 11), that page behind its multi-camera toggle; the cover display's broadcasts
 * change its page or close it, and closing it unchecks the main screen's dual-display toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WDualTest {

	private static final String COVER = "kr.co.branetor.kplayer.ACTION_ON_COVER_DISPLAY";

	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/** The dual page on the given channel's page of the stand-in (its GNB page, with the channel as play_id). */
	private static ActivityController<DualActivity> openDual(MainActivity main, String channel) {
		Intent page = new Intent(main, DualActivity.class)
				.putExtra(DualActivity.EXTRA_URL, channelPage(channel))
				.putExtra(DualActivity.EXTRA_MODE, DualActivity.WEB_POPUP);
		return Robolectric.buildActivity(DualActivity.class, page).setup();
	}

	private static String channelPage(String channel) {
		return StandInServer.start().url() + "/cms/v3/gnb/home?play_id=" + channel;
	}

	@Test
	public void dualPageShowsTheChannelAndItsMultiCameraPage() throws Exception {
		MainActivity main = WMyKTest.start();
		DualActivity dual = openDual(main, "11").get();
		run(2);
		assertSame(dual, MainApp.dualActivity);
		WebView web = (WebView) dual.findViewById(R.id.popup_activity_webview);
		assertEquals(channelPage("11"), shadowOf(web).getLastLoadedUrl());
		// the page loaded (the host's web view keeps no history of its own)
		shadowOf(web).pushEntryToHistory(channelPage("11"));

		// channel 11 has a multi-camera page in the client init: its toggle shows and loads it
		CheckableImageButton multiCam = (CheckableImageButton) dual.findViewById(R.id.btn_multi_cam);
		assertEquals(View.VISIBLE, multiCam.getVisibility());
		multiCam.performClick();
		String multiCamPage = StandInServer.start().url() + "/cms/v3/dual/multicam?channel_code=11";
		assertEquals(multiCamPage, shadowOf(web).getLastLoadedUrl());
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(multiCamPage).openConnection();
		assertEquals(200, c.getResponseCode());
		shadowOf(web).pushEntryToHistory(multiCamPage);
		// toggled off, the page goes back to the channel's page
		multiCam.performClick();
		run(1);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(channelPage("11"), web.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void coverDisplayChangesThePageAndClosingItUnchecksTheMainToggle() throws Exception {
		MainActivity main = WMyKTest.start();
		// the user turned the main screen's dual-display toggle on
		CheckableImageButton toggle = main.getDisplayButton();
		toggle.performClick();
		assertTrue(toggle.isChecked());
		ActivityController<DualActivity> controller = openDual(main, "11");
		DualActivity dual = controller.get();
		WebView web = (WebView) dual.findViewById(R.id.popup_activity_webview);
		View multiCam = dual.findViewById(R.id.btn_multi_cam);

		// the cover display moves to a radio channel's page: loaded, and it has no multi-camera page
		main.sendBroadcast(new Intent(COVER).putExtra("url", channelPage("21")));
		run(2);
		assertEquals(channelPage("21"), shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, multiCam.getVisibility());
		assertTrue(toggle.isChecked());

		// the cover display is closed: the page finishes, and the main screen's toggle is off again
		main.sendBroadcast(new Intent(COVER).putExtra("kr.co.branetor.kplayer.EXTRA_ON_COVER_DISPLAY_STATUS", 5));
		run(2);
		assertTrue(dual.isFinishing());
		controller.pause().stop().destroy();
		assertFalse(toggle.isChecked());
		assertNull(MainApp.dualActivity);
	}
}
