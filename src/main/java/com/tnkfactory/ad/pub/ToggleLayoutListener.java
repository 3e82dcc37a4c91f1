/*
 * Applies the same visibility rule as the scroll listener on every global layout pass. A visible,
 * confirmed and undismissed VideoView restarts playback with a 700 ms check, and a dismissed one
 * that is no longer visible is hidden.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ToggleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final VideoView controller;

	public ToggleLayoutListener(VideoView videoView) {
		this.controller = videoView;
	}

	@Override
	public final void onGlobalLayout() {
		VideoView videoView = this.controller;
		if (ViewUtils.isViewVisible(videoView, true)) {
			if (videoView.confirmed && !videoView.dismissed) {
				if (videoView.toggleButton != null) {
					videoView.toggleButton.setChecked(true);
				}
				if (videoView.player != null) {
					videoView.player.startPlayback();
					videoView.scheduleCheck(700L);
				}
			}
		} else if (videoView.dismissed) {
			videoView.hide();
		}
	}
}
