/*
 * One-shot pre-draw hook for a banner. On the first pass it unregisters the banner's pending
 * listener and starts the visibility polling thread, either after 300 ms or at once.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.tnkfactory.ad.Logger;

public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {

	public final BannerAdImpl target;
	public final boolean delayed;

	public PreDrawRemover(BannerAdImpl bannerAd, boolean slow) {
		this.target = bannerAd;
		this.delayed = slow;
	}

	@Override
	public final boolean onPreDraw() {
		BannerAdImpl bannerAd = this.target;
		try {
			bannerAd.adView.getViewTreeObserver().removeOnPreDrawListener(bannerAd.request);
			bannerAd.request = null;
			if (bannerAd.visibilityThread != null) {
				if (this.delayed) {
					bannerAd.visibilityThread.restartCheck(300L);
				} else {
					VisibilityPollThread thread = bannerAd.visibilityThread;
					if (thread.handler == null) {
						// The thread's handler is created lazily on the thread's own looper, so
						// message 0 runs on that thread.
						thread.handler = new Handler(thread.getLooper(), thread);
					}
					thread.handler.sendEmptyMessage(0);
				}
			}
		} catch (Exception unused) {
			if (bannerAd.state2 == 3) {
				Logger.log(StringDecoder.decrypt("e4790f98ec43d163f26c24413bfc3bf08edf100d2b57d18c1419"));
			} else {
				Logger.log(StringDecoder.decrypt("e4790f98ec43d163f26c24413bfc3bf08edf100d364ad18c1417b86c5ff6a935305ccf59a28323f65f328c4abb"));
			}
		}
		// Returning false cancels this drawing pass, per the Android listener contract.
		return false;
	}
}
