package com.tnkfactory.ad;

/** Stand-in for the TNK SDK's interstitial ad listener (old TnkSession API; the SDK is not served). */
public interface TnkAdListener {
	int FAIL_NO_AD = -1;

	default void onClose(int type) {
	}

	default void onFailure(int errCode) {
	}

	default void onLoad() {
	}

	default void onShow() {
	}
}
