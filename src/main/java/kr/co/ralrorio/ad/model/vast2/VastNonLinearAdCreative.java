/*
 * Holds the attributes of one VAST NonLinear overlay as a plain bean: its size and expanded size,
 * scaling flags, timing, the creative's resource and its click-through. Setters store values as
 * given and getters return them unchanged, so nothing here checks that any resource is present.
 */
package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;

/** One NonLinear (overlay) ad of a VAST creative; times are in milliseconds. */
public class VastNonLinearAdCreative {
	private String id;
	private int width;
	private int height;
	/**
	 * The size the overlay may grow to; like width and height, it reads 0 when never set.
	 */
	private int expandedWidth;
	private int expandedHeight;
	/**
	 * These boxed flags stay null when the ad leaves the attribute out.
	 */
	private Boolean scalable;
	private Boolean maintainAspectRatio;
	private Integer minSuggestedDuration;
	private Integer startPoint;
	private String apiFramework;
	/**
	 * The creative comes as a static resource with its type, an iframe address or inline HTML;
	 * each stays null when absent.
	 */
	private URI staticResource;
	/**
	 * The creative type text of staticResource, as the ad gives it.
	 */
	private String staticResourceType;
	private URI iFrameResource;
	private String htmlResource;
	/**
	 * The address a click on the overlay opens.
	 */
	private URI clickThrough;
	/**
	 * Kept as raw text, not parsed.
	 */
	private String adParameters;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
	public int getExpandedWidth() { return expandedWidth; }
	public void setExpandedWidth(int expandedWidth) { this.expandedWidth = expandedWidth; }
	public int getExpandedHeight() { return expandedHeight; }
	public void setExpandedHeight(int expandedHeight) { this.expandedHeight = expandedHeight; }
	public Boolean getScalable() { return scalable; }
	public void setScalable(Boolean scalable) { this.scalable = scalable; }
	public Boolean getMaintainAspectRatio() { return maintainAspectRatio; }
	public void setMaintainAspectRatio(Boolean maintainAspectRatio) { this.maintainAspectRatio = maintainAspectRatio; }
	/** How long the overlay should stay, or null when the ad does not say. */
	public Integer getMinSuggestedDuration() { return minSuggestedDuration; }
	public void setMinSuggestedDuration(Integer minSuggestedDuration) { this.minSuggestedDuration = minSuggestedDuration; }
	/** When the overlay should show, or null to follow the player policy. */
	public Integer getStartPoint() { return startPoint; }
	public void setStartPoint(Integer startPoint) { this.startPoint = startPoint; }
	public String getApiFramework() { return apiFramework; }
	public void setApiFramework(String apiFramework) { this.apiFramework = apiFramework; }
	public URI getStaticResource() { return staticResource; }
	public void setStaticResource(URI staticResource) { this.staticResource = staticResource; }
	public String getStaticResourceType() { return staticResourceType; }
	public void setStaticResourceType(String staticResourceType) { this.staticResourceType = staticResourceType; }
	public URI getiFrameResource() { return iFrameResource; }
	public void setiFrameResource(URI iFrameResource) { this.iFrameResource = iFrameResource; }
	public String getHtmlResource() { return htmlResource; }
	public void setHtmlResource(String htmlResource) { this.htmlResource = htmlResource; }
	public URI getClickThrough() { return clickThrough; }
	public void setClickThrough(URI clickThrough) { this.clickThrough = clickThrough; }
	public String getAdParameters() { return adParameters; }
	public void setAdParameters(String adParameters) { this.adParameters = adParameters; }
}
