/*
 * Callback contract for a video ad player: hooks before playback starts and on completion, meta ad
 * start and finish, overlay ad start, close availability, destroy and completion, and pre-roll
 * skip shown, available, removed or not offered.
 */
package kr.co.ralrorio.ad.listener;

import android.graphics.Bitmap;

import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;

public interface IAdPlayerListener {
	public void onAdPlayerBeforeStart(AdOvenMediaPlayer mediaPlayer, String videoUrl, String videoTitle, String videoDesc);
	
	public void onMetaAdStart(String videoUrl, String videoTitle);
	
	public void onMetaAdFinish();
	
	public void onAdPlayerCompletion(AdOvenMediaPlayer mediaPlayer);
	
	public void onOverlayAdStart(Bitmap adImage, String targetUrl);
	
	public void onOverlayAdCloseAvailable();
	
	public void onOverlayAdDestroy();
	
	public void onOverlayAdCompletion();
	
	public void onPreRollAdSkipShown(int skipTime);
	
	public void onPreRollAdSkipAvaliable();
	
	public void onPreRollAdSkipDestroy();
	
	public void onPrerollAdNonSkip();
}
