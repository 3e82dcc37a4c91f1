/*
 * Keeps per-playback working copies of the pre-roll and overlay ad policies from shared static
 * configuration, hands out the head entry of each on request, appends the play data's URL
 * parameters to its URLs, and asks the VAST loader to fetch it, reporting through an
 * IAdReceiveListener. initializeAds must run first; until then the has methods return false and
 * the load methods report failure. Pre-roll progress is shared through the static PreRollAdIndex
 * counters (index position, clicked and pause flags, global count), which loadPreRollAd reads to
 * skip entries and advances after each attempt. Each load call removes the entry it used, whether
 * or not the request succeeds.
 */
package kr.co.ralrorio.ad.handler;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.listener.IAdReceiveListener;
import kr.co.ralrorio.ad.listener.IVastAdLoadListener;
import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;
import kr.co.ralrorio.ad.model.communicator.AsyncHttpClientAdWrapper;
import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.ChannelPlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.HotClipPlayDataFormat;
import kr.co.ralrorio.ad.model.vast2.VastAdLoader;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyOverlay;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyVideo;

/**
 * CMS로 부터 받은 광고 선언을 처리하는 핸들러 
 */

public class AdCMSDataHandler {
	
	private final String TAG = getClass().getSimpleName();
	
	private VastAdLoader mVastAdLoader;
	
	/**
	 * One HTTP client is created per handler and shared with the VAST loader.
	 */
	private AsyncHttpClientAdWrapper mHttpClient;
	/**
	 * Working copies consumed from the head; null until initializeAds runs, and the pre-roll list
	 * becomes null again after removePreRollAds.
	 */
	private List<VastPlayerPolicyVideo> mPreRolls;
	private List<VastPlayerPolicyOverlay> mOverlays;
	
	/**
	 * 생성자 
	 * 
	 * @param context {@link android.content.Context}
	 */
	public AdCMSDataHandler(Context context) {
		mHttpClient = new AsyncHttpClientAdWrapper(context, Vast2StaticVariables.HTTP_TIMEOUT_MILLI_SECS);
		mVastAdLoader = new VastAdLoader(mHttpClient); 
	}

	/**
	 * 광고 초기화 설정 
	 * - 광고 설정과 광고 인덱스 설정 (초기화)
	 * 
	 * @param resumePrerollAdIndexPos 남겨둘 구간 광고 개수 (-1이면 전체 유지)
	 */
	public void initializeAds(int resumePrerollAdIndexPos) {
		// cms에서 광고 설정 되어 있어야 한다.!!! 
		if(Vast2StaticVariables.IS_AD_ON) {
			// The static policy lists are copied into new LinkedLists, so removals here leave the
			// shared policy intact.
			mPreRolls = new LinkedList<VastPlayerPolicyVideo>(Vast2StaticVariables.VAST_AD_POLICY.getPreRolls());
			mOverlays = new LinkedList<VastPlayerPolicyOverlay>(Vast2StaticVariables.VAST_AD_POLICY.getOverlays());
		} else {
			mPreRolls = new LinkedList<VastPlayerPolicyVideo>();
			mOverlays = new LinkedList<VastPlayerPolicyOverlay>();
		}
		
		// The global count is set to the full size first and reset only if the list is trimmed
		// below.
		Vast2StaticVariables.PreRollAdIndex.globalPreRollCount = mPreRolls.size();
		if (mPreRolls.size() > 0) {
			// Trims from the tail, e.g. 5 pre-rolls with resumePrerollAdIndexPos 2 drop the last
			// three, leaving 2 and a global count of 2; -1 or any value not below the size keeps
			// the list whole.
			if (resumePrerollAdIndexPos != -1 && resumePrerollAdIndexPos < mPreRolls.size()) {
				while (resumePrerollAdIndexPos < mPreRolls.size()) {
					mPreRolls.remove(mPreRolls.size() - 1);
				}
				Vast2StaticVariables.PreRollAdIndex.globalPreRollCount = mPreRolls.size();
			}
		}
	}
	
	/**
	 * 다음 구간 광고 정보 유무 체크  
	 */
	public boolean hasNextPreRollAd() {
		return mPreRolls != null && mPreRolls.size() > 0;
	}
	
	/**
	 * 일정 구간 광고 정보 불러오기 
	 * 
	 * @param playDataFormat
	 * @param listener
	 */
	public void loadPreRollAd(BasePlayDataFormat playDataFormat, IAdReceiveListener listener) {
		if (hasNextPreRollAd()) {
			VastPlayerPolicyVideo prerollVideo = null;
			try {
				// After a click or pause, drops as many head entries as the stored index position,
				// e.g. position 2 discards the first two; if the list runs out, failure is
				// reported and the index and click flag are reset before returning.
				if (Vast2StaticVariables.PreRollAdIndex.isClickedPreRollAd() || Vast2StaticVariables.PreRollAdIndex.isPreRollPause) {
					// preroll광고 클릭 이벤트가 발생하면 몇번째 광고를 클릭하였는지 알려주는 변수입니다.
					int count = Vast2StaticVariables.PreRollAdIndex.getPreRollAdIndexPos();
					for (int i = 0; i < count; i++) {
						mPreRolls.remove(0);

						if (!hasNextPreRollAd()) {
							listener.onFailed(new Exception("It doens't have next Pre-Roll ad."));
							Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();
							Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
							return;
						}
					}
					// Both flags are cleared so the next call does not skip entries again.
					Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
					Vast2StaticVariables.PreRollAdIndex.isPreRollPause = false;
				}
				
				prerollVideo = mPreRolls.get(0);
				// A clone is edited so the stored entry keeps its plain URLs; the stored object
				// itself is removed by reference in finally.
				final VastPlayerPolicyVideo finalPreRollData = prerollVideo.clone();

				String url = finalPreRollData.getUrl();
				// Backup URL starts as null, so when the play data matches neither case below, the
				// clone's backup URL is cleared.
				String backupUrl = null;
				if(null != playDataFormat) {
					String vod_cat = playDataFormat.getVod_cat();
					if(TextUtils.equals(vod_cat, "live") && playDataFormat instanceof ChannelPlayDataFormat) {
						if( finalPreRollData.getBackupUrl() != null && finalPreRollData.getBackupUrl().contains("?") ) {
							backupUrl = finalPreRollData.getBackupUrl() + "&" + ((ChannelPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						} else if( finalPreRollData.getBackupUrl() != null ) {
							backupUrl = finalPreRollData.getBackupUrl() + "?" + ((ChannelPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						}

						if( url.contains("?") ) {
							url += "&" + ((ChannelPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						} else {
							url += "?" + ((ChannelPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						}
					} else if(TextUtils.equals(vod_cat, "shortclip") && playDataFormat instanceof HotClipPlayDataFormat) {
						if( finalPreRollData.getBackupUrl() != null && finalPreRollData.getBackupUrl().contains("?") ) {
							backupUrl = finalPreRollData.getBackupUrl() + "&" + ((HotClipPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						} else if( finalPreRollData.getBackupUrl() != null ) {
							backupUrl = finalPreRollData.getBackupUrl() + "?" + ((HotClipPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						}

						if( url.contains("?") ) {
							url += "&" + ((HotClipPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						} else {
							url += "?" + ((HotClipPlayDataFormat)playDataFormat).getPlayDataUrlParams();
						}
					}
				}
				finalPreRollData.setUrl(url);
				finalPreRollData.setBackupUrl(backupUrl);
				
				// On success the play data is attached to the ad before the listener receives it.
				mVastAdLoader.loadVastAd(finalPreRollData, new IVastAdLoadListener() {

					@Override
					public void onSuccess(final BaseAdFormat ad) {
						ad.setPlayDataParamUrl(playDataFormat);
						if (listener != null) {
							listener.onComplete(ad);
						}
					}

					@Override
					public void onFailure(Throwable throwable) {
						if (listener != null) {
							listener.onFailed(throwable);
						}
					}
				});
			} catch (Exception e) {
				// Any exception while selecting, cloning, building URLs or starting the load is
				// passed to the listener.
				listener.onFailed(e);
			} finally {
				// Runs as soon as loadVastAd returns or throws, so every call that reached the
				// head entry consumes it and moves the shared index forward, e.g. from 0 to 1.
				if (prerollVideo != null) {
					mPreRolls.remove(prerollVideo);
					Vast2StaticVariables.PreRollAdIndex.setPreRollAdIndexPos(Vast2StaticVariables.PreRollAdIndex.getPreRollAdIndexPos()+1);
				}
			}
		} else {
			listener.onFailed(new Exception("It doens't have next Pre-Roll ad."));
		}
	}
	
	/**
	 * 구간 광고 리소스 정보 제거 
	 */
	public void removePreRollAds() {
		// Nulling the list makes hasNextPreRollAd false until initializeAds runs again; overlays
		// are not touched.
		if(null != mPreRolls) {
			mPreRolls.clear();
			mPreRolls = null;
		}
		Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();
		Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
	}
	
	/**
	 * 오버레이 광고 정보 불러오기 
	 * 
	 * @param playDataFormat
	 * @param listener
	 */
	public void loadOverlayAd(BasePlayDataFormat playDataFormat, IAdReceiveListener listener) {
		if (hasNextOverlayAd()) {

			// The head entry is read before the try block and removed in finally whatever the
			// outcome.
			VastPlayerPolicyOverlay overlayData = mOverlays.get(0);

			try {
				final VastPlayerPolicyOverlay finalOverlayData = overlayData.clone();

				String url = finalOverlayData.getUrl();
				String backupUrl = null;
				if(null != playDataFormat) {
					String vod_cat = playDataFormat.getVod_cat();
					if(TextUtils.equals(vod_cat, "live") && playDataFormat instanceof ChannelPlayDataFormat) {
						// Unlike the pre-roll path, empty strings as well as null are skipped, and
						// an empty ad URL is left as it is.
						if (!TextUtils.isEmpty(finalOverlayData.getBackupUrl())) {
							if (finalOverlayData.getBackupUrl().contains("?")) {
								backupUrl = finalOverlayData.getBackupUrl() + "&" + ((ChannelPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							} else {
								backupUrl = finalOverlayData.getBackupUrl() + "?" + ((ChannelPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							}
						}

						if (!TextUtils.isEmpty(url)) {
							if (url.contains("?")) {
								url += "&" + ((ChannelPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							} else {
								url += "?" + ((ChannelPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							}
						}
					} else if(TextUtils.equals(vod_cat, "shortclip") && playDataFormat instanceof HotClipPlayDataFormat) {
						if (!TextUtils.isEmpty(finalOverlayData.getBackupUrl())) {
							if (finalOverlayData.getBackupUrl().contains("?")) {
								backupUrl = finalOverlayData.getBackupUrl() + "&" + ((HotClipPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							} else {
								backupUrl = finalOverlayData.getBackupUrl() + "?" + ((HotClipPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							}
						}

						if (!TextUtils.isEmpty(url)) {
							if (url.contains("?")) {
								url += "&" + ((HotClipPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							} else {
								url += "?" + ((HotClipPlayDataFormat) playDataFormat).getPlayDataUrlParams();
							}
						}
					}
				}
				finalOverlayData.setUrl(url);
				finalOverlayData.setBackupUrl(backupUrl);
				
				mVastAdLoader.loadVastAd(finalOverlayData, new IVastAdLoadListener() {

					@Override
					public void onSuccess(final BaseAdFormat ad) {
						ad.setPlayDataParamUrl(playDataFormat);
						if (listener != null) {
							listener.onComplete(ad);
						}
					}

					@Override
					public void onFailure(Throwable throwable) {
						if (listener != null) {
							listener.onFailed(throwable);
						}
					}
				});
			} catch (Exception e) {
				listener.onFailed(e);
			} finally {
				// Each call consumes the head overlay, even when the request fails.
				mOverlays.remove(overlayData);
			}
		} else {
			listener.onFailed(new Exception("It doens't have next Overlay ad."));
		}
	}
	
	/**
	 * 다음 광고 선언 정보가 있는지 체크 하기 
	 */
	public boolean hasNextOverlayAd() {
		return mOverlays != null && mOverlays.size() > 0;
	}
}
