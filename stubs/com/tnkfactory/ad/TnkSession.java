package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the TNK SDK's old TnkSession interstitial API (the SDK is not served). There is no
 * ad key here, so no interstitial is ever loaded: preparing or showing one fails (asynchronously,
 * as the SDK answers) with FAIL_NO_AD, and none is ever visible.
 */
public final class TnkSession {
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private TnkSession() {
	}

	public static void prepareInterstitialAd(Context context, String placement, TnkAdListener listener) {
		fail(listener);
	}

	public static void showInterstitialAd(Context context, TnkAdListener listener) {
		fail(listener);
	}

	public static boolean isInterstitalAdVisible(Context context) {
		return false;
	}

	public static void removeCurrentInterstitialAd(Context context) {
	}

	private static void fail(final TnkAdListener listener) {
		if (listener != null) {
			HANDLER.post(new Runnable() {
				@Override
				public void run() {
					listener.onFailure(TnkAdListener.FAIL_NO_AD);
				}
			});
		}
	}
}
