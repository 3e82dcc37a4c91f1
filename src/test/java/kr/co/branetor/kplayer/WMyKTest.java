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
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kr.co.branetor.kplayer.dto.FavoriteChannelList.FavoriteChannelInfo;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.standin.StandInServer;

/** W's MyK: the member's favourite channels, from W's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WMyKTest {

	static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	static HttpURLConnection post(String page, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		c.setInstanceFollowRedirects(false);
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return c;
	}

	/** Intro, then W's main screen. */
	static MainActivity start() throws Exception {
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
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		return main;
	}

	/** The settings menu's sign-in, as WLoginTest walks it. */
	static void signIn(MainActivity main) throws Exception {
		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		menu.getView().findViewById(R.id.login_info_setting_btn).performClick();
		Intent signIn = shadowOf(main).getNextStartedActivity();
		SSOLoginActivity page = Robolectric.buildActivity(SSOLoginActivity.class, signIn).setup().get();
		WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		HttpURLConnection c = post(shadowOf(web).getLastLoadedUrl(), "user_id=tester&password=test1234");
		assertEquals(302, c.getResponseCode());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, c.getHeaderField("Location"));
		for (int i = 0; i < 50 && !page.isFinishing(); i++) {
			run(1);
		}
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, null);
		run(2);
	}

	private static MyKFavChannelFragment openFavourites(MainActivity main) throws Exception {
		MyKFavChannelFragment fav = new MyKFavChannelFragment();
		fav.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), fav, MyKFavChannelFragment.TAG, false);
		for (int i = 0; i < 30; i++) {
			run(1);
		}
		return fav;
	}

	@Test
	public void signedInMembersFavouriteChannelsShowInMyK() throws Exception {
		MainActivity main = start();
		signIn(main);
		assertTrue(MainApp.app.getLoginManager().isLogin());
		// the sign-in gives the member's session, which the personal calls send
		assertNotNull(MainApp.app.getLoginManager().getUserInfo());
		assertEquals("1001", MainApp.app.getLoginManager().getUserInfo().getUserSeq());

		// the member favoured a channel (on the server, as another device of theirs did)
		String code = main.channels.getChannelItems().get(1).getId();
		String base = StandInServer.start().url();
		HttpURLConnection c = post(base + "/cms/v3/personal/favorite_channel/create",
				"user_seq=1001&channel_code=" + URLEncoder.encode(code, "UTF-8"));
		assertEquals(200, c.getResponseCode());

		MyKFavChannelFragment fav = openFavourites(main);
		ListView list = (ListView) fav.getView().findViewById(R.id.list);
		int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		assertEquals(1, rows);
		FavoriteChannelInfo row = (FavoriteChannelInfo) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals(code, row.getId());
		assertEquals(View.VISIBLE, fav.getView().findViewById(R.id.editButton).getVisibility());
	}

	@Test
	public void signedOutMyKFavouritesShowTheEmptyList() throws Exception {
		MainActivity main = start();
		assertFalse(MainApp.app.getLoginManager().isLogin());
		MyKFavChannelFragment fav = openFavourites(main);
		ListView list = (ListView) fav.getView().findViewById(R.id.list);
		// no session, no request: the list shows its empty row and no edit button
		assertEquals(View.INVISIBLE, fav.getView().findViewById(R.id.editButton).getVisibility());
		assertEquals(main.getString(R.string.empty_msg_06), ((android.widget.TextView) list.getAdapter()
				.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.empty_text)).getText().toString());
	}
}
