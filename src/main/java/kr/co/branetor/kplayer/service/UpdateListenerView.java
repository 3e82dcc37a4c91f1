/*
 * Adapts PlayerService's callbacks to the older fragment API purely by forwarding. It keeps no
 * state beyond the fragment and adds no checks, so each call reaches the fragment directly on the
 * caller's thread. Adding a PlayerViewListener method needs a matching forward here.
 */
package kr.co.branetor.kplayer.service;

import android.graphics.Bitmap;

import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;

/**
 * A player view fragment of the older listener API (PlayerUpdateListener: MainPlayerFragment) as
 * the view PlayerService tells what happens (PlayerViewListener): each call goes to the fragment's
 * member of the same meaning. Made by PlayerBinder.setPlayerViewFragment.
 */
class UpdateListenerView implements PlayerViewListener {
	final PlayerUpdateListener fragment;

	UpdateListenerView(PlayerUpdateListener fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setBinder(PlayerService.PlayerBinder binder) {
		fragment.reserveService(binder);
	}

	@Override
	public boolean isResumed() {
		return fragment.isResumed();
	}

	@Override
	public void setLiveStream(LiveStream stream) {
		fragment.onStartPlay(stream);
	}

	@Override
	public void onStateChanged(int state) {
		fragment.onUpdatePlayerStatus(state);
	}

	@Override
	public void onStreamPrepared() {
		// A prepared stream is the point where the fragment is told to start the video itself.
		fragment.startVideo();
	}

	@Override
	public void onDataChanged(PlayerData data) {
		fragment.onUpdateData(data);
	}

	@Override
	public void onResumePositionAvailable(PlayerData data, int position) {
		fragment.onLastPosition(data, position);
	}

	@Override
	public void onPlaybackCompleted(LiveStream stream) {
		fragment.onComplete(stream);
	}

	@Override
	public void onPlaylistItemChanged(Playlist playlist, PlayerData data) {
		fragment.onUpdatePlaylist(playlist, data);
	}

	@Override
	public void onPlaylistCompleted(Playlist playlist) {
		fragment.onCompletePlaylist(playlist);
	}

	@Override
	public void onNetworkDisconnected() {
		// The older API has only a 3G error while playing, so every network disconnect is reported
		// through it.
		fragment.on3GErrorWhilePlaying();
	}

	@Override
	public void onError(String message) {
		// The error text reaches the fragment unchanged, as the message of an alert.
		fragment.onResultAlert(message);
	}

	@Override
	public void onAdBeforeStart(String adMethod, String adProvider, String clickLocation) {
		fragment.startVideoAd(adMethod, adProvider, clickLocation);
	}

	@Override
	public void onAdCompleted() {
		fragment.completeVideoAd();
	}

	@Override
	public void onMetaAdStart(String adMethod, String adProvider) {
		fragment.startTimeMetaAd(adMethod, adProvider);
	}

	@Override
	public void onMetaAdFinish() {
		fragment.disableTimeMetaAd();
	}

	@Override
	public void onPrerollAdStart() {
		fragment.onSetAdProgress();
	}

	@Override
	public void onPrerollAdSkipShown(int interval) {
		fragment.showPreRollAdSkipWithSeconds(interval);
	}

	@Override
	public void onPrerollAdSkipAvailable() {
		fragment.enablePreRollAdSkip();
	}

	@Override
	public void onPrerollAdSkipDestroy() {
		fragment.disablePreRollAdSkip();
	}

	@Override
	public void onPrerollAdNonSkip() {
		// A non-skippable preroll and the end of the skip stage both map to disablePreRollAdSkip,
		// so the fragment cannot tell these two cases apart.
		fragment.disablePreRollAdSkip();
	}

	@Override
	public void onOverlayAdStart(Bitmap adImage, String clickUrl) {
		fragment.startOverlayAd(adImage, clickUrl);
	}

	@Override
	public void onOverlayAdCloseAvailable() {
		fragment.enableOverlayAdClose();
	}

	@Override
	public void onOverlayAdDestroy() {
		fragment.disableOverlayAd();
	}
}
