/*
 * Reports only the success or failure of a job, with no data.
 */
package kr.co.ralrorio.ad.listener;

public interface IWorkResultListener {
	public void onComplete();
	
	public void onFailed();
}
