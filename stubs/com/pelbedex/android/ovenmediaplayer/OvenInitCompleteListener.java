package com.pelbedex.android.ovenmediaplayer;

/** Stand-in for the OvenMediaPlayer SDK's listener of the same name (the SDK is not served). */
public interface OvenInitCompleteListener {
	void onInitComplete(OvenMediaPlayer mediaPlayer);
}
