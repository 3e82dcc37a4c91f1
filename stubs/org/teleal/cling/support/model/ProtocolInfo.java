package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class ProtocolInfo {
	private final String protocol;
	private final String network;
	private final String contentFormat;
	private final String additionalInfo;

	/** An HTTP GET resource of this type, on any network. */
	public ProtocolInfo(MimeType contentFormatMimeType) {
		this("http-get", "*", contentFormatMimeType.toString(), "*");
	}

	public ProtocolInfo(String protocol, String network, String contentFormat, String additionalInfo) {
		this.protocol = protocol;
		this.network = network;
		this.contentFormat = contentFormat;
		this.additionalInfo = additionalInfo;
	}

	public String getContentFormat() {
		return contentFormat;
	}

	@Override
	public String toString() {
		return protocol + ":" + network + ":" + contentFormat + ":" + additionalInfo;
	}
}
