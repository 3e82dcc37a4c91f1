/*
 * Reports a loaded player policy, or the failure that stopped loading.
 */
package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;

public interface IAdPolicyLoadListener {
	public void onSuccess(VastPlayerPolicy policy);
	
	public void onFailure(Throwable exception);
}
