package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import kr.co.branetor.kplayer.jni.JNIManager;
import kr.co.branetor.standin.StandInServer;

/** The old app's intro: client init and channels from the stand-in CMS, then the main screen with the channel list page; a link opened while the main screen runs goes to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WIntroTest {

	/** The device's part of the native integrity check (no native library under the host): the app counts as signed. */
	@Implements(JNIManager.class)
	public static class ShadowJNIManager {
		IntroActivity activity;

		@Implementation
		protected void __constructor__(IntroActivity a) {
			activity = a;
		}

		@Implementation
		protected String getID() {
			return "kplayer";
		}

		@Implementation
		protected String getPW() {
			return "standin";
		}

		@Implementation
		protected String matchingKey(Context c) {
			activity.loadIntroImage();
			return "";
		}
	}

	@Test
	public void introLoadsChannelsAndOpensMain() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(6, MainApp.instance.channels.getChannelItems().size());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// the home menu's page lists the channels
		assertEquals(false, main.isFinishing());
		android.webkit.WebView page = findWebView(main.currentFragment.getView());
		assertEquals(StandInServer.start().url() + "/cms/v3/gnb/home", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void aPageLinkWithoutAnAddressGoesToMain() throws Exception {
		WMyKTest.start();
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("movepage://EVENT/notice"));
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).create().get();
		MainActivity.playerRunning = false; // set by the link; the other cases start without it
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aCmsRequestSendsTheDevicesIdAndStatsKey() throws Exception {
		WMyKTest.start();
		// a CMS call as its server gets it: the form of a signed POST
		StringBuilder form = new StringBuilder();
		com.sun.net.httpserver.HttpServer cms = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		cms.createContext("/", ex -> {
			form.append(new String(ex.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		cms.start();
		try {
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("user_seq", "1001");
			new kr.co.branetor.kplayer.net.BaseHttpParser(MainApp.app).requestCmsBase(
					"http://127.0.0.1:" + cms.getAddress().getPort() + "/v3/personal/subscribe_program/list", params, "POST", "test", null);
		} finally {
			cms.stop(0);
		}
		// the stats key (none in the stand-in's client init) and the device's id
		assertEquals("__tid=&__cid=standin-device", form.toString());
	}

	private static android.webkit.WebView findWebView(android.view.View v) {
		if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		}
		return null;
	}
}
