/*
 * Fields are final and have getters only, unlike Cling's Res, which also has setters and shorter
 * constructors.
 */
package org.teleal.cling.support.model;

import java.net.URI;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class Res {
	private final URI importUri;
	private final ProtocolInfo protocolInfo;
	private final Long size;
	private final String duration;
	private final Long bitrate;
	private final Long sampleFrequency;
	private final Long bitsPerSample;
	private final Long nrAudioChannels;
	private final Long colorDepth;
	private final String protection;
	private final String resolution;
	private final String value;

	public Res(URI importUri, ProtocolInfo protocolInfo, Long size, String duration, Long bitrate,
			Long sampleFrequency, Long bitsPerSample, Long nrAudioChannels, Long colorDepth,
			String protection, String resolution, String value) {
		this.importUri = importUri;
		this.protocolInfo = protocolInfo;
		this.size = size;
		this.duration = duration;
		this.bitrate = bitrate;
		this.sampleFrequency = sampleFrequency;
		this.bitsPerSample = bitsPerSample;
		this.nrAudioChannels = nrAudioChannels;
		this.colorDepth = colorDepth;
		this.protection = protection;
		this.resolution = resolution;
		this.value = value;
	}

	public URI getImportUri() { return importUri; }
	public ProtocolInfo getProtocolInfo() { return protocolInfo; }
	public Long getSize() { return size; }
	public String getDuration() { return duration; }
	public Long getBitrate() { return bitrate; }
	public Long getSampleFrequency() { return sampleFrequency; }
	public Long getBitsPerSample() { return bitsPerSample; }
	public Long getNrAudioChannels() { return nrAudioChannels; }
	public Long getColorDepth() { return colorDepth; }
	public String getProtection() { return protection; }
	public String getResolution() { return resolution; }
	public String getValue() { return value; }
}
