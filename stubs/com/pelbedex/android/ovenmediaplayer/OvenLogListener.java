package com.pelbedex.android.ovenmediaplayer;

/** Stand-in for the OvenMediaPlayer SDK's listener of the same name (the SDK is not served). */
public interface OvenLogListener {
	void onLog(OvenMediaPlayer mediaPlayer, int what, String message);
}
