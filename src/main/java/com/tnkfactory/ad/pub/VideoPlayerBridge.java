/*
 * JavaScript bridge for a web-based video player. Page callbacks update the shared VideoPlayer's
 * state and duration, and playback milestones become messages to the handler of the
 * VideoEventRelay owner. Each milestone has its own flag on the player, so repeated page events
 * send each message at most once.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.tnkfactory.ad.Logger;

public final class VideoPlayerBridge {

	public final VideoPlayer player;

	public VideoPlayerBridge(VideoPlayer videoPlayer) {
		this.player = videoPlayer;
	}

	@JavascriptInterface
	public void sendReady() {
		// Once the player is ready, the next command is posted one second later through
		// VideoReadyRunnable.
		if (player.ready) {
			new Handler().postDelayed(new VideoReadyRunnable(this), 1000L);
		}
	}

	@JavascriptInterface
	public void sendError(int errorCode) {
		// Codes map to log text as follows: 2 is invalid parameter, 5 is HTML5 error, 100 is not
		// found, and 101 and 150 are not authorized. Any other code logs an empty reason.
		String reason = "";
		if (errorCode != 2) {
			if (errorCode != 5) {
				if (errorCode != 150) {
					if (errorCode != 100) {
						if (errorCode != 101) {
						} else {
							reason = "not authorized play.";
						}
					} else {
						reason = "video not found.";
					}
				} else {
					reason = "not authorized play.";
				}
			} else {
				reason = "HTML5 error.";
			}
		} else {
			reason = "invalid parameter.";
		}
		Logger.log("error #2902 : " + reason);
	}

	@JavascriptInterface
	public void sendStateChange(int newState) {
		VideoPlayer videoPlayer = this.player;
		videoPlayer.state = newState;

		// State 1 sends message 100 and state 0 sends message 200; any other state is only stored.
		switch (newState) {
		case 1:
			PlayerCallback playerCallback = videoPlayer.listener;
			if (playerCallback != null && !videoPlayer.startNotified) {
				videoPlayer.startNotified = true;
				VideoEventRelay relay = (VideoEventRelay) playerCallback;
				Handler handler = relay.owner.handler;
				if (handler != null) {
					handler.sendEmptyMessage(100);
				}
			}
			break;

		case 0:
			PlayerCallback playerCallback2 = videoPlayer.listener;
			if (playerCallback2 != null && !videoPlayer.endNotified) {
				videoPlayer.endNotified = true;
				VideoEventRelay relay2 = (VideoEventRelay) playerCallback2;
				Handler handler2 = relay2.owner.handler;
				if (handler2 != null) {
					handler2.sendEmptyMessage(200);
				}
			}
			break;
		}
	}

	@JavascriptInterface
	public void sendVideoDuration(float duration) {
		player.duration = duration;
	}

	@JavascriptInterface
	public void sendVideoCurrentTime(float currentPosition) {
		VideoPlayer vPlayer = this.player;

		float duration = vPlayer.duration;
		// This reduces to currentPosition / duration; for example, 10 of 40 seconds gives 0.25 and
		// sends message 125.
		float f2 = (duration - (duration - currentPosition)) / duration;

		// No milestone is reported unless the duration is positive.
		if (duration <= 0) {
			return;
		}

		// Several thresholds can fire on one call: a jump to 30 of 40 seconds sends 125, 150 and
		// 175 together.
		PlayerCallback playerCallback = vPlayer.listener;
		if (playerCallback != null) {
			// 0.25
			if (f2 >= 0.25 && !vPlayer.quarterNotified) {
				vPlayer.quarterNotified = true;
				Handler handler = ((VideoEventRelay) playerCallback).owner.handler;
				if (handler != null) {
					handler.sendEmptyMessage(125);
				}
			}

			// 0.5
			if (f2 >= 0.5D && !vPlayer.halfNotified) {
				vPlayer.halfNotified = true;
				Handler handler2 = ((VideoEventRelay) vPlayer.listener).owner.handler;
				if (handler2 != null) {
					handler2.sendEmptyMessage(150);
				}
			}

			// 0.75
			if (f2 >= 0.75D && !vPlayer.threeQuarterNotified) {
				vPlayer.threeQuarterNotified = true;
				Handler handler3 = ((VideoEventRelay) vPlayer.listener).owner.handler;
				if (handler3 != null) {
					handler3.sendEmptyMessage(175);
				}
			}
		}
	}
}
