/*
 * Carries the player's ad settings: an on/off switch, lists of pre-roll and overlay policies, skip
 * timings, a wrapper call limit, white domains, ad id collect URLs, live channel entries and a
 * delay limit. The pre-roll and overlay entries are the per-ad policy objects that
 * VastAdLoader.loadVastAd takes.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VastPlayerPolicy {
	/**
	 * A primitive that starts false; the accessors expose it as Boolean.
	 */
	private boolean                          isAdOn;

	/**
	 * wrapper를 몇 번 호출할지 정하는 것
	 */
	private Integer wrapperCallLimit = null;

	/**
	 * Declared as a concrete ArrayList, so the setter accepts only that type.
	 */
	private ArrayList<String> queryRequestWhiteDomains;

	/**
	 * Declared as a concrete HashMap, keyed by string with a string value.
	 */
	private HashMap<String, String> adidCollectURLs;

	/**
	 * Each entry is a separate video policy with its own URLs, ready to pass to VastAdLoader.
	 */
	private List<VastPlayerPolicyVideo> preRolls;
	/**
	 * Each entry is an overlay policy with its own timing values.
	 */
	private List<VastPlayerPolicyOverlay> overlays;
	/**
	 * Boxed, so null means the value was never set.
	 */
	private Integer preRollWhenSkipMessage;
	private Integer preRollWhenSkipButtonAvailAfterMessageShown;
	private List<String> liveChannelADUnAvails;

	/**
	 * Boxed like the other limits, so null means no value was given.
	 */
	private Integer delayLimit;

	public Boolean getIsAdOn () { return isAdOn; }
	public void setIsAdOn (Boolean value) { this.isAdOn = value; }
	public Integer getDelayLimit () { return delayLimit; }
	public void setDelayLimit (Integer value) { this.delayLimit = value; }
	public List<VastPlayerPolicyVideo> getPreRolls () { return preRolls; }
	public void setPreRolls (List<VastPlayerPolicyVideo> value) { this.preRolls = value; }
	public List<VastPlayerPolicyOverlay> getOverlays () { return overlays; }
	public void setOverlays (List<VastPlayerPolicyOverlay> value) { this.overlays = value; }
	public Integer getPreRollWhenSkipMessage () { return preRollWhenSkipMessage; }
	public void setPreRollWhenSkipMessage (Integer value) { this.preRollWhenSkipMessage = value; }
	public Integer getPreRollWhenSkipButtonAvailAfterMessageShown () { return preRollWhenSkipButtonAvailAfterMessageShown; }
	public void setPreRollWhenSkipButtonAvailAfterMessageShown (Integer value) { this.preRollWhenSkipButtonAvailAfterMessageShown = value; }
	public List<String> getLiveChannelADUnAvails () { return liveChannelADUnAvails; }
	public void setLiveChannelADUnAvails (List<String> value) { this.liveChannelADUnAvails = value; }

	/**
	 * Returns null unless setWrapperCallLimit has been called, because the field starts null.
	 */
	public Integer getWrapperCallLimit () {
		return wrapperCallLimit;
	}

	public void setWrapperCallLimit (Integer wrapperCallLimit) {
		this.wrapperCallLimit = wrapperCallLimit;
	}

	public ArrayList<String> getQueryRequestWhiteDomains () {
		return queryRequestWhiteDomains;
	}

	public void setQueryRequestWhiteDomains (ArrayList<String> queryRequestWhiteDomains) {
		this.queryRequestWhiteDomains = queryRequestWhiteDomains;
	}

	public HashMap<String, String> getAdidCollectURLs () {
		return adidCollectURLs;
	}

	public void setAdidCollectURLs (HashMap<String, String> adidCollectURLs) {
		this.adidCollectURLs = adidCollectURLs;
	}
}
