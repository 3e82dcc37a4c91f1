/*
 * Runs on the delayed handler and hands a fixed player command to the VideoPlayer's own handler as
 * a PlayerCommandRunnable, so the command runs on that handler's thread.
 */
package com.tnkfactory.ad.pub;

public final class VideoReadyRunnable implements Runnable {

	public final VideoPlayerBridge owner;

	public VideoReadyRunnable(VideoPlayerBridge videoPlayerBridge) {
		this.owner = videoPlayerBridge;
	}

	@Override
	public final void run() {
		VideoPlayer videoPlayer = owner.player;
		String decoded = StringDecoder.decrypt("d674008fdf58956efc372d");
		videoPlayer.handler.post(new PlayerCommandRunnable(videoPlayer, decoded));
	}
}
