/*
 * Callbacks through which the player service drives a player screen. The service hands over its
 * binder, reports data, playlist, status and errors, and tells the screen when to show, count
 * down, skip and hide video, overlay and time-meta ads.
 */
package kr.co.branetor.kplayer.player;

import android.graphics.Bitmap;
import android.os.Looper;

import kr.co.branetor.kplayer.BaseFragment;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;

public interface KPlayerUpdateListener {
	/**
	 * KPlayerFragment keeps only non-null binders passed here.
	 */
	void reserveService(KPlayerService.KPlayerBinder binder);
	void onUpdateData(PlayerData currentChannel);
	void onUpdatePlaylist(Playlist list, PlayerData currentChannel);
	void onResultAlert(String resultAlert);
	/**
	 * KPlayerFragment treats 3, and a change into 0, as signals to run its progress refresh.
	 */
	void onUpdatePlayerStatus(int status);
	void onStartPlay(LiveStream stream);
	void onComplete(LiveStream stream);
	void onDomesticError();
	void on3GErrorWhilePlaying();
	void onLastPosition(PlayerData data, int lastPos);
	boolean isResumed();
	/**
	 * Throws when the implementing fragment is not attached; KPlayerFragment returns null.
	 */
	Looper getLooper() throws BaseFragment.NotAttachedException;
	void onCompletePlaylist(Playlist mCurrentPlaylist);
	
	void startVideo();
	/** start video ad */
	void startVideoAd(String title, String clickUrl,String clickCall);

	/** complete video ad */
	void completeVideoAd();

	/** ad count down timer run */
	void showPreRollAdSkipWithSeconds(int remainingSeconds);

	/** enable skip */
	void enablePreRollAdSkip();

	void disableTimeMetaAd();

	/** disable skip */
	void disablePreRollAdSkip();

	/** start Overlay ad */
	void startOverlayAd(Bitmap resource, String clickUrl);

	/** enable Overlay ad close button */
	void enableOverlayAdClose();

	/** disable Overlay ad */
	void disableOverlayAd();

	void startTimeMetaAd(String clickUrl, String clickToCall);
	
}
