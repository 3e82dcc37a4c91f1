package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.pelbedex.android.ovenmediaplayer.OvenMediaPlayer;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.standin.StandInServer;

/** The old app's live channels: from its intro, the main screen plays a radio channel of the stand-in CMS's list through its player service (which makes its own surface for sound). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WLiveTest {

	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	@Test
	public void mainPlaysAChannelFromTheList() throws Exception {
		StandInServer.start();
		// the device is on Wi-Fi (the player service plays on mobile data only when the viewer allowed it)
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// the host's part: the player service MainActivity binds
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
		assertNotNull(main.playerBinder);

		ChannelItem channel = MainApp.instance.channels.getChannelByCode("21");
		assertFalse(channel.isVideo());
		main.playChannelByCode(channel.getId());
		for (int i = 0; i < 100 && !main.playerBinder.isPlaying(); i++) {
			run(1);
		}
		assertEquals(channel, main.playerBinder.getCurrentData());
		OvenMediaPlayer started = ReflectionHelpers.getField(service, "mediaPlayer");
		assertNotNull(started);
		assertTrue(main.playerBinder.isPlaying());
		// the stream address the stand-in CMS gave for the channel
		assertEquals(System.getProperty("kplayer.server") + "/img/live/" + channel.getId() + ".m3u8", started.getDataSource());
	}
}
