/*
 * Drives the channel guide under Robolectric, with the main looper run by hand. The first two
 * tests start StandInServer and let IntroActivity run until it launches its next screen, so that
 * MainApp.instance.channels holds the channel list. They then open EPGActivity with that list and
 * wait until the guide view shows, before they read its adapter or drag across it. The third test
 * puts a ProgramGuideFragment into the MainActivity that WMyKTest.start returns, then taps its
 * radio filter.
 */
package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.view.ElectronicProgramGuideView;
import kr.co.branetor.standin.StandInServer;

/** The old app's programme guide: after the intro, the guide lays out today's schedule of the stand-in CMS's channels; the guide page's channel filter lists a kind's channels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WEpgTest {

	/**
	 * Each step runs whatever the main looper has queued and then sleeps 100 ms, so work on other
	 * threads has time to post back before the next step. Five steps take at least half a second.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	@Test
	public void guideShowsTheDaysProgrammes() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		// Polls for at most 100 steps, about ten seconds. If the intro never starts anything, next
		// stays null and the assertion below fails.
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);

		// The list comes from the application object, so it is only filled because the loop above
		// waited for the intro to finish.
		Intent guide = new Intent(intro, EPGActivity.class).putExtra(EPGActivity.EXTRA_CHANNEL_LIST, MainApp.instance.channels);
		EPGActivity epg = Robolectric.buildActivity(EPGActivity.class, guide).setup().get();
		ElectronicProgramGuideView view = epg.findViewById(R.id.epgView);
		// The guide stays hidden until its schedule has arrived, so visibility is the signal to
		// wait on; the assertion after the loop catches a timeout.
		for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
			run(1);
		}
		assertEquals(View.VISIBLE, view.getVisibility());
		// 48 half-hour slots and the day's end, one row for each of the six channels
		assertEquals(49, view.getAdapter().getTimeCount());
		assertEquals(6, view.getAdapter().getChannelCount());
		// The code reads child 1 of the guide's first child as the area holding the rows. In it,
		// child 0 is a TextView with the first channel's name and each Button is a programme cell.
		ViewGroup rows = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(1);
		int programmes = 0;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (rows.getChildAt(i) instanceof Button) programmes++;
		}
		// The count is the assertion's message, so a failure shows how many cells were found.
		assertTrue(String.valueOf(programmes), programmes >= 6);
		assertEquals(MainApp.instance.channels.getChannelItems().get(0).getChannelName(), ((TextView) rows.getChildAt(0)).getText().toString());
	}

	@Test
	public void dragStartedOnAProgrammeScrollsTheGuide() throws Exception {
		StandInServer.start();
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		Intent guide = new Intent(intro, EPGActivity.class).putExtra(EPGActivity.EXTRA_CHANNEL_LIST, MainApp.instance.channels);
		EPGActivity epg = Robolectric.buildActivity(EPGActivity.class, guide).setup().get();
		ElectronicProgramGuideView view = epg.findViewById(R.id.epgView);
		for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
			run(1);
		}
		// Two more steps after the guide shows give the cells time to be laid out, so getWidth and
		// getLeft are no longer zero.
		run(2);
		ViewGroup rows = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(1);
		View programme = null;
		for (int i = 0; i < rows.getChildCount() && programme == null; i++) {
			// A cell wider than 200 px keeps the touch point, 150 px in from its left edge, inside
			// the cell.
			if (rows.getChildAt(i) instanceof Button && rows.getChildAt(i).getWidth() > 200) programme = rows.getChildAt(i);
		}
		assertNotNull(programme);
		int before = view.getScrollX();
		// Turns the cell's position into the guide's coordinates. For example, a cell left of 400
		// with the guide scrolled to 100 gives x = 400 + 150 - 100 = 450. For y, the rows' top and
		// the cell's top are added and the guide's vertical scroll is taken off.
		float x = programme.getLeft() + 150 - before, y = rows.getTop() + programme.getTop() + 30 - view.getScrollY();
		long down = SystemClock.uptimeMillis();
		// All four events share one down time. The finger moves 50 and then 100 px to the left, 20
		// ms apart, and lifts at the last point, so a 100 px drag should move scrollX by 100.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x - 50, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, x - 100, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x - 100, y, 0));
		// the guide follows the finger from where it went down
		assertEquals(before + 100, view.getScrollX());
	}

	@Test
	public void channelFilterTappedFiltersTheGuide() throws Exception {
		MainActivity main = WMyKTest.start();
		ProgramGuideFragment guide = new ProgramGuideFragment();
		Bundle args = new Bundle();
		// The channel list goes into the fragment's arguments under the key "channels".
		args.putSerializable("channels", main.channels);
		guide.setArguments(args);
		main.setContentFragment(main.getSupportFragmentManager(), guide, ProgramGuideFragment.TAG, false);
		run(10);
		guide.getView().findViewById(R.id.radio_ch).performClick();
		run(1);
		ListView list = guide.getView().findViewById(R.id.list);
		int radios = 0;
		// The expected count comes from the same channel list the fragment was given, so the check
		// holds for whatever channels the server returned.
		for (ChannelItem channel : main.channels.getChannelItems()) {
			if ("RADIO".equals(channel.getChannelType())) radios++;
		}
		// The list's adapter also counts header and footer views, so these are subtracted. The
		// first channel row sits at index getHeaderViewsCount().
		assertEquals(radios, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertEquals("RADIO", ((ChannelItem) list.getAdapter().getItem(list.getHeaderViewsCount())).getChannelType());
	}
}
