package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import kr.co.branetor.kplayer.dto.BbsData;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.standin.StandInServer;

/**
 * The old app's one-line comments: on its main screen, the comment tab of a channel lists the
 * comments of the board of the programme on air, newest first, from the stand-in CMS; the player
 * of the home page's channel shows its info and comment tabs, and on the comment tab a signed-in
 * member writes a line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WCommentTest {

	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	private MainActivity main;

	private OneLineCommentFragment openComments() throws Exception {
		StandInServer.start();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			run(1);
			next = shadowOf(intro).getNextStartedActivity();
		}
		assertNotNull(next);
		main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		run(10);

		// the player's comment tab, as the player gives it the channel it plays
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("11");
		OneLineCommentFragment comments = new OneLineCommentFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", channel);
		comments.setArguments(args);
		main.replaceFragment(main.getSupportFragmentManager(), comments, "comments");
		run(1);
		return comments;
	}

	@Test
	public void theChannelsCommentsAreListedNewestFirst() throws Exception {
		OneLineCommentFragment comments = openComments();
		BaseAdapter adapter = ReflectionHelpers.getField(comments, "adapter");
		for (int i = 0; i < 100 && adapter.getCount() == 0; i++) {
			run(1);
		}
		// the board of the programme on air on channel 11
		String board = comments.getBoardCode();
		assertTrue(board, board.startsWith("bbs_"));
		assertEquals(2, adapter.getCount());
		assertEquals("Hello everyone", ((BbsData.BbsItem) adapter.getItem(0)).getContent());
		assertEquals("Welcome to the live chat!", ((BbsData.BbsItem) adapter.getItem(1)).getContent());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void thePlayersCommentTabTakesALine() throws Exception {
		main = WProgramInfoTest.start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		WProgramInfoTest.playFromHome(WProgramInfoTest.findWebView(host.getView()), host, MainApp.instance.channels.getChannelByCode("21"));
		MainPlayerFragment player = (MainPlayerFragment) host.playerFragment;
		// the player's two tabs, the info tab shown
		RadioGroup tabs = (RadioGroup) player.getView().findViewById(R.id.tabs);
		assertEquals(2, tabs.getChildCount());
		assertEquals(R.id.programInfoTab, tabs.getCheckedRadioButtonId());
		assertEquals(View.VISIBLE, tabs.getVisibility());
		assertEquals(main.getString(R.string.one_line_comment_tab), ((RadioButton) tabs.getChildAt(1)).getText().toString());
		assertTrue(player.getChildFragmentManager().findFragmentById(R.id.content) instanceof ProgramInfoFragment);
		// the member signs in (the player's add button, signed out; the session is asked with the device's id)
		android.provider.Settings.Secure.putString(main.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "standin-device");
		player.getView().findViewById(R.id.addButton).performClick();
		WMyKTest.signInPage(main);
		// the comment tab tapped: the comments of the board of the programme on air
		tabs.getChildAt(1).performClick();
		run(1);
		assertEquals(R.id.oneLineCommentTab, tabs.getCheckedRadioButtonId());
		OneLineCommentFragment comments = (OneLineCommentFragment) player.getChildFragmentManager().findFragmentById(R.id.content);
		BaseAdapter adapter = ReflectionHelpers.getField(comments, "adapter");
		for (int i = 0; i < 100 && adapter.getCount() < 2; i++) {
			run(1);
		}
		assertEquals("Hello everyone", ((BbsData.BbsItem) adapter.getItem(0)).getContent());
		int count = adapter.getCount();
		// a line written in the page's field and sent with its button: the list shows it first
		((EditText) ReflectionHelpers.getField(comments, "commentEdit")).setText("What a show");
		((View) ReflectionHelpers.getField(comments, "commentButton")).performClick();
		for (int i = 0; i < 100 && adapter.getCount() == count; i++) {
			run(1);
		}
		assertEquals(count + 1, adapter.getCount());
		assertEquals("What a show", ((BbsData.BbsItem) adapter.getItem(0)).getContent());
		// on the screen, below the player and its tabs: the rows, the field and the button
		run(2);
		android.view.ViewGroup list = comments.getView().findViewById(R.id.comment_list);
		int rows = 0;
		boolean whole = false;
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(R.id.comment_text) != null && row.getTop() < list.getHeight() && rows++ == 0) whole = row.getBottom() <= list.getHeight();
		}
		// (Robolectric's legacy text lines are taller than a device's: two rows begun, the first whole)
		assertTrue(rows >= 2 && whole);
		int[] at = new int[2];
		comments.getView().findViewById(R.id.comment_send).getLocationInWindow(at);
		assertTrue(comments.getView().findViewById(R.id.comment_edit).isShown());
		assertTrue(at[1] + comments.getView().findViewById(R.id.comment_send).getHeight() <= main.getWindow().getDecorView().getHeight());
	}
}
