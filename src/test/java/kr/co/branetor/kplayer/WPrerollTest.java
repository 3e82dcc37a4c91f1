package kr.co.branetor.kplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.player.KPlayerActivity;
import kr.co.branetor.kplayer.player.KPlayerService;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.webview.HostWebPage;
import kr.co.branetor.standin.StandInServer;
import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.model.vast2.VastAd;
import kr.co.ralrorio.ad.model.vast2.VastLinearCreative;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;
import kr.co.ralrorio.ad.parser.Vast2AdXMLParser;
import kr.co.ralrorio.ad.parser.VastPlayerPolicyParser;

/**
 * W's VAST 2.0 pre-roll: a play link that asks for ads (AdOn=1) opens the outside player, whose
 * pre-roll step loads the ad policy from the ad server, asks it for the pre-roll slot's VAST and
 * plays its MP4; the viewer skips it and the linked stream plays. With the ad server down, the
 * stream plays at once. On W's main screen, a TV channel whose live stream has a pre-roll, played
 * from the home page, plays the ad in the menu host's player to its end (the MP4's duration), then
 * the channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = WIntroTest.ShadowJNIManager.class, instrumentedPackages = "kr.co.branetor.kplayer.jni")
public class WPrerollTest {

	/** The host's part: the player service the activity binds. */
	private static KPlayerService playerService() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KPlayerService.class);
		KPlayerService service = Robolectric.buildService(KPlayerService.class, intent).create().get();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), KPlayerService.class), service.onBind(intent));
		return service;
	}

	/** Opens the play link with ads on and runs until the player plays something. */
	private static AdOvenMediaPlayer playWithAds(KPlayerService service, String stream) throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kplayer://play?url=" + Uri.encode(stream) + "&videotype=video&AdOn=1"));
		Robolectric.buildActivity(KPlayerActivity.class, link).setup();
		AdOvenMediaPlayer media = null;
		for (int i = 0; i < 100 && (media == null || !media.isPlaying()); i++) {
			WMyKTest.run(1);
			media = ReflectionHelpers.getField(service, "mMediaCtrl");
		}
		assertNotNull(media);
		assertTrue(media.isPlaying());
		return media;
	}

	@Test
	public void aPlayLinkWithAdsPlaysThePreRollThenTheStream() throws Exception {
		StandInServer server = StandInServer.start();
		KPlayerService service = playerService();
		String stream = server.url() + "/img/live/11.m3u8";
		AdOvenMediaPlayer media = playWithAds(service, stream);

		// the ad policy came from the ad server, and the pre-roll is its VAST's MP4
		assertNotNull(Vast2StaticVariables.VAST_AD_POLICY);
		assertTrue(Vast2StaticVariables.IS_AD_ON);
		assertTrue(media.isPlayingAd());
		assertEquals(server.url() + "/img/ad/w-preroll.mp4", media.getDataSource());

		// the viewer skips the ad: the linked stream plays
		((KPlayerService.KPlayerBinder) service.onBind(new Intent())).clickSkipButton();
		for (int i = 0; i < 50 && !stream.equals(media.getDataSource()); i++) {
			WMyKTest.run(1);
		}
		assertFalse(media.isPlayingAd());
		assertEquals(stream, media.getDataSource());
		assertTrue(media.isPlaying());
		assertEquals(KPlayerService.STATUS_PLAYING, service.getStatus());
	}

	@Test
	public void aChannelFromTheHomePagePlaysItsPreRollThenTheChannel() throws Exception {
		MainActivity main = WProgramInfoTest.start();
		HostWebPage host = (HostWebPage) main.currentFragment;
		PlayerService service = ReflectionHelpers.getField(main.playerBinder, "this$0");
		// the stand-in CMS's channel with a pre-roll in its live stream
		ChannelItem channel = MainApp.instance.channels.getChannelByCode("12");
		assertTrue(channel.isVideo());
		android.webkit.WebView home = WProgramInfoTest.findWebView(host.getView());
		WProgramInfoTest.pageAction(home, WProgramInfoTest.homeLink(home, "live", "12"));
		AdOvenMediaPlayer media = null;
		for (int i = 0; i < 100 && (media == null || !media.isPlayingAd()); i++) {
			WMyKTest.run(1);
			media = ReflectionHelpers.getField(service, "mediaPlayer");
		}
		// the menu host's player plays the ad of the policy's pre-roll slot
		assertTrue(host.playerFragment instanceof MainPlayerFragment);
		assertNotNull(media);
		assertTrue(media.isPlayingAd());
		assertEquals(StandInServer.start().url() + "/img/ad/w-preroll.mp4", media.getDataSource());

		// its MP4 lasts 5 seconds, too short to be skipped: it plays to its end, then the channel's stream plays
		assertEquals(5000, media.getDuration());
		String stream = StandInServer.start().url() + "/img/live/12.m3u8";
		for (int i = 0; i < 30 && !(stream.equals(media.getDataSource()) && media.isPlaying()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
			Thread.sleep(100);
		}
		assertFalse(media.isPlayingAd());
		assertEquals(stream, media.getDataSource());
		assertEquals(channel, main.playerBinder.getCurrentData());
		assertTrue(main.playerBinder.isPlaying());
	}

	@Test
	public void withTheAdServerDownTheStreamPlaysWithoutAnAd() throws Exception {
		StandInServer server = StandInServer.start();
		String stream = server.url() + "/img/live/12.m3u8";
		// the ad server can't be reached
		server.stop();
		KPlayerService service = playerService();
		AdOvenMediaPlayer media = playWithAds(service, stream);

		assertFalse(media.isPlayingAd());
		assertEquals(stream, media.getDataSource());
		assertEquals(KPlayerService.STATUS_PLAYING, service.getStatus());
	}

	@Test
	public void aVastAdWithTheUsualBracketedMacrosInItsAddressesParses() throws Exception {
		String xml = "<VAST version='2.0'><Ad id='a1'><InLine><AdSystem>s</AdSystem>"
				+ "<Error>http://ad.example/error/[ERRORCODE]</Error>"
				+ "<Impression>http://ad.example/imp/[CACHEBUSTING]</Impression>"
				+ "<Creatives><Creative><Linear><Duration>00:00:05</Duration><MediaFiles>"
				+ "<MediaFile delivery='progressive' type='video/mp4'>http://ad.example/a.mp4</MediaFile>"
				+ "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
		VastAd ad = new Vast2AdXMLParser().parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))));
		assertEquals("http://ad.example/a.mp4",
				((VastLinearCreative) ad.getCreatives().get(0)).getMediaFiles().get(0).getUri().toString());
	}

	@Test
	public void aVastDurationWithMillisecondsKeepsThem() throws Exception {
		String xml = "<VAST version='2.0'><Ad id='a1'><InLine><AdSystem>s</AdSystem>"
				+ "<Creatives><Creative><Linear><Duration>00:00:05.500</Duration><MediaFiles>"
				+ "<MediaFile delivery='progressive' type='video/mp4'>http://ad.example/a.mp4</MediaFile>"
				+ "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
		VastAd ad = new Vast2AdXMLParser().parse(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))));
		assertEquals(Integer.valueOf(5500), ((VastLinearCreative) ad.getCreatives().get(0)).getDuration());
	}

	@Test
	public void aPolicyWithWhiteDomainsAndAdidCollectUrlsKeepsEach() throws Exception {
		String xml = "<Mobile><Android><Global><AdOn>1</AdOn><DelayLimit>3</DelayLimit><WrapperNestedCallLimit>3</WrapperNestedCallLimit>"
				+ "<LiveChannelADUnAvail></LiveChannelADUnAvail><ExtPlayerOn>1</ExtPlayerOn>"
				+ "<QueryRequestWhiteDomains><url>ad.example</url></QueryRequestWhiteDomains>"
				+ "<ADIDCollectURLs><url key='adid'>http://collect.example/adid</url></ADIDCollectURLs></Global>"
				+ "<PreRolls whenSkipMessage='3' whenSkipButtonAvailAfterMessageShown='2' basementURL='http://ad.example/' basementPage='preroll'></PreRolls>"
				+ "<Overlays basementURL='http://ad.example/' basementPage='overlay'></Overlays></Android></Mobile>";
		VastPlayerPolicy policy = new VastPlayerPolicyParser(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)))).parse();
		assertEquals(java.util.Collections.singletonList("ad.example"), policy.getQueryRequestWhiteDomains());
		assertEquals(java.util.Collections.singletonMap("adid", "http://collect.example/adid"), policy.getAdidCollectURLs());
	}
}
