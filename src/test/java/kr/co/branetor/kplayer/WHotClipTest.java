package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.hotclip.HotClipStream;
import kr.co.branetor.kplayer.module.ProgramInfoDataManager;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.standin.StandInServer;

/**
 * The old app's hot clips: the main screen given a clip link's id (what it keeps as its pending
 * clip) fetches the clip's detail and stream address from the stand-in CMS for the player; a clip
 * link of the home page plays the clip in the menu host's player; a programme's clip list holds
 * that programme's clips; a clip the CMS no longer has plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WHotClipTest {

	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	private PlayerService service;

	/** W's start up to MainActivity, then the clip link's id. */
	private MainActivity openForClip(String clipId) throws Exception {
		StandInServer.start();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		Intent serviceIntent = new Intent(RuntimeEnvironment.getApplication(), PlayerService.class);
		service = Robolectric.buildService(PlayerService.class, serviceIntent).create().get();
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
		for (int i = 0; i < 100 && main.playerBinder == null; i++) {
			run(1);
		}
		// the clip link as the main screen takes it (its pending clip id)
		main.loadHotClipDetail(clipId);
		run(30);
		return main;
	}

	@Test
	public void aClipLinkGivesThePlayerTheClipsStream() throws Exception {
		MainActivity main = openForClip("T2024-0001-C1");
		for (int i = 0; i < 100 && ReflectionHelpers.getField(service, "pendingLiveStream") == null; i++) {
			run(1);
		}
		assertTrue(main.playerBinder.getCurrentData() instanceof HotClipItem);
		HotClipItem clip = (HotClipItem) main.playerBinder.getCurrentData();
		assertEquals("T2024-0001-C1", clip.getShortclip_id());
		assertEquals("River of Stars - trailer", clip.getShortclip_title());
		// the clip's stream address from the CMS, held until the player's video view is there
		HotClipStream stream = ReflectionHelpers.getField(service, "pendingLiveStream");
		assertEquals(System.getProperty("kplayer.server") + "/img/clip/T2024-0001-C1.m3u8", stream.getUrl());
	}

	@Test
	public void aClipLinkOfTheHomePagePlaysTheClip() throws Exception {
		MainActivity main = WProgramInfoTest.start();
		kr.co.branetor.kplayer.webview.HostWebPage host = (kr.co.branetor.kplayer.webview.HostWebPage) main.currentFragment;
		android.webkit.WebView home = WProgramInfoTest.findWebView(host.getView());
		PlayerService player = ReflectionHelpers.getField(main.playerBinder, "this$0");
		String stream = System.getProperty("kplayer.server") + "/img/clip/T2024-0001-C1.m3u8";
		kr.co.ralrorio.ad.oven.AdOvenMediaPlayer media = null;
		ProgramInfoFragment info = null;
		try (WProgramInfoTest.Printed printed = new WProgramInfoTest.Printed()) {
			WProgramInfoTest.pageAction(home, WProgramInfoTest.homeLink(home, "clip", "T2024-0001-C1"));
			for (int i = 0; i < 100 && (media == null || !(stream.equals(media.getDataSource()) && media.isPlaying())
					|| info == null || info.mInfoManager.getHotClipList() == null); i++) {
				run(1);
				media = ReflectionHelpers.getField(player, "mediaPlayer");
				if (host.playerFragment != null) {
					for (android.support.v4.app.Fragment f : host.playerFragment.getChildFragmentManager().getFragments()) {
						if (f instanceof ProgramInfoFragment) info = (ProgramInfoFragment) f;
					}
				}
			}
			// no exception printed while the clip and its info tab's clips came
			assertFalse(printed.text(), printed.text().contains("Exception"));
		}
		// the menu host's player plays the clip's stream
		assertTrue(host.playerFragment instanceof MainPlayerFragment);
		assertEquals("T2024-0001-C1", ((HotClipItem) main.playerBinder.getCurrentData()).getShortclip_id());
		assertEquals(stream, media.getDataSource());
		assertTrue(media.isPlaying());
		// its info tab lists the hot clips (the clip's theme holds every clip: newest first, a
		// page of ten of the eleven), its programme's among them
		java.util.List<? extends HotClipItem> clips = info.mInfoManager.getHotClipList().getList();
		assertEquals(10, clips.size());
		assertTrue(info.mInfoManager.getHotClipList().hasMore());
		java.util.List<String> ids = new java.util.ArrayList<>();
		for (int i = 0; i < clips.size(); i++) {
			ids.add(clips.get(i).getShortclip_id());
			if (i > 0) assertTrue(clips.get(i - 1).getRegistration_date_time().compareTo(clips.get(i).getRegistration_date_time()) >= 0);
		}
		assertTrue(ids.toString(), ids.containsAll(java.util.Arrays.asList("T2024-0001-C1", "T2024-0001-C2")));
		// its clip cells show each clip's title, play count and duration; a tap on another clip's cell plays it
		android.widget.ListView list = (android.widget.ListView) info.getView().findViewById(R.id.list);
		android.view.View cell = null;
		for (int p = 0; p < list.getAdapter().getCount() && cell == null; p++) {
			cell = list.getAdapter().getView(p, null, list).findViewWithTag("1::0");
		}
		String title = ((android.widget.TextView) cell.findViewById(R.id.program_title)).getText().toString();
		HotClipItem shown = clips.stream().filter(c -> c.getShortclip_title().equals(title)).findFirst().get();
		assertEquals(android.view.View.VISIBLE, cell.getVisibility());
		assertEquals(main.getString(R.string.main_info_hotclip_programming4, shown.getPlay_count()), ((android.widget.TextView) cell.findViewById(R.id.programming_date)).getText().toString());
		assertEquals(kr.co.branetor.comm.KTextUtils.timeFormatDuration(shown.getDurationtime()), ((android.widget.TextView) cell.findViewById(R.id.duration_time)).getText().toString());
		assertFalse(shown.getShortclip_id().equals("T2024-0001-C1"));
		cell.performClick();
		String next = System.getProperty("kplayer.server") + "/img/clip/" + shown.getShortclip_id() + ".m3u8";
		for (int i = 0; i < 100 && !(next.equals(media.getDataSource()) && media.isPlaying()); i++) {
			run(1);
			media = ReflectionHelpers.getField(player, "mediaPlayer");
		}
		assertEquals(shown.getShortclip_id(), ((HotClipItem) main.playerBinder.getCurrentData()).getShortclip_id());
		assertEquals(next, media.getDataSource());
		assertTrue(media.isPlaying());
	}

	@Test
	public void aProgrammesClipListHoldsItsClips() throws Exception {
		openForClip("T2024-0001-C1");
		ProgramInfoDataManager manager = ProgramInfoDataManager.getInstance(MainApp.instance);
		// what the info tab asks for a programme's clips, newest first
		manager.requestHotClipProgramList(ProgramInfoDataManager.REFRESH, "list_of_program", "regist", "T2024-0003", 1);
		for (int i = 0; i < 50 && (manager.getHotClipList() == null || !"T2024-0003".equals(manager.getHotClipList().getList().get(0).getProgram_code())); i++) {
			run(1);
		}
		java.util.List<? extends HotClipItem> clips = manager.getHotClipList().getList();
		assertEquals(2, clips.size());
		for (HotClipItem clip : clips) {
			assertEquals("T2024-0003", clip.getProgram_code());
		}
	}

	@Test
	public void aClipTheCmsNoLongerHasPlaysNothing() throws Exception {
		MainActivity main = openForClip("T2024-0001-C9");
		assertNotNull(main.playerBinder);
		assertFalse(main.playerBinder.isPlaying());
		assertNull(main.playerBinder.getCurrentData());
	}
}
