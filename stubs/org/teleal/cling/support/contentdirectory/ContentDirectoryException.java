package org.teleal.cling.support.contentdirectory;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class ContentDirectoryException extends Exception {
	private final int errorCode;

	public ContentDirectoryException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
