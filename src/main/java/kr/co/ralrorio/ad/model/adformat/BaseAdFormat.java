package kr.co.ralrorio.ad.model.adformat;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kr.co.ralrorio.ad.model.playerdataformat.BasePlayDataFormat;
import kr.co.ralrorio.ad.model.vast2.VastAd;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;

/**
 * What every ad format (video pre-roll, overlay) takes from a VAST ad: its id and title, the
 * impression and click tracking addresses, the click-through link and call, and the creative's
 * resource address; the play data is added to them as query parameters.
 */
public abstract class BaseAdFormat {
	protected VastPlayerPolicy policy;
	protected String adId;
	protected String adTitle;
	protected String resourceUrl;
	protected String clickLink;
	protected String clickCall;
	protected List<String> impressionUrls = new LinkedList<String>();
	protected List<String> clickUrls = new LinkedList<String>();

	/** Takes the ad's id, title and impression addresses; the subclasses take their creative. */
	protected BaseAdFormat convert(VastPlayerPolicy policy, VastAd vastAd) {
		this.policy = policy;
		adId = vastAd.getId();
		adTitle = vastAd.getAdTitle();
		impressionUrls.clear();
		Map<String, List<URI>> impressions = vastAd.getImpressions();
		if (impressions != null) {
			for (List<URI> uris : impressions.values()) {
				for (URI uri : uris) {
					if (uri != null) {
						impressionUrls.add(uri.toString());
					}
				}
			}
		}
		return this;
	}

	/** Adds the play data of what is playing to the ad's addresses. */
	public abstract void setPlayDataParamUrl(BasePlayDataFormat playData);

	/** Appends the parameters to every address of the list, with '&' or '?' as each needs. */
	protected void allUrlAddParmas(List<String> urls, String params) {
		if (params == null || params.length() == 0) {
			return;
		}
		for (int i = 0; i < urls.size(); i++) {
			String url = urls.get(i);
			urls.set(i, url + (url.contains("?") ? '&' : '?') + params);
		}
	}

	/** The player policy the ad was loaded under. */
	public VastPlayerPolicy getPolicy() { return policy; }
	public String getAdId() { return adId; }
	public String getAdTitle() { return adTitle; }
	public String getResourceUrl() { return resourceUrl; }
	public String getClickLink() { return clickLink; }
	public String getClickCall() { return clickCall; }
	public List<String> getImpressionUrls() { return impressionUrls; }
	public List<String> getClickUrls() { return clickUrls; }
}
