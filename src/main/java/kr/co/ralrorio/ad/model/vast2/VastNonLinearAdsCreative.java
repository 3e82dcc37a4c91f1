/*
 * Groups the individual VastNonLinearAdCreative entries of one non-linear creative block.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.util.List;

public class VastNonLinearAdsCreative extends VastCreative {

	private List<VastNonLinearAdCreative> nonLinears;

	public List<VastNonLinearAdCreative> getNonLinears () { return nonLinears; }
	public void setNonLinears (List<VastNonLinearAdCreative> value) { this.nonLinears = value; }
}
