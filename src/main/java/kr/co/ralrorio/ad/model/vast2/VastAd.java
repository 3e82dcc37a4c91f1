/*
 * Holds one parsed VAST ad: text fields, error and survey URIs, impression and tracking URI lists
 * grouped by string key, its creatives, and the tag URI of a wrapper ad. VastAdLoader reads
 * vastAdTagUri to decide between fetching another document and converting this ad into a player
 * format.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class VastAd {

	private String                 id;
	private String                 adSystem;
	private String                 adTitle;
	private String                 description;
	private URI                    error;
	private URI                    survey;
	private Map<String, List<URI>> impressions;
	private List<VastCreative>     creatives;
	/**
	 * A non-null value marks the ad as a wrapper, and VastAdLoader requests this URI next instead
	 * of converting the ad; null means the ad is complete as parsed.
	 */
	private URI                    vastAdTagUri;
	private Map<String, List<URI>> trackingEvents;

	public String getId () { return id; }
	public void setId (String id) { this.id = id; }

	public String getAdSystem () { return adSystem; }
	public void setAdSystem (String value) { this.adSystem = value; }

	public String getAdTitle () { return adTitle; }
	public void setAdTitle (String value) { this.adTitle = value; }

	public String getDescription () { return description; }
	public void setDescription (String value) { this.description = value; }

	public List<VastCreative> getCreatives () { return creatives; }
	public void setCreatives (List<VastCreative> value) { this.creatives = value; }

	public URI getError () { return error; }
	public void setError (URI value) { this.error = value; }

	public URI getSurvey () { return survey; }
	public void setSurvey (URI value) { this.survey = value; }

	public Map<String, List<URI>> getImpressions () { return impressions; }
	public void setImpressions (Map<String, List<URI>> value) { this.impressions = value; }

	@Override
	public String toString () {
		// Reflection prints every field, including the maps and the creative list, without each
		// field having to be listed here.
		return ToStringBuilder.reflectionToString (this);
	}

	public URI getVastAdTagUri() {
		return vastAdTagUri;
	}

	public void setVastAdTagUri(URI vastAdTagUri) {
		this.vastAdTagUri = vastAdTagUri;
	}

	public Map<String, List<URI>> getTrackingEvents () { return trackingEvents; }
	public void setTrackingEvents (Map<String, List<URI>> value) { this.trackingEvents = value; }
}
