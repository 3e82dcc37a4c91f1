/*
 * Reports a converted ad on success, or the failure's cause.
 */
package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.model.adformat.BaseAdFormat;

public interface IVastAdLoadListener {
	public void onSuccess(BaseAdFormat baseAd);
	public void onFailure(Throwable exception);
}
