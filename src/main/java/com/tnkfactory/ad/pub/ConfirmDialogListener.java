/*
 * Dialog click handler that marks the VideoView as confirmed, checks its toggle and starts
 * playback with a follow-up check 700 ms later; which button was pressed is ignored.
 */
package com.tnkfactory.ad.pub;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	public final VideoView controller;

	public ConfirmDialogListener(VideoView videoView) {
		this.controller = videoView;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		VideoView videoView = this.controller;
		videoView.confirmed = true;
		if (videoView.toggleButton != null) {
			videoView.toggleButton.setChecked(true);
		}
		if (videoView.player != null) {
			videoView.player.startPlayback();
			videoView.scheduleCheck(700L);
		}
	}
}
