package kr.co.ralrorio.ad.oven;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.pelbedex.android.ovenmediaplayer.OvenCompletionListener;
import com.pelbedex.android.ovenmediaplayer.OvenMediaPlayer;
import com.pelbedex.android.ovenmediaplayer.OvenTimedMetadataUpdatedListener;

import kr.co.ralrorio.ad.constant.PlayContentType;
import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.handler.AdCMSDataHandler;
import kr.co.ralrorio.ad.handler.VideoTrackingController;
import kr.co.ralrorio.ad.listener.IAdPlayerListener;
import kr.co.ralrorio.ad.listener.IAdPolicyLoadListener;
import kr.co.ralrorio.ad.listener.IAdReceiveListener;
import kr.co.ralrorio.ad.listener.IOverlayAdListener;
import kr.co.ralrorio.ad.listener.IPreRollAdListener;
import kr.co.ralrorio.ad.listener.IVideoAdCompletionListener;
import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;
import kr.co.ralrorio.ad.model.adformat.OverlayAdFormat;
import kr.co.ralrorio.ad.model.adformat.VideoAdFormat;
import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;

/**
 * The player with VAST ads: before the content it plays up to setPlayPrerollCount (by default
 * all) pre-roll videos of the ad policy, which the first pre-roll step loads (each tracked: impression, quartiles, complete, skip, click), then
 * tells the video-ad completion listener; with the content it shows the policy's overlay ad.
 * The content's own source is kept aside while an ad plays and given back afterwards.
 */
public class AdOvenMediaPlayer extends OvenMediaPlayer {
	public final Handler handler = new Handler(Looper.getMainLooper());
	private final AdCMSDataHandler adData;
	private final VideoTrackingController tracking;
	private IAdPlayerListener adPlayerListener;
	private IVideoAdCompletionListener videoAdCompletionListener;
	private OvenCompletionListener contentCompletionListener;
	private BasePlayDataFormat playData;
	private PlayContentType contentType = PlayContentType.OTHER;
	private int prerollCount = Integer.MAX_VALUE;
	private boolean adsTakenWithPolicy;
	private int prerollsPlayed;
	private VideoAdFormat currentVideoAd;
	private String contentSource;

	public AdOvenMediaPlayer(Context context) {
		super(context);
		adData = new AdCMSDataHandler(context);
		tracking = new VideoTrackingController(context, this);
		tracking.setPreRollAdListener(new IPreRollAdListener() {
			@Override
			public void onSkipShown(VideoAdFormat ad, int skipTime) {
				if (adPlayerListener != null) adPlayerListener.onPreRollAdSkipShown(skipTime);
			}

			@Override
			public void onSkipAvailable(VideoAdFormat ad) {
				if (adPlayerListener != null) adPlayerListener.onPreRollAdSkipAvaliable();
			}

			@Override
			public void onNonSkip(VideoAdFormat ad) {
				if (adPlayerListener != null) adPlayerListener.onPrerollAdNonSkip();
			}
		});
		tracking.setOverlayAdListener(new IOverlayAdListener() {
			@Override
			public void onStart(OverlayAdFormat ad, Bitmap adImage) {
				if (adPlayerListener != null) adPlayerListener.onOverlayAdStart(adImage, ad.getClickLink());
			}

			@Override
			public void onCloseAvailable(OverlayAdFormat ad) {
				if (adPlayerListener != null) adPlayerListener.onOverlayAdCloseAvailable();
			}

			@Override
			public void onDestroy(OverlayAdFormat ad) {
				if (adPlayerListener != null) {
					adPlayerListener.onOverlayAdDestroy();
					adPlayerListener.onOverlayAdCompletion();
				}
			}
		});
		super.setOnCompletionListener(new OvenCompletionListener() {
			@Override
			public void onCompletion(OvenMediaPlayer mediaPlayer) {
				if (currentVideoAd != null) {
					tracking.trackingEvent(Vast2StaticVariables.EVENT_COMPLETE);
					if (adPlayerListener != null) adPlayerListener.onAdPlayerCompletion(AdOvenMediaPlayer.this);
					nextPreRoll();
				} else if (contentCompletionListener != null) {
					contentCompletionListener.onCompletion(mediaPlayer);
				}
			}
		});
	}

	public static String getDefaultUserAgent() {
		return OvenMediaPlayer.getDefaultUserAgent();
	}

	@Override
	public void setOnCompletionListener(OvenCompletionListener listener) {
		contentCompletionListener = listener;
	}

	public void setOnTimedMetadataUpdateListener(OvenTimedMetadataUpdatedListener listener) {
	}

	public void setAdPlayerListener(IAdPlayerListener listener) {
		adPlayerListener = listener;
	}

	public void setOnVideoAdCompletionListener(IVideoAdCompletionListener listener) {
		videoAdCompletionListener = listener;
	}

	public void setChannelData(BasePlayDataFormat data) {
		playData = data;
	}

	public void setPlayContentType(PlayContentType type) {
		contentType = type != null ? type : PlayContentType.OTHER;
	}

	public void setPlayPrerollCount(int count) {
		prerollCount = count;
	}

	/** Takes the pre-roll and overlay slots of the ad policy afresh. */
	public void initializeAds() {
		adData.initializeAds(-1);
		adsTakenWithPolicy = Vast2StaticVariables.VAST_AD_POLICY != null;
	}

	/** Plays the pre-rolls; when there are none (or no more), tells the completion listener. */
	public void playPreRollAds() {
		contentSource = getDataSource();
		prerollsPlayed = 0;
		// the pipeline's clock (the skip window runs from here across its ads)
		tracking.initializeAllPipeline();
		// the loader may answer more than once (a failure, then a late policy): the first answer counts
		final boolean[] answered = {false};
		Vast2StaticVariables.loadAdPolicyIfUnLoaded(context, new IAdPolicyLoadListener() {
			@Override
			public void onSuccess(VastPlayerPolicy policy) {
				answer(true);
			}

			@Override
			public void onFailure(Throwable exception) {
				answer(false);
			}

			private void answer(final boolean loaded) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (answered[0]) {
							return;
						}
						answered[0] = true;
						if (!loaded) {
							finishPreRolls();
							return;
						}
						if (!adsTakenWithPolicy) {
							initializeAds();
						}
						nextPreRoll();
					}
				});
			}
		});
	}

	private void nextPreRoll() {
		currentVideoAd = null;
		if (prerollsPlayed >= prerollCount || !adData.hasNextPreRollAd()) {
			finishPreRolls();
			return;
		}
		adData.loadPreRollAd(playData, new IAdReceiveListener() {
			@Override
			public void onComplete(final BaseAdFormat ad) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						playVideoAd(ad);
					}
				});
			}

			@Override
			public void onFailed(Throwable exception) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						finishPreRolls();
					}
				});
			}
		});
	}

	private void playVideoAd(BaseAdFormat ad) {
		if (!(ad instanceof VideoAdFormat) || ad.getResourceUrl() == null) {
			nextPreRoll();
			return;
		}
		prerollsPlayed++;
		currentVideoAd = (VideoAdFormat) ad;
		currentVideoAd.setPlayDataParamUrl(playData);
		tracking.setTrackingAdFormat(currentVideoAd);
		if (adPlayerListener != null) {
			adPlayerListener.onAdPlayerBeforeStart(this, ad.getResourceUrl(), ad.getAdTitle(), null);
		}
		reset();
		setDataSource(ad.getResourceUrl());
		if (prepare()) {
			start();
			tracking.trackingEvent(Vast2StaticVariables.EVENT_IMPRESSION);
			tracking.trackingEvent(Vast2StaticVariables.EVENT_START);
			handler.post(tracking);
		} else {
			nextPreRoll();
		}
	}

	private void finishPreRolls() {
		boolean hadAd = currentVideoAd != null || prerollsPlayed > 0;
		currentVideoAd = null;
		tracking.removeCallbacks();
		if (hadAd) {
			if (adPlayerListener != null) adPlayerListener.onPreRollAdSkipDestroy();
			reset();
			setDataSource(contentSource);
		}
		if (videoAdCompletionListener != null) {
			videoAdCompletionListener.onVideoAdCompletion(this);
		}
	}

	/** The viewer skipped the pre-roll: tracked, and the next one (or the content) follows. */
	public void skipVideoAds() {
		if (currentVideoAd != null) {
			tracking.trackingEvent(Vast2StaticVariables.EVENT_SKIP);
			// paused, not stopped: a stop ends playback, which the content would take as its own end
			pause();
			nextPreRoll();
		}
	}

	/** The viewer clicked the playing ad. */
	public void trackingEventClick() {
		if (currentVideoAd != null) {
			tracking.trackingEvent(Vast2StaticVariables.EVENT_CLICK);
			Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
		}
	}

	/** Starts the content and loads the overlay ad of the policy to show over it. */
	public boolean startWithOverlayAd() {
		boolean started = start();
		if (started && adData.hasNextOverlayAd()) {
			adData.loadOverlayAd(playData, new IAdReceiveListener() {
				@Override
				public void onComplete(final BaseAdFormat ad) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (ad instanceof OverlayAdFormat) {
								ad.setPlayDataParamUrl(playData);
								tracking.setTrackingAdFormat((OverlayAdFormat) ad);
								handler.post(tracking);
							}
						}
					});
				}

				@Override
				public void onFailed(Throwable exception) {
				}
			});
		}
		return started;
	}

	/** Whether a pre-roll video is playing now. */
	public boolean isPlayingAd() {
		return currentVideoAd != null;
	}
}
