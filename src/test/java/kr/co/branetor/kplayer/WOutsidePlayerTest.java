package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import kr.co.branetor.kplayer.player.KPlayerActivity;
import kr.co.branetor.kplayer.player.KPlayerFragment;
import kr.co.branetor.kplayer.player.KPlayerService;
import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;
import kr.co.branetor.standin.StandInServer;

/**
 * The old app's outside player: a play link (url, videotype, AdOn) opens KPlayerActivity, which
 * binds its own player service, goes through the pre-roll step the link asks for (the ad policy
 * gives no pre-roll here) and plays the linked stream; a link without an address starts no player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WOutsidePlayerTest {

	/**
	 * Same pacing as WMyKTest.run: drain the main looper, then allow 100 ms for other threads.
	 */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	@Test
	public void aPlayLinkPlaysItsStreamAfterThePreRollStep() throws Exception {
		StandInServer.start();
		// the host's part: the player service the activity binds
		Intent serviceIntent = new Intent(RuntimeEnvironment.getApplication(), KPlayerService.class);
		KPlayerService service = Robolectric.buildService(KPlayerService.class, serviceIntent).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), KPlayerService.class), service.onBind(serviceIntent));

		// Built from the kplayer.server system property; the media player's data source must later
		// equal this exact string.
		String stream = System.getProperty("kplayer.server") + "/img/live/11.m3u8";
		// Uri.encode keeps the stream address's own separators from splitting the link's query.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kplayer://play?url=" + Uri.encode(stream) + "&videotype=video&AdOn=Y"));
		KPlayerActivity player = Robolectric.buildActivity(KPlayerActivity.class, link).setup().get();
		AdOvenMediaPlayer media = null;
		// Up to 100 steps (about ten seconds); mMediaCtrl is read again on each step because it
		// may still be null early on.
		for (int i = 0; i < 100 && (media == null || !media.isPlaying()); i++) {
			run(1);
			media = ReflectionHelpers.getField(service, "mMediaCtrl");
		}
		assertNotNull(player.getSupportFragmentManager().findFragmentByTag("KPlayerFragment"));
		assertTrue(player.getSupportFragmentManager().findFragmentByTag("KPlayerFragment") instanceof KPlayerFragment);
		assertNotNull(media);
		// FROM_EXT_PLAYER is a static flag of the ad library that is expected to be set once the
		// activity plays a link.
		assertTrue(Vast2StaticVariables.FROM_EXT_PLAYER);
		assertTrue(media.isPlaying());
		assertEquals(stream, media.getDataSource());
		assertEquals(KPlayerService.STATUS_PLAYING, service.getStatus());
	}

	@Test
	public void aLinkWithoutAnAddressStartsNoPlayer() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kplayer://play?videotype=video&AdOn=Y"));
		KPlayerActivity player = Robolectric.buildActivity(KPlayerActivity.class, link).setup().get();
		run(5);
		// the app's own alarm service starts with it; the player service does not
		for (Intent started = shadowOf(player).getNextStartedService(); started != null; started = shadowOf(player).getNextStartedService()) {
			assertFalse(started.getComponent().getClassName(), KPlayerService.class.getName().equals(started.getComponent().getClassName()));
		}
		assertNull(player.getSupportFragmentManager().findFragmentByTag("KPlayerFragment"));
	}
}
