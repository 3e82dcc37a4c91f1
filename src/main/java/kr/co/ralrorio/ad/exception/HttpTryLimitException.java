/*
 * Checked exception whose getMessage returns the message given to its constructor rather than the
 * one held by Throwable.
 */
package kr.co.ralrorio.ad.exception;

public class HttpTryLimitException extends Exception {

	/**
	 *  serialVersionUID
	 */
	private static final long serialVersionUID = 2794535571205040461L;
	private String message;

	public HttpTryLimitException(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return this.message;
	}
}
