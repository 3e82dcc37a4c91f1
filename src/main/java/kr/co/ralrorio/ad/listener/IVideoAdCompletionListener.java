/*
 * Notified with the player once a video ad finishes playing.
 */
package kr.co.ralrorio.ad.listener;

import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;

public interface IVideoAdCompletionListener {
	public void onVideoAdCompletion(AdOvenMediaPlayer mediaPlayer);
}
