package org.teleal.cling.support.model;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public enum BrowseFlag {
	METADATA("BrowseMetadata"), DIRECT_CHILDREN("BrowseDirectChildren");

	private final String protocolString;

	BrowseFlag(String protocolString) {
		this.protocolString = protocolString;
	}

	@Override
	public String toString() {
		return protocolString;
	}

	public static BrowseFlag valueOrNullOf(String s) {
		for (BrowseFlag flag : values()) {
			if (flag.protocolString.equals(s)) {
				return flag;
			}
		}
		return null;
	}
}
