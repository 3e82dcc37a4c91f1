/*
 * Reports an HTTP transaction's outcome, passing the transaction on success and on failure.
 */
package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.model.communicator.HttpTransaction;

public interface IHttpResponseListener {
	public void onComplete(HttpTransaction transaction);
	
	public void onFailed(HttpTransaction transaction);
	
}
