/*
 * Declares the callbacks PlayerService makes on the screen that shows the player. It covers a
 * binder handoff and a resumed check, then playback, playlist, network, error and ad events. Ads
 * come in three kinds: preroll with skip shown, available and destroyed stages, overlay with
 * start, close-available and destroy, and meta ads with a start and a finish.
 */
package kr.co.branetor.kplayer.service;

import android.graphics.Bitmap;

import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;

/** The player screen as PlayerService tells it what happens: playback, playlist, ads, errors. */
public interface PlayerViewListener {
	void setBinder(PlayerService.PlayerBinder binder);

	/** Whether the screen is in front (a fragment's isResumed). */
	boolean isResumed();

	void setLiveStream(LiveStream stream);

	void onStateChanged(int state);

	void onStreamPrepared();

	void onDataChanged(PlayerData data);

	void onResumePositionAvailable(PlayerData data, int position);

	void onPlaybackCompleted(LiveStream stream);

	void onPlaylistItemChanged(Playlist playlist, PlayerData data);

	void onPlaylistCompleted(Playlist playlist);

	void onNetworkDisconnected();

	void onError(String message);

	void onAdBeforeStart(String adMethod, String adProvider, String clickLocation);

	void onAdCompleted();

	void onMetaAdStart(String adMethod, String adProvider);

	void onMetaAdFinish();

	void onPrerollAdStart();

	void onPrerollAdSkipShown(int interval);

	void onPrerollAdSkipAvailable();

	void onPrerollAdSkipDestroy();

	void onPrerollAdNonSkip();

	void onOverlayAdStart(Bitmap adImage, String clickUrl);

	void onOverlayAdCloseAvailable();

	void onOverlayAdDestroy();
}
