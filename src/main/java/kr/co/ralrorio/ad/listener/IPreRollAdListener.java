/*
 * Pre-roll skip callbacks: countdown shown with its time, skip now available, or ad not skippable.
 */
package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.model.adformat.VideoAdFormat;

public interface IPreRollAdListener {
	public void onSkipShown(VideoAdFormat ad, int skipTime);
	
	public void onSkipAvailable(VideoAdFormat ad);
	
	public void onNonSkip(VideoAdFormat ad);
}
