/*
 * Turns one parsed VAST ad into a playable video ad: the media file URL, duration, click link and
 * click call, click-tracking URLs, and a URL list for each tracked playback event. convert fills
 * these from the ad's linear creative; setPlayDataParamUrl afterwards appends playback parameters
 * to the click link and to every URL list. The skip times are never set by convert, only through
 * their setters, and isAvailableAd depends on one of them.
 */
package kr.co.ralrorio.ad.model.adformat;

import android.text.TextUtils;

import java.net.URI;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.enums.Vast2CreativeType;
import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.ChannelPlayDataFormat;
import kr.co.ralrorio.ad.model.playerdataformat.HotClipPlayDataFormat;
import kr.co.ralrorio.ad.model.vast2.VastAd;
import kr.co.ralrorio.ad.model.vast2.VastCreative;
import kr.co.ralrorio.ad.model.vast2.VastLinearCreative;
import kr.co.ralrorio.ad.model.vast2.VastLinearMediaFile;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicyVideo;
import kr.co.ralrorio.ad.model.vast2.VastTrackingURI;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class VideoAdFormat extends BaseAdFormat {
	/** A time when the skip button is shown. */
	private Integer			skipBtnShown;
	/** A time after which the skip button is available. */
	private Integer 		skipBtnCount;
	/** A duration of time of ad video. */
	private Integer			duration;
	/**
	 * Tracking URLs for each playback event, filled by convert from the event key of the same
	 * meaning, creative-level entries before ad-level ones.
	 */
	private List<String>	cpvPointUrls;
	private List<String>	startPointUrls;
	private List<String>	firstPointUrls;
	private List<String>	midPointUrls;
	private List<String>	thirdPointUrls;
	private List<String>	endPointUrls;
	private List<String>	skipPointUrls;
	
	
	
	/**
	 * Lists start empty so the getters return non-null lists before convert; convert then swaps in
	 * freshly built lists.
	 */
	public VideoAdFormat() {
		super();
		cpvPointUrls	= new LinkedList<String>();
		startPointUrls	= new LinkedList<String>();
		firstPointUrls	= new LinkedList<String>();
		midPointUrls	= new LinkedList<String>();
		thirdPointUrls	= new LinkedList<String>();
		endPointUrls	= new LinkedList<String>();
		skipPointUrls	= new LinkedList<String>();
	}

	
	public Integer getSkipBtnShown() {
		return skipBtnShown;
	}
	
	
	public void setSkipBtnShown(Integer skipBtnShown) {
		this.skipBtnShown = skipBtnShown;
	}
	
	
	public Integer getSkipBtnCount() {
		return skipBtnCount;
	}
	
	
	public void setSkipBtnCount(Integer skipBtnCount) {
		this.skipBtnCount = skipBtnCount;
	}
	
	
	public Integer getDuration() {
		return duration;
	}
	
	
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	
	
	public List<String> getCPVPointUrls() {
		return cpvPointUrls;
	}


	public void setCPVPointUrls(List<String> cpvPointUrls) {
		this.cpvPointUrls = cpvPointUrls;
	}


	public List<String> getStartPointUrls() {
		return startPointUrls;
	}


	public void setStartPointUrls(List<String> startPointUrls) {
		this.startPointUrls = startPointUrls;
	}


	public List<String> getFirstPointUrls() {
		return firstPointUrls;
	}


	public void setFirstPointUrls(List<String> firstPointUrls) {
		this.firstPointUrls = firstPointUrls;
	}


	public List<String> getMidPointUrls() {
		return midPointUrls;
	}


	public void setMidPointUrls(List<String> midPointUrls) {
		this.midPointUrls = midPointUrls;
	}


	public List<String> getThirdPointUrls() {
		return thirdPointUrls;
	}


	public void setThirdPointUrls(List<String> thirdPointUrls) {
		this.thirdPointUrls = thirdPointUrls;
	}


	public List<String> getEndPointUrls() {
		return endPointUrls;
	}


	public void setEndPointUrls(List<String> endPointUrls) {
		this.endPointUrls = endPointUrls;
	}


	public List<String> getSkipPointUrls() {
		return skipPointUrls;
	}


	public void setSkipPointUrls(List<String> skipPointUrls) {
		this.skipPointUrls = skipPointUrls;
	}


	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	
	/**
	 * Collects URL strings for one event key, creative events first and ad events after, keeping
	 * duplicates; a null map or a missing key adds nothing, so the result is empty, never null.
	 * Example: creative start [A] and ad start [B] give [A, B].
	 */
	private List<String> getTrackingUrl(Map<String, List<URI>> creativeEvents, Map<String, List<URI>> adEvents, String key) {
		List<String> list = new LinkedList<String>();


		if ( (creativeEvents != null) && creativeEvents.containsKey(key) ) {
			for(URI uri : creativeEvents.get(key)) {
				list.add(uri.toString());
			}
		}
		if (adEvents != null && adEvents.containsKey(key)) {
			for(URI uri:adEvents.get(key)) {
				list.add(uri.toString());
			}
		}
		
		return list;
	}
	
	/**
	 * Fills this instance from the ad and returns it for chaining; throws IllegalArgumentException
	 * wrapping a ParseException when there is no Linear creative or no media file of an allowed
	 * type.
	 */
	public VideoAdFormat convert(VastAd vastAd, VastPlayerPolicyVideo videoPolicy) {
		super.convert(Vast2StaticVariables.VAST_AD_POLICY, vastAd);
		
		VastLinearCreative taggedCreative = null;
		
		/** Find a proper ad creative in Ad instance. */
		for (VastCreative creative : vastAd.getCreatives()) {
			// There is no break, so the last Linear creative in the list is the one used.
			if (creative.getType() == Vast2CreativeType.Linear)
				taggedCreative = (VastLinearCreative) creative;
		}
		if (taggedCreative == null) {
			try {
				throw new ParseException("Couldn't find any creative.", 0);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e);
			}
		}
		
		VastLinearMediaFile mediaCreative = null;
		
		/** Find a proper media creative. */
		for (VastLinearMediaFile creative : taggedCreative.getMediaFiles()) {
			/** Allowed types are defined in Vast2StaticVariables.ALLOWED_VIDEO_MEDIA_TYPES */
			for (String type : Vast2StaticVariables.ALLOWED_VIDEO_MEDIA_TYPES) {
				// This break leaves only the inner loop, so scanning goes on and the last media
				// file of an allowed type wins: allowed files X then Y select Y.
				if (type.equals(creative.getType())) {
					mediaCreative = creative;
					break;
				}
			}
		}
		if (mediaCreative == null) {
			try {
				throw new ParseException("Couldn't find any allowed video files.", 0);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException(e);
			}
		}
		
		resourceUrl			= mediaCreative.getUri().toString();
		// Duration comes from the creative, not the media file.
		duration			= taggedCreative.getDuration();
		
		
		// Click-through and click call number must both be present; either being null throws
		// NullPointerException.
		clickLink			= taggedCreative.getVideoClickThrough().toString();
		clickCall			= taggedCreative.getVideoClickCallNumber().toString();

		// URLs are appended to the inherited clickUrls, keeping whatever was already there;
		// entries without a URI are skipped.
		if (taggedCreative.getVideoClickTrackings().size() > 0) {
			for (VastTrackingURI trackingUri : taggedCreative.getVideoClickTrackings()) {
				if (trackingUri.getUri() != null)
					clickUrls.add(trackingUri.getUri().toString());
			}
		}

		Map<String, List<URI>> adTrackingEvents = vastAd.getTrackingEvents();
		Map<String, List<URI>> videoTrackingEvents = taggedCreative.getTrackingEvents();
		
		// Each event list is rebuilt from scratch, replacing earlier contents rather than merging
		// with them.
		cpvPointUrls 	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "cpv");
		startPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "start");
		firstPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "firstQuartile");
		midPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "midpoint");
		thirdPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "thirdQuartile");
		endPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "complete");
		skipPointUrls	= getTrackingUrl(videoTrackingEvents, adTrackingEvents, "skip");
		
		return this;
	}
	
	
	
	/**
	 * convert never sets skipBtnShown, so this stays false until setSkipBtnShown receives a
	 * non-null value.
	 */
	public boolean isAvailableAd() {
		return skipBtnShown != null ? true : false;
	}
	
	
	/**
	 * Chooses the parameter string by play-data type, empty for other types or null, and joins
	 * with '&' when the URL already has '?', else '?': with b=2, track?a=1 becomes track?a=1&b=2.
	 * clickCall is left unchanged here, while impression, click and all seven event lists pass
	 * through allUrlAddParmas.
	 */
	@Override
	public void setPlayDataParamUrl(BasePlayDataFormat playData) {
		String urlParam = "";
		
		if (playData instanceof ChannelPlayDataFormat) {
			urlParam = ((ChannelPlayDataFormat) playData).getPlayDataUrlParams();
		} else if (playData instanceof HotClipPlayDataFormat) {
			urlParam = ((HotClipPlayDataFormat) playData).getPlayDataUrlParams();
		}

		if (!TextUtils.isEmpty(clickLink)) {
			if (clickLink.contains("?")) {
				clickLink = clickLink + '&' + urlParam;
			} else {
				clickLink = clickLink + '?' + urlParam;
			}
		}

		if (impressionUrls != null) {
			this.allUrlAddParmas(impressionUrls, urlParam);
		}
		
		if (clickUrls != null) {
			this.allUrlAddParmas(clickUrls, urlParam);
		}
		
		// Each list is checked for null because its setter accepts any value, including null.
		if (cpvPointUrls != null) {
			this.allUrlAddParmas(cpvPointUrls, urlParam);
		}
		
		if (startPointUrls != null) {
			this.allUrlAddParmas(startPointUrls, urlParam);
		}
		
		if (firstPointUrls != null) {
			this.allUrlAddParmas(firstPointUrls, urlParam);
		}
		
		if (midPointUrls != null) {
			this.allUrlAddParmas(midPointUrls, urlParam);
		}
		
		if (thirdPointUrls != null) {
			this.allUrlAddParmas(thirdPointUrls, urlParam);
		}
		
		if (endPointUrls != null) {
			this.allUrlAddParmas(endPointUrls, urlParam);
		}
		
		if (skipPointUrls != null) {
			this.allUrlAddParmas(skipPointUrls, urlParam);
		}
	}


	public static void main(String[] args) {
		
	}
}
