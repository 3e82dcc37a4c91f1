/*
 * Drives ad tracking for an AdOvenMediaPlayer with a Runnable that re-posts itself on the player's
 * handler every 500 ms while anything is left to track. Each tick pings tracking URLs at playback
 * milestones, fires overlay listener callbacks at elapsed-time marks, and runs the pre-roll skip
 * countdown window. The three maps are used up as they fire: each entry is removed once handled,
 * and the loop stops when all are empty. Call initializeAllPipeline once per ad sequence and
 * setTrackingAdFormat once per ad before posting run. Until then, run and hasTrackingTargets
 * dereference maps that are still null.
 */
package kr.co.ralrorio.ad.handler;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.listener.IOverlayAdListener;
import kr.co.ralrorio.ad.listener.IPreRollAdListener;
import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;
import kr.co.ralrorio.ad.model.adformat.OverlayAdFormat;
import kr.co.ralrorio.ad.model.adformat.VideoAdFormat;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientAdWrapper;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientTransaction;
import kr.co.ralrorio.ad.model.communicator.IAsyncHttpResponseListener;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;
import kr.co.ralrorio.ad.utils.A1LogUtil;

public class VideoTrackingController implements Runnable {

	private static final String TAG = VideoTrackingController.class
			.getSimpleName();

	private Context context;
	/**
	 * Filled asynchronously by the overlay resource download; onStart receives whatever it holds
	 * when the start time passes, which may be null or an earlier ad's image.
	 */
	private Bitmap overlayBitmap = null;
	private AdOvenMediaPlayer player;
	private IOverlayAdListener overlayAdListener;
	private IPreRollAdListener preRollAdListener;

	/**
	 * startTime restarts for each ad, while preRollStartTime is set only in initializeAllPipeline,
	 * so the skip window is measured across the whole pre-roll sequence.
	 */
	private Date startTime, preRollStartTime;

	/**
	 * Set true on the first tick; nothing in this class sets it back to false.
	 */
	public boolean isRun = false;

	/**
	 * Event name to tracking URLs; an event is present only with a non-empty list, and it is
	 * removed after its URLs are pinged, so each fires at most once per ad.
	 */
	private Map<String, List<String>> events;
	/**
	 * Event name to elapsed milliseconds since startTime after which it fires once.
	 */
	private Map<String, Integer> callbacks;
	/**
	 * Event name to a map holding start and end milliseconds, measured from preRollStartTime.
	 */
	private Map<String, Map<String, Integer>> totalDurationCallbacks;

	private BaseAdFormat adformat;

	/**
	 * Guards mergeTotalDuration so one ad's length is added to totalDuration only once; reset for
	 * each ad.
	 */
	private boolean isMergedDuration;
	private int totalDuration;

	public VideoTrackingController(Context context, AdOvenMediaPlayer player) {
		this.context = context;
		this.player = player;
	}
	
	public void setPreRollAdListener (IPreRollAdListener listener) {
		this.preRollAdListener = listener;
	}
	
	public void setOverlayAdListener (IOverlayAdListener listener) {
		this.overlayAdListener = listener;
	}

	@Override
	public void run() {
		isRun = true;
		trackingEvents();
		trackingCallbacks();
		trackingTotalPositionCallbacks();
		
		
		if (hasTrackingTargets()) {
			player.handler.postDelayed(this, 500);
		} else {
			// Nothing left to track, so any still-pending post of this Runnable is dropped and the
			// loop ends.
			removeCallbacks();
		}
	}

	public void removeCallbacks() {
		player.handler.removeCallbacks(this);
	}

	public boolean hasTrackingTargets() {
		return (
				events.size() > 0 
				|| callbacks.size() > 0
				|| totalDurationCallbacks.size() > 0
				);
	}

	/**
	 * 전체 광고에 대해 초기화가 필요한 값 초기화
	 */
	public synchronized void initializeAllPipeline() {
		totalDuration = 0;		
		totalDurationCallbacks = new HashMap<String, Map<String, Integer>>();
		preRollStartTime = new Date();
	}

	/**
	 * 하나의 광고에 대해 초기화가 필요한 값 초기화
	 */
	public void initializeAnAdFormat() {
		events = new HashMap<String, List<String>>();
		callbacks = new HashMap<String, Integer>();		
		isMergedDuration = false;
		startTime = new Date();
	}

	/**
	 * 트래킹을 해야하는 광고 포맷을 파싱해서 각각의 callback 저장해놓기
	 */
	public void setTrackingAdFormat(BaseAdFormat newFormat) {
		// Cancel the pending tick first so it cannot act on maps that are half rebuilt; this
		// method does not post run again, so the caller must.
		removeCallbacks();
		initializeAnAdFormat();
		setEvents(newFormat);
		setCallbacks(newFormat);
		// The skip window comes from the static VAST_AD_POLICY rather than the ad, and it is
		// re-armed for every ad, even one whose earlier window already fired.
		setTotalDurationCallbacks(Vast2StaticVariables.VAST_AD_POLICY);
		adformat = newFormat;
		
		if (newFormat instanceof OverlayAdFormat) {
			// The cast makes Java pick the more specific OverlayAdFormat overload, which starts
			// the bitmap download instead of recursing into this method.
			setTrackingAdFormat((OverlayAdFormat) newFormat);
		}
	}

	public void setTrackingAdFormat(OverlayAdFormat ad) {
		
		// On failure overlayBitmap is left unchanged; only the stack trace is printed.
		AsyncHttpClientTransaction transaction = new AsyncHttpClientTransaction(ad.getResourceUrl(), new IAsyncHttpResponseListener() {

			@Override
			public void onSuccess(AsyncHttpClientTransaction transaction) {
				overlayBitmap = transaction.getBitmap();
			}

			@Override
			public void onFailure(AsyncHttpClientTransaction transaction) {
				transaction.getException().printStackTrace();
			}
			
		});		
		
		new AsyncHttpClientAdWrapper(context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS).requestBitmap(transaction);
	}

	private void setEvents(BaseAdFormat adformat) {
		Map<String, List<String>> newEvents = new HashMap<String, List<String>>();

		// 노출수, 클릭수 트래킹은 Video, Overlay 광고에 공통사항
		if (adformat.getImpressionUrls().size() > 0)
			newEvents.put(Vast2StaticVariables.EVENT_IMPRESSION,
					adformat.getImpressionUrls());
		if (adformat.getClickUrls().size() > 0)
			newEvents.put(Vast2StaticVariables.EVENT_CLICK,
					adformat.getClickUrls());

		// 광고 타입별로 각각의 event가 다름
		if (adformat instanceof VideoAdFormat) {
			VideoAdFormat ad = (VideoAdFormat) adformat;

			// 1. 10초 재생 완료
			if (ad.getCPVPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_CPV,
						ad.getCPVPointUrls());

			// 2. 시작
			if (ad.getStartPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_START,
						ad.getStartPointUrls());

			// 3. 1/4 달성
			if (ad.getFirstPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_FIRSTQUARTILE,
						ad.getFirstPointUrls());

			// 4. 1/2 달성
			if (ad.getMidPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_MIDPOINT,
						ad.getMidPointUrls());

			// 5. 3/4 달성
			if (ad.getThirdPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_THIRDQUARTILE,
						ad.getThirdPointUrls());

			// 6. 완료
			if (ad.getEndPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_COMPLETE,
						ad.getEndPointUrls());
			
			// 7. 건너뛰기
			if (ad.getSkipPointUrls().size() > 0)
				newEvents.put(Vast2StaticVariables.EVENT_SKIP,
						ad.getSkipPointUrls());
			
		}

		events = newEvents;
	}

	private void setCallbacks(BaseAdFormat adformat) {
		// A format that is neither video nor overlay leaves callbacks as the empty map from
		// initializeAnAdFormat.
		if (adformat instanceof VideoAdFormat)
			setCallbacks((VideoAdFormat) adformat);
		else if (adformat instanceof OverlayAdFormat)
			setCallbacks((OverlayAdFormat) adformat);
	}

	private void setCallbacks(VideoAdFormat ad) {
		Map<String, Integer> newCallbacks = new HashMap<String, Integer>();
		if (ad.isAvailableAd()) {
			newCallbacks.put(Vast2StaticVariables.EVENT_VIDEO_SKIP_SHOW, ad.getSkipBtnShown());
			// Skip becomes available after the shown delay plus the button count, e.g. 3000 + 5000
			// = 8000 ms after startTime. trackingCallback dispatches only overlay events, so these
			// two video entries are just removed when their time passes.
			newCallbacks.put(Vast2StaticVariables.EVENT_VIDEO_SKIP_AVAILABLE, ad.getSkipBtnCount() + ad.getSkipBtnShown());
		}

		callbacks = newCallbacks;
	}

	private void setCallbacks(OverlayAdFormat ad) {
		Map<String, Integer> newCallbacks = new HashMap<String, Integer>();
		if (ad.isAvailableAd()) {
			newCallbacks.put(Vast2StaticVariables.EVENT_OVERLAY_START,
					ad.getOverlayShow());
			newCallbacks.put(Vast2StaticVariables.EVENT_OVERLAY_CLOSEBTN,
					ad.getCloseBtnShow());
			newCallbacks.put(Vast2StaticVariables.EVENT_OVERLAY_DESTROY,
					ad.getOverlayHide());
		}

		callbacks = newCallbacks;

	}

	private void setTotalDurationCallbacks(VastPlayerPolicy vastPlayerPolicy) {
		Map<String, Map<String, Integer>> newDurationCallbacks = new HashMap<String, Map<String, Integer>>();
		Map<String, Integer> durationMap = new HashMap<String, Integer>();

		// Window end is the message delay plus the wait after it, e.g. 5000 + 10000 gives a window
		// from 5000 to 15000 ms.
		int end = vastPlayerPolicy.getPreRollWhenSkipMessage() + vastPlayerPolicy.getPreRollWhenSkipButtonAvailAfterMessageShown();

		durationMap.put(Vast2StaticVariables.EVENT_KEY_DURATION_START,
				vastPlayerPolicy.getPreRollWhenSkipMessage());
		durationMap.put(Vast2StaticVariables.EVENT_KEY_DURATION_END, end);
		newDurationCallbacks.put(Vast2StaticVariables.EVENT_VIDEO_SKIP_DURATION,
				durationMap);

		totalDurationCallbacks = newDurationCallbacks;
	}	

	/**
	 * Public so callers can fire events such as click, complete or skip. An unknown or
	 * already-fired name returns silently, and any exception is printed and swallowed.
	 */
	public void trackingEvent(String eventName) {
		try {
			List<String> curEvents = events.get(eventName);

			if (curEvents == null)
				return;

			A1LogUtil.i(TAG, "Send Tracking Event : " + eventName);

			for (String trackingURL : curEvents) {
				A1LogUtil.i(TAG, "trackingURL : " + trackingURL);
				pingOnBackgroundThread(trackingURL);
			}

			events.remove(eventName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void trackingCallback(String eventName) {
		if (adformat instanceof OverlayAdFormat) {
			OverlayAdFormat ad = (OverlayAdFormat) adformat;
			if (eventName == Vast2StaticVariables.EVENT_OVERLAY_START) {
				if (overlayAdListener != null) {
					overlayAdListener.onStart(ad, overlayBitmap);
				}
			} else if (eventName == Vast2StaticVariables.EVENT_OVERLAY_CLOSEBTN) {
				if (overlayAdListener != null) {
					overlayAdListener.onCloseAvailable(ad);
				}
			} else if (eventName == Vast2StaticVariables.EVENT_OVERLAY_DESTROY) {
				if (overlayAdListener != null) {
					overlayAdListener.onDestroy(ad);
				}
			} 
		}

		// Removed whether or not a listener ran, so each callback fires at most once.
		callbacks.remove(eventName);
	}

	private void trackingTotalDurationCallback(String eventName, int skipCountDown) {
		if (this.adformat instanceof VideoAdFormat) {
			VideoAdFormat ad = (VideoAdFormat) this.adformat;
			
			int duration = 0;
			
			if (player != null) {
				// Player duration in milliseconds is turned into whole seconds, with 0 while not
				// yet known.
				duration = player.getDuration() > 0 ? player.getDuration()/1000 : 0;
			}			
			
			// Skip handling applies only to ads longer than 15 s or when globalPreRollCount is
			// above 1. Otherwise onNonSkip is called, and the entry is kept, so it is reached
			// again on later ticks.
			if ( duration > 15 || Vast2StaticVariables.PreRollAdIndex.globalPreRollCount > 1) {
				if (eventName == Vast2StaticVariables.EVENT_VIDEO_SKIP_DURATION) {					
					// Example: window end 15000, elapsed 7200 gives (15000 - 7200) / 1000 = 7, so
					// onSkipShown gets 7 unless skip is globally enabled. Elapsed 14500 gives 0
					// and falls to the else branch, making skip available early.
					if (skipCountDown > 0) {
						if (Vast2StaticVariables.IS_VIDEO_ADS_SKIP_ENABLE || Vast2StaticVariables.PreRollAdIndex.isEnableProllSkip()) {
							Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
							totalDurationCallbacks.remove(eventName);

							if (preRollAdListener != null) {
								preRollAdListener.onSkipAvailable(ad);
							}
						} else {
							if (preRollAdListener != null) {
								preRollAdListener.onSkipShown(ad, skipCountDown);
							}
						}
					} else {
						Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
						totalDurationCallbacks.remove(eventName);

						if (preRollAdListener != null) {
							preRollAdListener.onSkipAvailable(ad);
						}
					}
				}
			} else {
				if (preRollAdListener != null) {
					preRollAdListener.onNonSkip(ad);
				}
			}
		}		
	}

	private void pingOnBackgroundThread(String url) {
		// Blank or null URLs are skipped without a request.
		if (url == null || url.trim().isEmpty())
			return;
		
		AsyncHttpClientTransaction transaction = new AsyncHttpClientTransaction(url, new IAsyncHttpResponseListener() {

			@Override
			public void onSuccess(AsyncHttpClientTransaction transaction) {
				A1LogUtil.i(TAG, "Tracking Send Success");
			}

			@Override
			public void onFailure(AsyncHttpClientTransaction transaction) {
				transaction.getException().printStackTrace();
				A1LogUtil.e(TAG, "Tracking Send Fail");
			}
			
		});
		
		new AsyncHttpClientAdWrapper(context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS).request(transaction);		
	}

	private Integer getCurrentMilliSeconds() {
		Date curTime = new Date();
		// Elapsed milliseconds since this ad started, truncated to int; it stays accurate for up
		// to about 24 days.
		return (int) (curTime.getTime() - startTime.getTime()); 
	}

	private Integer getPreRollMilliSeconds() {
		Date curTime = new Date();
		return (int) (curTime.getTime() - preRollStartTime.getTime()); 
	}

	private void trackingEvents() {
		int total = player.getDuration();
		if (total > 0) { // 재생할 준비가 되었다면..
			int cur = player.getCurrentPosition();
			// Example: 45000 of 60000 ms gives 0.75, which fires START, FIRSTQUARTILE and MIDPOINT
			// but not THIRDQUARTILE, since every test is a strict greater-than.
			double position = (double) cur / total;

			// 10초 재생 완료
			if (cur > 10000) {
				trackingEvent(Vast2StaticVariables.EVENT_CPV);
			}

			// Every band reached fires once, lower bands first. If one 500 ms tick jumps from 20%
			// to 80%, FIRSTQUARTILE and MIDPOINT are still sent on that tick.
			if (position > 0.1f) {
				// 10%보다 커야 EVENT_START
				trackingEvent(Vast2StaticVariables.EVENT_START);
			}
			if (position > 0.25) {
				trackingEvent(Vast2StaticVariables.EVENT_FIRSTQUARTILE);
			}
			if (position > 0.5) {
				trackingEvent(Vast2StaticVariables.EVENT_MIDPOINT);
			}
			if (position > 0.75) {
				trackingEvent(Vast2StaticVariables.EVENT_THIRDQUARTILE);
			}

		}
	}

	private void trackingCallbacks() {
		if (callbacks == null)
			return;

		// Iterate a copy because trackingCallback removes entries from callbacks, which would
		// otherwise break iteration of the live map.
		Map<String, Integer> callbacksCopy = new HashMap<String, Integer>(
				callbacks);

		for (String name : callbacksCopy.keySet()) {
			Integer time = callbacksCopy.get(name);
			if (getCurrentMilliSeconds() > time) {
				trackingCallback(name);
			}
		}
		
	}

	
	private void trackingTotalPositionCallbacks() {
		if (player.getDuration() > 0) {
			
			Map<String, Map<String, Integer>> totalDurationCallbacksCopy
			= new HashMap<String, Map<String, Integer>>(totalDurationCallbacks);
			
			for (String key : totalDurationCallbacksCopy.keySet()) {
				int preRollMilliSecs = getPreRollMilliSeconds();
				Map<String, Integer> durationMap = totalDurationCallbacksCopy.get(key);
				
				int startMilliSecs = durationMap.get(Vast2StaticVariables.EVENT_KEY_DURATION_START);
				int endMilliSecs = durationMap.get(Vast2StaticVariables.EVENT_KEY_DURATION_END);
			
				// Inside the open window the remaining whole seconds are passed. At or after the
				// end, -1 marks it as expired. Before the start, or exactly at it, nothing happens
				// this tick.
				if (startMilliSecs < preRollMilliSecs && endMilliSecs > preRollMilliSecs) {
					trackingTotalDurationCallback(key, (endMilliSecs - preRollMilliSecs)/1000);
				} else if (endMilliSecs <= preRollMilliSecs) {
					trackingTotalDurationCallback(key, -1);
				}
			}
		}
	}
	
	private synchronized void mergeTotalDuration() {
		if (!(adformat instanceof VideoAdFormat)){
			return;
		}
		int duration = player.getDuration();

		// A duration of 0 means the player is not ready, so the merge waits for a later call on
		// the same ad.
		if (duration > 0 && isMergedDuration == false) {
			totalDuration += duration;
			isMergedDuration = true;
		}
	}

	public void haldleMetaData(String str) {
		try {
			String impressionListTmp = "";
			// The metadata is '^'-separated segments; only the first segment containing
			// adImpressionUrl is used. Example: "a=1^adImpressionUrl=[u1,u2]" yields "[u1,u2]".
			String[] metadatas = str.trim().split("\\^");
			for (String data : metadatas ) {
				if (data.contains("adImpressionUrl")) {
					impressionListTmp = data.replaceFirst("adImpressionUrl=", "");
					break;
				}
			}
			
			// Brackets are removed and the rest split on commas, so "[u1,u2]" becomes u1 and u2.
			// With no matching segment the text stays empty, and its single empty piece is skipped
			// below.
			impressionListTmp = impressionListTmp.replaceAll("\\[", "");
			impressionListTmp = impressionListTmp.replaceAll("\\]", "");
			metadatas = impressionListTmp.split(",");
			for (String trackingURL : metadatas ) {
				if (!trackingURL.trim().isEmpty()) {
					A1LogUtil.i(TAG, "META Impression URL : " + trackingURL);
					// The URL is only trimmed for the blank check; the untrimmed text is what gets
					// requested.
					AsyncHttpClientTransaction transaction = new AsyncHttpClientTransaction(trackingURL, new IAsyncHttpResponseListener() {

						@Override
						public void onSuccess(AsyncHttpClientTransaction transaction) {
							A1LogUtil.i(TAG, "Send Impression Success");
						}

						@Override
						public void onFailure(AsyncHttpClientTransaction transaction) {
							transaction.getException().printStackTrace();
						}
						
					});
					
					new AsyncHttpClientAdWrapper(context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS).request(transaction);			
				}
			}
		} catch (Exception e) {
			// Bad input, including null, is printed and swallowed, so no impression is sent.
			e.printStackTrace();
		}
		
	}

}
