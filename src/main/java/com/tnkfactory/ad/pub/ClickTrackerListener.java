/*
 * Keeps the AdLayout that VideoPlayerView notifies when a non-autoplay video completes.
 */
package com.tnkfactory.ad.pub;

public final class ClickTrackerListener implements VideoCompletionListener {
	public final AdLayout owner;

	public ClickTrackerListener(AdLayout owner) {
		this.owner = owner;
	}

}
