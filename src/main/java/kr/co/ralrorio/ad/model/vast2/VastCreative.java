/*
 * Base data for one VAST creative: its type, id, ad id, sequence and tracking event URIs grouped
 * by string key. VastLinearCreative and VastNonLinearAdsCreative extend it with the linear or
 * non-linear parts.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;
import java.util.List;
import java.util.Map;

import kr.co.ralrorio.ad.enums.Vast2CreativeType;

public class VastCreative {

	private Vast2CreativeType type;
	private String id;
	private String adId;
	/**
	 * Held as Number, so any numeric subtype can be stored, and null when unset.
	 */
	private Number sequence;
	private Map<String, List<URI>> trackingEvents;

	public String getId () { return id; }
	public void setId (String id) { this.id = id; }

	public String getAdId () { return adId; }
	public Number getSequence () { return sequence; }
	public void setSequence (Number value) { this.sequence = value; }
	public void setAdId (String adId) { this.adId = adId; }

	public Vast2CreativeType getType () { return type; }
	public void setType (Vast2CreativeType value) { this.type = value; }

	public Map<String, List<URI>> getTrackingEvents () { return trackingEvents; }
	public void setTrackingEvents (Map<String, List<URI>> value) { this.trackingEvents = value; }
}
