package com.pelbedex.android.ovenmediaplayer;

/** Stand-in for the OvenMediaPlayer SDK's listener of the same name (the SDK is not served). */
public interface OvenErrorListener {
	void onError(OvenMediaPlayer mediaPlayer, int error, int errno, String msg);
}
