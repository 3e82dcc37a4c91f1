package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.kplayer.webview.WebViewFragment;
import kr.co.branetor.standin.StandInServer;

/**
 * W's GNB menu host from W's start: the home page's script plays a channel in the player
 * (MainPlayerFragment) whose programme-info tab lists the stand-in's episodes of the programme on
 * air, below the video (16:9) and its controls; the page's in-app link opens an HTML5 page over the
 * menu page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WProgramInfoTest {

	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/** Intro, then W's main screen with its player service bound and the device on Wi-Fi. */
	static MainActivity start() throws Exception {
		StandInServer.start();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		Intent serviceIntent = new Intent(RuntimeEnvironment.getApplication(), PlayerService.class);
		PlayerService service = Robolectric.buildService(PlayerService.class, serviceIntent).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), service.onBind(serviceIntent));
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(20);
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		return main;
	}

	static WebView findWebView(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = findWebView(((ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		}
		return null;
	}

	/**
	 * What a link of the home page (as the server serves the page the web view loaded) sends the
	 * app's script interface when tapped: its requestUserAction argument for the type ("live",
	 * "clip") and value. (The host's web view runs no script.)
	 */
	static String homeLink(WebView home, String type, String value) throws Exception {
		String page;
		try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(shadowOf(home).getLastLoadedUrl()).openStream(), "UTF-8")) {
			page = in.useDelimiter("\\A").next().replace("&#39;", "'").replace("&quot;", "\"").replace("&amp;", "&");
		}
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("mykapp\\.requestUserAction\\('(\\{[^']*\\})'\\)").matcher(page);
		while (link.find()) {
			org.json.JSONObject action = new org.json.JSONObject(link.group(1));
			if (type.equals(action.optString("type")) && value.equals(action.optString("value"))) {
				return link.group(1);
			}
		}
		throw new AssertionError("no " + type + " " + value + " link on the home page: " + page);
	}

	/**
	 * What the menu page's script sends the app ("mykapp".requestUserAction), from the page the web
	 * view loaded (started, as the device tells the web view's client before the page's script runs).
	 */
	static void pageAction(WebView page, String json) throws Exception {
		shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
		script(page, "requestUserAction", json);
	}

	/** What the app's script interface ("mykapp") answers the page shown when its script calls method. */
	static Object script(WebView page, String method, String argument) throws Exception {
		Object app = shadowOf(page).getJavascriptInterface("mykapp");
		Method call = app.getClass().getMethod(method, String.class);
		call.setAccessible(true);
		return call.invoke(app, argument);
	}

	@Test
	public void channelFromTheHomePageShowsItsProgrammeAndEpisodes() throws Exception {
		MainActivity main = start();
		assertTrue(main.currentFragment instanceof HostWebPage);
		HostWebPage host = (HostWebPage) main.currentFragment;
		WebView home = findWebView(host.getView());
		assertEquals(StandInServer.start().url() + "/cms/v3/gnb/home", shadowOf(home).getLastLoadedUrl());

		// a radio channel (its info tab lists the programme's newest episodes)
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("21");
		assertFalse(channel.isVideo());
		ProgramInfoFragment info = playFromHome(home, host, channel);
		// the player of the GNB host, playing the channel
		assertTrue(host.playerFragment instanceof MainPlayerFragment);
		assertSame(host.playerFragment, main.getSupportFragmentManager().findFragmentByTag("PLAYER"));
		assertEquals(channel, main.playerBinder.getCurrentData());
		// its programme-info tab: the episodes of the programme on air, from the stand-in CMS
		assertEpisodesOfTheProgrammeOnAir(info, channel);
	}

	@Test
	public void tvChannelFromTheHomePageShowsItsProgrammesEpisodes() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("11");
		assertTrue(channel.isVideo());
		ProgramInfoFragment info = playFromHome(findWebView(host.getView()), host, channel);
		assertEquals(channel, main.playerBinder.getCurrentData());
		// the TV tab lists the programme's related episodes (not the top 20 it falls back to)
		assertFalse(info.mInfoManager.isTop20());
		assertEpisodesOfTheProgrammeOnAir(info, channel);
	}

	/**
	 * The portrait player: the video keeps 16:9 at the top, its controller's play/pause shows over
	 * it and pauses and resumes the channel, and the info and comment tabs show below it on screen.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void thePlayersControlsShowOverItsVideoAndPlayPausePausesIt() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		playFromHome(findWebView(host.getView()), host, MainApp.instance.channels.getChannelByCode("11"));
		run(3);
		MainPlayerFragment player = (MainPlayerFragment) host.playerFragment;
		View controller = (View) player.mControllerView;
		assertEquals(Math.round(controller.getWidth() * 9f / 16f), controller.getHeight());
		View tabs = player.getView().findViewById(R.id.tabs);
		int[] at = new int[2];
		tabs.getLocationInWindow(at);
		assertTrue(at[1] + tabs.getHeight() <= main.getWindow().getDecorView().getHeight());
		View playAndPause = controller.findViewById(R.id.playAndPause);
		assertTrue(playAndPause.isShown());
		playAndPause.performClick();
		run(2);
		assertFalse(main.playerBinder.isPlaying());
		playAndPause.performClick();
		run(2);
		assertTrue(main.playerBinder.isPlaying());
	}

	/**
	 * The home page's link plays the channel (the player attached before it plays: no exception
	 * printed meanwhile); its player's programme-info tab once its list has come.
	 */
	static ProgramInfoFragment playFromHome(WebView home, HostWebPage host, ChannelItem channel) throws Exception {
		ProgramInfoFragment info = null;
		try (Printed printed = new Printed()) {
			pageAction(home, homeLink(home, "live", channel.getId()));
			for (int i = 0; i < 100 && (info == null || info.mInfoManager == null || info.mInfoManager.getList() == null); i++) {
				run(1);
				if (host.playerFragment != null) {
					for (Fragment f : host.playerFragment.getChildFragmentManager().getFragments()) {
						if (f instanceof ProgramInfoFragment) info = (ProgramInfoFragment) f;
					}
				}
			}
			assertFalse(printed.text(), printed.text().contains("Exception"));
		}
		assertNotNull(info);
		assertTrue(info.isAdded());
		return info;
	}

	/** What is printed on System.err (W prints the exceptions it catches there) until closed; it is still printed. */
	static final class Printed implements AutoCloseable {
		private final java.io.PrintStream err = System.err;
		private final java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();

		Printed() {
			System.setErr(new java.io.PrintStream(new java.io.OutputStream() {
				@Override
				public synchronized void write(int b) {
					err.write(b);
					text.write(b);
				}
			}, true));
		}

		synchronized String text() {
			return text.toString();
		}

		@Override
		public void close() {
			System.setErr(err);
		}
	}

	private static void assertEpisodesOfTheProgrammeOnAir(ProgramInfoFragment info, ChannelItem channel) {
		String programme = channel.getCurrentEpisode().getProgramCode();
		assertNotNull(info.mInfoManager.getList());
		assertFalse(info.mInfoManager.getList().getList().isEmpty());
		for (Episode e : info.mInfoManager.getList().getList()) {
			assertEquals(programme, e.getProgramCode());
			assertEquals(channel.getCurrentEpisode().getProgramTitle(), e.getProgramTitle());
		}
	}

	@Test
	public void theInfoTabsListButtonListsTheEpisodesOnePerRow() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("11");
		ProgramInfoFragment info = playFromHome(findWebView(host.getView()), host, channel);
		android.widget.ListView list = info.getView().findViewById(R.id.list);
		// the episodes' section header (the tab's rows as the list draws them): its list button, tapped
		View header = null;
		for (int p = 0; p < list.getAdapter().getCount() && header == null; p++) {
			View row = list.getAdapter().getView(p, null, list);
			if (row != null && row.findViewById(R.id.list_btn) != null) header = row;
		}
		assertNotNull(header);
		header.findViewById(R.id.list_btn).performClick();
		run(10);
		assertEquals(2, info.getTabType());
		// a row for each episode, with its title
		Episode first = info.mInfoManager.getList().getList().get(0);
		android.widget.TextView title = null;
		for (int p = 0; p < list.getAdapter().getCount() && title == null; p++) {
			View row = list.getAdapter().getView(p, null, list);
			if (row != null && row.hasOnClickListeners()) title = row.findViewById(R.id.program_title);
		}
		assertNotNull(title);
		assertEquals(first.getProgramTitle(), title.getText().toString());
	}

	@Test
	public void backThenAnotherChannelFromTheHomePagePlaysIt() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		playFromHome(findWebView(host.getView()), host, MainApp.instance.channels.getChannelByCode("21"));
		// back from the player to the home page
		main.onBackPressed();
		run(3);
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
		assertTrue(shown instanceof kr.co.branetor.kplayer.webview.GNBHtml5WebFragment);
		// another channel from it: the player again, playing that channel
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("11");
		playFromHome(findWebView(shown.getView()), host, channel);
		assertTrue(host.playerFragment instanceof MainPlayerFragment);
		assertSame(host.playerFragment, main.getSupportFragmentManager().findFragmentById(R.id.content_layout));
		assertEquals(channel, main.playerBinder.getCurrentData());
		assertTrue(main.playerBinder.isPlaying());
	}

	@Test
	public void inAppLinkOfTheMenuPageOpensItsPage() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		String page = StandInServer.start().url() + "/web/event";
		pageAction(findWebView(host.getView()), "{\"type\":\"mykinlink\",\"value\":\"" + page + "\",\"title\":\"EVENT\"}");
		run(3);
		Fragment shown = main.getSupportFragmentManager().findFragmentByTag("WEBVIEW");
		assertTrue(shown instanceof WebViewFragment);
		WebView web = findWebView(shown.getView());
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		// its script interface answers that page, not a page of another host it goes on to
		shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
		assertTrue(((String) script(web, "requestUserInfo", "")).contains("login_yn"));
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.org/", null);
		assertEquals("", script(web, "requestUserInfo", ""));
		// back returns to the menu page
		main.onBackPressed();
		run(2);
		assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("WEBVIEW"));
	}

	/**
	 * The menu page's script interface and the app's HTTP sign-in serve the app's own server only:
	 * a page of another host that the web view goes on to gets no user info and its link plays
	 * nothing, and that host's sign-in request is cancelled; the app's page is served again after.
	 */
	@Test
	public void aPageOfAnotherHostGetsNoUserInfoNorTheAppsSignIn() throws Exception {
		MainActivity main = start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		WebView home = findWebView(host.getView());
		WebViewClient client = shadowOf(home).getWebViewClient();
		String page = shadowOf(home).getLastLoadedUrl();
		String link = homeLink(home, "live", "11");

		client.onPageStarted(home, "https://www.example.org/", null);
		assertEquals("", script(home, "requestUserInfo", ""));
		script(home, "requestUserAction", link);
		run(3);
		assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("PLAYER"));
		HttpAuthHandler other = mock(HttpAuthHandler.class);
		client.onReceivedHttpAuthRequest(home, other, "www.example.org", "example");
		verify(other, never()).proceed(anyString(), anyString());
		verify(other).cancel();

		client.onPageStarted(home, page, null);
		assertTrue(((String) script(home, "requestUserInfo", "")).contains("login_yn"));
		HttpAuthHandler own = mock(HttpAuthHandler.class);
		client.onReceivedHttpAuthRequest(home, own, android.net.Uri.parse(page).getHost(), "kplayer");
		verify(own).proceed(anyString(), anyString());
	}
}
