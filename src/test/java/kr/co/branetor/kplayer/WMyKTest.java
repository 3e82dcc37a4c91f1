/*
 * Drives MainActivity under Robolectric against StandInServer to check the MyK pages: favourite
 * channels, subscriptions and playlists, reached through the settings sign-in, the player's add
 * menu or the home page's player. Most tests call start, then signIn, and the helpers after that
 * assume this order because each reads the next activity the main screen recorded as started. run
 * paces every wait by draining the main looper and then sleeping, so replies from other threads
 * reach the UI before the assertions; WPrerollTest reuses it. Server-side favourites and playlists
 * are seeded by posting forms straight to the server under user_seq 1001, the member number the
 * sign-in gives.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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

import kr.co.branetor.kplayer.dto.Category;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.FavoriteChannelList.FavoriteChannelInfo;
import kr.co.branetor.kplayer.dto.Program;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.standin.StandInServer;

/** W's MyK: the member's favourite channels, from W's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WMyKTest {

	/**
	 * Each step drains the main looper's queued work, then sleeps 100 ms so work on other threads
	 * can post its results for the next step; run(30) therefore waits at least three seconds.
	 */
	static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/**
	 * Writes form as a UTF-8 url-encoded POST body and returns the open connection; callers then
	 * read its response code, headers or body.
	 */
	static HttpURLConnection post(String page, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		// Redirects are not followed, so signInPage sees the 302 itself and can read its Location
		// header.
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
		// setup() takes the intro through create, start and resume; the intro hands over by
		// starting an activity, which Robolectric records instead of launching.
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		// Polls up to 100 steps (about ten seconds); getNextStartedActivity takes the intent off
		// the record, so the loop ends at the first one.
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		// Built from the intro's own intent, so the main screen gets whatever extras the intro
		// passed.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(5);
		// Drains the activities the main screen started on its own, so a test's later
		// getNextStartedActivity sees only what its own clicks start.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		return main;
	}

	/** The settings menu's sign-in, as WLoginTest walks it. */
	static void signIn(MainActivity main) throws Exception {
		// The view is null until the fragment is created, so run(3) comes before the button is
		// looked up.
		SettingFragment menu = new SettingFragment();
		menu.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), menu, SettingFragment.TAG, false);
		run(3);
		// The sign-in item makes the main screen start SSOLoginActivity, which signInPage picks
		// up.
		menu.getView().findViewById(R.id.login_info_setting_btn).performClick();
		signInPage(main);
	}

	/** The SSO sign-in page the main screen started: the member signs in, and the page's result comes back. */
	static void signInPage(MainActivity main) throws Exception {
		// Must follow directly on the click that started the sign-in page, since it takes the next
		// recorded started activity.
		Intent signIn = shadowOf(main).getNextStartedActivity();
		SSOLoginActivity page = Robolectric.buildActivity(SSOLoginActivity.class, signIn).setup().get();
		// The page's WebView is the first child of its content view, and its last loaded URL is
		// the sign-in form's address.
		WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The credentials are posted directly to that address instead of being typed into the
		// WebView.
		HttpURLConnection c = post(shadowOf(web).getLastLoadedUrl(), "user_id=tester&password=test1234");
		// A good sign-in answers 302; its Location is handed to the page's WebViewClient as if the
		// WebView followed the redirect, and the page then finishes.
		assertEquals(302, c.getResponseCode());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, c.getHeaderField("Location"));
		// Up to 50 steps (about five seconds) for the page to finish.
		for (int i = 0; i < 50 && !page.isFinishing(); i++) {
			run(1);
		}
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// Robolectric does not pass results between activities, so the page's RESULT_OK is
		// delivered to the main screen by hand for the intent that started it.
		shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, null);
		run(2);
	}

	/**
	 * A new fragment on each call, followed by 30 steps (about three seconds) so its favourites
	 * request can return and fill the list before the caller reads it.
	 */
	private static MyKFavChannelFragment openFavourites(MainActivity main) throws Exception {
		MyKFavChannelFragment fav = new MyKFavChannelFragment();
		fav.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), fav, MyKFavChannelFragment.TAG, false);
		for (int i = 0; i < 30; i++) {
			run(1);
		}
		return fav;
	}

	/** The player service MainActivity binds (the host's part, as in WLiveTest), on a device on Wi-Fi. */
	private static void bindPlayerService() {
		// Marks Wi-Fi as connected and active, then registers a created PlayerService's binder for
		// bindService, so the main screen's binding receives this instance; callers run it before
		// start().
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
				android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		Intent serviceIntent = new Intent(app, PlayerService.class);
		PlayerService service = Robolectric.buildService(PlayerService.class, serviceIntent).create().get();
		shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(app, PlayerService.class), service.onBind(serviceIntent));
	}

	/** The main screen plays the channel in its player, loaded as the menu host loads it (GNBBaseFragment.loadPlayer hands it the service). */
	private static MainPlayerFragment playerOn(MainActivity main, ChannelItem channel) throws Exception {
		main.playChannelByCode(channel.getId());
		// Compares by reference: it waits until the binder holds this very ChannelItem, not just
		// one with the same code.
		for (int i = 0; i < 100 && main.playerBinder.getCurrentData() != channel; i++) {
			run(1);
		}
		assertEquals(channel, main.playerBinder.getCurrentData());
		// The player fragment is shown only after playback has begun, and reserveService hands it
		// the bound binder once its view exists.
		MainPlayerFragment player = new MainPlayerFragment();
		main.setContentFragment(main.getSupportFragmentManager(), player, MainPlayerFragment.TAG, false);
		run(3);
		player.reserveService(main.playerBinder);
		return player;
	}

	/** The player's add button: the MyK add menu (favourite, subscription, playlist). */
	private static View addMenu(MainActivity main, MainPlayerFragment player) throws Exception {
		player.getView().findViewById(R.id.addButton).performClick();
		run(2);
		// The add button shows MyKAddDialogFragment under the tag "my_k_add"; its view holds the
		// favourite, subscription and playlist items.
		MyKAddDialogFragment menu = (MyKAddDialogFragment) main.getSupportFragmentManager().findFragmentByTag("my_k_add");
		assertNotNull(menu);
		return menu.getView();
	}

	/**
	 * Same as openFavourites for any page: empty arguments, shown as content, and 30 steps for its
	 * first load.
	 */
	private static <T extends BaseFragment> T open(MainActivity main, T page, String tag) throws Exception {
		page.setArguments(new Bundle());
		main.setContentFragment(main.getSupportFragmentManager(), page, tag, false);
		run(30);
		return page;
	}

	private static int rows(ListView list) {
		// Counts data rows only; for example 1 header, 3 items and 1 footer give 5 − 1 − 1 = 3.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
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

		// Opened only after the server already holds the favourite, so the first load returns
		// exactly that one row.
		MyKFavChannelFragment fav = openFavourites(main);
		ListView list = (ListView) fav.getView().findViewById(R.id.list);
		int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		assertEquals(1, rows);
		// The first data row comes right after the headers.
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
		// The empty row is read by building the adapter's view at the first data position and
		// comparing its text with empty_msg_06.
		assertEquals(main.getString(R.string.empty_msg_06), ((android.widget.TextView) list.getAdapter()
				.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.empty_text)).getText().toString());
	}

	@Test
	public void favouriteAddedFromThePlayerShowsInMyK() throws Exception {
		// Comes before start() so that the main screen's binding gets the created service.
		bindPlayerService();
		MainActivity main = start();
		signIn(main);
		ChannelItem channel = main.channels.getChannelItems().get(2);
		// The favourites are recorded before any change, so the test holds whatever the member
		// already has; only the third channel must be absent.
		java.util.List<String> before = favourites(openFavourites(main));
		assertFalse(before.contains(channel.getId()));
		MainPlayerFragment player = playerOn(main, channel);

		// The favourite item of the add menu; the favourites page is then built anew, so its list
		// comes from a fresh request.
		addMenu(main, player).findViewById(R.id.myKAddFavorite).performClick();
		run(10);
		MyKFavChannelFragment fav = openFavourites(main);
		java.util.List<String> after = favourites(fav);
		assertEquals(before.size() + 1, after.size());
		assertTrue(after.contains(channel.getId()));

		// removed again in MyK's edit mode: the row's delete button, confirmed
		fav.getView().findViewById(R.id.editButton).performClick();
		ListView list = (ListView) fav.getView().findViewById(R.id.list);
		// After edit mode is switched on, the row is rebuilt at the header count plus the
		// channel's index; with no headers and index 2 that is row 2.
		int row = list.getHeaderViewsCount() + after.indexOf(channel.getId());
		list.getAdapter().getView(row, null, list).findViewById(R.id.delete_item_btn).performClick();
		// The delete button asks for confirmation; the latest AlertDialog is that dialog, and its
		// positive button sends the removal.
		android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		run(10);
		// After the removal the list equals the earlier one, entries and order alike.
		assertEquals(before, favourites(fav));
	}

	private static java.util.List<String> favourites(MyKFavChannelFragment fav) {
		ListView list = (ListView) fav.getView().findViewById(R.id.list);
		java.util.List<String> ids = new java.util.ArrayList<>();
		for (int i = 0; i < rows(list); i++) {
			Object row = list.getAdapter().getItem(list.getHeaderViewsCount() + i);
			if (row instanceof FavoriteChannelInfo) {
				ids.add(((FavoriteChannelInfo) row).getId());
			}
		}
		return ids;
	}

	@Test
	public void subscriptionFromThePlayerShowsInMyK() throws Exception {
		bindPlayerService();
		MainActivity main = start();
		signIn(main);
		ChannelItem channel = main.channels.getChannelItems().get(0);
		MainPlayerFragment player = playerOn(main, channel);
		// The first channel's current episode names the programme that the subscription is
		// expected to record.
		String programme = channel.getCurrentEpisode().getProgramCode();

		// The subscribe item; the subscriptions page must then show exactly one row, with that
		// programme's code as its id and its title.
		addMenu(main, player).findViewById(R.id.myKAddSubscri).performClick();
		run(10);
		MyKSubscriptionFragment subs = open(main, new MyKSubscriptionFragment(), MyKSubscriptionFragment.TAG);
		ListView list = (ListView) subs.getView().findViewById(R.id.list);
		assertEquals(1, rows(list));
		Program row = (Program) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals(programme, row.getId());
		assertEquals(channel.getCurrentEpisode().getProgramTitle(), row.getProgramTitle());

		// its page lists the programme's episodes, newest first
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// Clicking the row starts MyKSubscriptionDetailActivity, which is built from that intent
		// and given 30 steps to load its episodes.
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(MyKSubscriptionDetailActivity.class.getName(), detail.getComponent().getClassName());
		MyKSubscriptionDetailActivity page = Robolectric.buildActivity(MyKSubscriptionDetailActivity.class, detail).setup().get();
		run(30);
		ListView episodes = (ListView) page.findViewById(R.id.list);
		// At least two episodes are needed for the order check: the first's programming date must
		// compare as not earlier than the second's.
		assertTrue(rows(episodes) > 1);
		Episode first = (Episode) episodes.getAdapter().getItem(episodes.getHeaderViewsCount());
		Episode second = (Episode) episodes.getAdapter().getItem(episodes.getHeaderViewsCount() + 1);
		assertEquals(programme, first.getProgramCode());
		assertTrue(first.getProgrammingDate().compareTo(second.getProgrammingDate()) >= 0);
		// the sort group's oldest-first button reverses them
		Object oldest = episodes.getAdapter().getItem(episodes.getHeaderViewsCount() + rows(episodes) - 1);
		page.findViewById(R.id.asc_btn).performClick();
		run(30);
		// After the ascending button and 30 steps, the row that was last is now first, matched by
		// id.
		assertEquals(((Episode) oldest).getId(), ((Episode) episodes.getAdapter().getItem(episodes.getHeaderViewsCount())).getId());

		// dropped again in MyK's edit mode: the row checked, then deleted; the list shows its empty row
		subs.getView().findViewById(R.id.editButton).performClick();
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		subs.getView().findViewById(R.id.delete).performClick();
		run(10);
		// empty_msg_07 is the subscriptions page's empty text, unlike empty_msg_06 on the
		// favourites page.
		assertEquals(main.getString(R.string.empty_msg_07), ((android.widget.TextView) list.getAdapter()
				.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.empty_text)).getText().toString());
	}

	@Test
	public void playlistMadeInMyKListsItsEpisodes() throws Exception {
		bindPlayerService();
		MainActivity main = start();
		signIn(main);
		MainPlayerFragment player = playerOn(main, main.channels.getChannelItems().get(0));

		// the add menu's playlist item opens the member's playlists; a new one is named on its page
		addMenu(main, player).findViewById(R.id.myKAddPlayList).performClick();
		run(30);
		// The playlist item shows the playlists page under the tag "playlist"; its add button
		// starts MyKCategoryAddActivity to name a new one.
		MyKPlaylistCategoryFragment lists = (MyKPlaylistCategoryFragment) main.getSupportFragmentManager().findFragmentByTag("playlist");
		lists.getView().findViewById(R.id.addButton).performClick();
		Intent naming = shadowOf(main).getNextStartedActivity();
		MyKCategoryAddActivity page = Robolectric.buildActivity(MyKCategoryAddActivity.class, naming).setup().get();
		((EditText) page.findViewById(R.id.titleText)).setText("Weekend");
		page.findViewById(R.id.confirmButton).performClick();
		assertTrue(page.isFinishing());
		// Confirming finishes the naming page with a result intent carrying the name, which is
		// passed back to the main screen by hand, as in signInPage.
		shadowOf(main).receiveResult(naming, Activity.RESULT_OK, shadowOf(page).getResultIntent());
		run(30);
		ListView list = (ListView) lists.getView().findViewById(R.id.list);
		// Only the new playlist is listed, so this member starts with no playlists.
		assertEquals(1, rows(list));
		Category made = (Category) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals("Weekend", made.getCategoryName());
		// its row shows its name and count
		String row = ((android.widget.TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.categoryTitle)).getText().toString();
		// The row text must equal myKPlaylistItemTitleFormat filled with the name and a count of
		// 0, because the new playlist holds no episodes yet.
		assertTrue(row, row.contains("Weekend") && row.equals(main.getString(R.string.myKPlaylistItemTitleFormat, "Weekend", 0)));

		// an episode in it (put there from another device of the member's), listed on the playlist's page
		String base = StandInServer.start().url();
		// The episode goes into the playlist identified by made.getId(), the id the server gave
		// the new playlist.
		assertEquals(200, post(base + "/cms/v3/personal/playlist/create",
				"user_seq=1001&category_id=" + made.getId() + "&episode_id=PS2024-0001-02").getResponseCode());
		// Clicking the row starts MyKPlaylistActivity, which should list the one episode put
		// there.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(MyKPlaylistActivity.class.getName(), open.getComponent().getClassName());
		MyKPlaylistActivity playlist = Robolectric.buildActivity(MyKPlaylistActivity.class, open).setup().get();
		run(30);
		ListView episodes = (ListView) playlist.findViewById(R.id.list);
		assertEquals(1, rows(episodes));
		assertEquals("PS2024-0001-02", ((Episode) episodes.getAdapter().getItem(episodes.getHeaderViewsCount())).getId());
		// it ends its planned minutes after it starts (21:30, 70 minutes)
		assertEquals("2240", ((Episode) episodes.getAdapter().getItem(episodes.getHeaderViewsCount())).getServiceEndTime());
	}

	/** A radio channel from the home page in the menu host's player; its add button (signed out) signs the member in. */
	private static MainPlayerFragment signedInPlayerFromHome(MainActivity main) throws Exception {
		// Sets the device id here too, because this path starts through WProgramInfoTest.start
		// rather than this class's start.
		android.provider.Settings.Secure.putString(main.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "standin-device");
		kr.co.branetor.kplayer.webview.HostWebPage host = (kr.co.branetor.kplayer.webview.HostWebPage) main.currentFragment;
		// Plays channel code "21" from the home page's web view through WProgramInfoTest's
		// helpers; the host fragment then holds the player.
		WProgramInfoTest.playFromHome(WProgramInfoTest.findWebView(host.getView()), host, main.channels.getChannelByCode("21"));
		MainPlayerFragment player = (MainPlayerFragment) host.playerFragment;
		// While signed out, the add button starts the sign-in page, which signInPage completes.
		player.getView().findViewById(R.id.addButton).performClick();
		signInPage(main);
		assertTrue(MainApp.app.getLoginManager().isLogin());
		return player;
	}

	@Test
	public void playlistsPageFromTheHomePagesPlayerOpensAndBackReturns() throws Exception {
		MainActivity main = WProgramInfoTest.start();
		// Kept so the test can check that back returns to this same fragment instance.
		Fragment host = main.currentFragment;
		MainPlayerFragment player = signedInPlayerFromHome(main);
		addMenu(main, player).findViewById(R.id.myKAddPlayList).performClick();
		run(30);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof MyKPlaylistCategoryFragment);
		// back: the menu host and its player again
		main.onBackPressed();
		run(3);
		assertSame(host, main.getSupportFragmentManager().findFragmentById(R.id.contentLayout));
		assertSame(host, main.currentFragment);
		// The player fragment stays added through the playlists page and the return.
		assertTrue(player.isAdded());
	}

	@Test
	public void aMembersPlayingChannelReportsItsPositionToThePersonalApi() throws Exception {
		MainActivity main = WProgramInfoTest.start();
		signedInPlayerFromHome(main);
		// this$0 is the PlayerService instance behind the binder, taken by reflection so its
		// private fields can be read.
		PlayerService service = org.robolectric.util.ReflectionHelpers.getField(main.playerBinder, "this$0");
		// the player reports its position each minute while it plays; the personal API confirms it
		for (int i = 0; i < 100 && (long) org.robolectric.util.ReflectionHelpers.getField(service, "savedPosition") <= 0; i++) {
			// Moves the looper clock one second per step, up to 100 seconds of looper time, so the
			// per-minute report comes due without a real minute passing.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			Thread.sleep(50);
		}
		long saved = org.robolectric.util.ReflectionHelpers.getField(service, "savedPosition");
		assertTrue(saved > 0);
		// Once the report is confirmed, savedPosition equals the service's pendingPosition.
		assertEquals((long) org.robolectric.util.ReflectionHelpers.getField(service, "pendingPosition"), saved);
	}

	@Test
	public void aPlaylistPastTheServersLimitIsRefused() throws Exception {
		MainActivity main = start();
		signIn(main);
		// the member already has as many playlists as the server's list allows (its max_count, 20)
		String base = StandInServer.start().url();
		// Reads the count from the body by regex; for example "count":7 is cut down to its digits,
		// giving 7.
		java.util.Scanner count = new java.util.Scanner(post(base + "/cms/v3/personal/playcategory/count", "user_seq=1001").getInputStream(), "UTF-8");
		int held = Integer.parseInt(count.findWithinHorizon("\"count\":(\\d+)", 0).replaceAll("\\D", ""));
		// Tops the member up to 20 playlists; with 7 held it creates list7 through list19, which
		// is 13 more, and with 20 or more it creates none.
		for (int i = held; i < 20; i++) {
			assertEquals(200, post(base + "/cms/v3/personal/playcategory/create", "user_seq=1001&category_name=list" + i).getResponseCode());
		}
		MyKPlaylistCategoryFragment lists = open(main, new MyKPlaylistCategoryFragment(), MyKPlaylistCategoryFragment.TAG);
		lists.getView().findViewById(R.id.addButton).performClick();
		Intent naming = shadowOf(main).getNextStartedActivity();
		MyKCategoryAddActivity page = Robolectric.buildActivity(MyKCategoryAddActivity.class, naming).setup().get();
		((EditText) page.findViewById(R.id.titleText)).setText("One more");
		page.findViewById(R.id.confirmButton).performClick();
		shadowOf(main).receiveResult(naming, Activity.RESULT_OK, shadowOf(page).getResultIntent());
		run(30);
		// refused before it is sent: the failure notice, and the list as it was
		android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(main.getString(R.string.fail_msg), shadowOf(notice).getMessage().toString());
		// The list still shows max(held, 20) rows: 20 after topping up, or held if the member
		// already had more.
		assertEquals(Math.max(held, 20), rows((ListView) lists.getView().findViewById(R.id.list)));
	}
}
