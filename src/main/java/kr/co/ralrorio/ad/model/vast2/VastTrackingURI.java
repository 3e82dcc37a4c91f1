package kr.co.ralrorio.ad.model.vast2;

import java.net.URI;

/** A VAST tracking or click address with its id. */
public class VastTrackingURI {
	private String id;
	private URI uri;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public URI getUri() { return uri; }
	public void setUri(URI uri) { this.uri = uri; }
}
