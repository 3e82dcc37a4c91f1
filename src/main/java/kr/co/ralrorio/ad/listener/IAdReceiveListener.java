package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;

/**
 * Receives the result of one ad fetch: either the ad or the failure cause.
 */
public interface IAdReceiveListener {
	
	/**
	 * It notifies that the ad fetching is completed.
	 * @param ad the received ad
	 */
	public void onComplete(BaseAdFormat ad);
	
	/**
	 * It notifies that there is an exception while fetching ads.
	 * 
	 * @param exception the cause of the failure
	 */
	public void onFailed(Throwable exception);
}
