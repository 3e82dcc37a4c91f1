/*
 * Checked exception whose getMessage returns the message given to its constructor rather than the
 * one held by Throwable.
 */
package kr.co.ralrorio.ad.exception;

public class HttpStatusFailException extends Exception{
	
	/**
	 *  serialVersionUID
	 */
	private static final long serialVersionUID = -5515198574413989782L;
	private String message;

	public HttpStatusFailException(String message){
		this.message = message;
	}
	
	@Override public String getMessage(){
		return this.message;
	}
}
