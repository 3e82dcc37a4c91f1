package org.teleal.common.util;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class MimeType {
	private final String type;
	private final String subtype;

	public MimeType(String type, String subtype) {
		this.type = type;
		this.subtype = subtype;
	}

	/** Parses "type/subtype"; a value without a slash is taken as the type with a "*" subtype. */
	public static MimeType valueOf(String value) throws IllegalArgumentException {
		if (value == null || value.trim().length() == 0) {
			throw new IllegalArgumentException("empty mime type");
		}
		String v = value.trim();
		int semi = v.indexOf(';');
		if (semi >= 0) {
			v = v.substring(0, semi).trim();
		}
		int slash = v.indexOf('/');
		return slash < 0 ? new MimeType(v, "*") : new MimeType(v.substring(0, slash), v.substring(slash + 1));
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	@Override
	public String toString() {
		return type + "/" + subtype;
	}
}
