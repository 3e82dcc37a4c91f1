/*
 * On each scroll change, resumes a confirmed, undismissed VideoView while it is visible, starting
 * playback and a check 700 ms later. A dismissed view is hidden once it scrolls out of sight.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

public final class ScrollToggleListener implements ViewTreeObserver.OnScrollChangedListener {

	public final VideoView controller;

	public ScrollToggleListener(VideoView videoView) {
		this.controller = videoView;
	}

	@Override
	public final void onScrollChanged() {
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
