/*
 * Linear creative data on top of VastCreative: duration, media file list, ad parameters and the
 * click data for the video. The click-through is a single URI, while click trackings and custom
 * clicks are lists of VastTrackingURI entries.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;
import java.util.List;

public class VastLinearCreative extends VastCreative {

	/**
	 * Boxed, so null means no duration has been set.
	 */
	private Integer                    duration;
	private List<VastLinearMediaFile>  mediaFiles;
	/**
	 * Kept as raw text; nothing here parses it.
	 */
	private String                     adParameters;

	private URI              videoClickThrough;
	/**
	 * Stored as a string alongside the click-through URI.
	 */
	private String           videoClickCallNumber;
	/**
	 * Unlike the click-through, each entry is a VastTrackingURI, and several may be set.
	 */
	private List<VastTrackingURI> videoClickTrackings;
	private List<VastTrackingURI> videoCustomClicks;

	public Integer getDuration () { return duration; }
	public void setDuration (Integer value) { this.duration = value; }
	public String getAdParameters () { return adParameters; }
	public void setAdParameters (String value) { this.adParameters = value; }

	public URI getVideoClickThrough () { return videoClickThrough; }
	public void setVideoClickThrough (URI value) { this.videoClickThrough = value; }
	public String getVideoClickCallNumber () { return videoClickCallNumber; }
	public void setVideoClickCallNumber (String videoClickCallNumber) { this.videoClickCallNumber = videoClickCallNumber; }
	public List<VastTrackingURI> getVideoClickTrackings () { return videoClickTrackings; }
	public void setVideoClickTrackings (List<VastTrackingURI> videoClickTrackings) { this.videoClickTrackings = videoClickTrackings; }
	public List<VastTrackingURI> getVideoCustomClicks () { return videoCustomClicks; }
	public void setVideoCustomClicks (List<VastTrackingURI> videoCustomClicks) { this.videoCustomClicks = videoCustomClicks; }

	public List<VastLinearMediaFile> getMediaFiles () { return mediaFiles; }
	public void setMediaFiles (List<VastLinearMediaFile> mediaFiles) { this.mediaFiles = mediaFiles; }
}
