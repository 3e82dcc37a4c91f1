/*
 * Carries the attributes of one VAST MediaFile as a plain bean whose setters store each value and
 * whose getters return it unchanged, with no checks or defaults of its own.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;

import kr.co.ralrorio.ad.enums.Vast2MediaFileDelivery;

/** One MediaFile of a VAST linear (video) creative. */
public class VastLinearMediaFile {
	private String id;
	private Vast2MediaFileDelivery delivery;
	private String type;
	/**
	 * The int sizes and bitrate read 0 when never set, which callers cannot tell apart from an
	 * explicit 0.
	 */
	private int bitrate;
	private int width;
	private int height;
	/**
	 * Boxed, so an attribute the ad left out stays null and is told apart from an explicit false.
	 */
	private Boolean scalable;
	private Boolean maintainAspectRatio;
	private String apiFramework;
	/**
	 * The address of the media itself; the other fields describe how it is delivered and shown.
	 */
	private URI uri;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public Vast2MediaFileDelivery getDelivery() { return delivery; }
	public void setDelivery(Vast2MediaFileDelivery delivery) { this.delivery = delivery; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public int getBitrate() { return bitrate; }
	public void setBitrate(int bitrate) { this.bitrate = bitrate; }
	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
	public Boolean getScalable() { return scalable; }
	public void setScalable(Boolean scalable) { this.scalable = scalable; }
	public Boolean getMaintainAspectRatio() { return maintainAspectRatio; }
	public void setMaintainAspectRatio(Boolean maintainAspectRatio) { this.maintainAspectRatio = maintainAspectRatio; }
	public String getApiFramework() { return apiFramework; }
	public void setApiFramework(String apiFramework) { this.apiFramework = apiFramework; }
	public URI getUri() { return uri; }
	public void setUri(URI uri) { this.uri = uri; }
}
