/*
 * Handles the close button of a VideoView. When a player exists and closing is enabled, it fires
 * the ad's tracking URLs and tells the ad layout's handler to close with AdListener.CLOSE_SIMPLE.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.view.View;

import com.tnkfactory.ad.AdListener;

/**
 * close btn click
 */
public final class CloseClickListener implements View.OnClickListener {

    public final VideoView owner;

    public CloseClickListener(VideoView view) {
        owner = view;
    }

    @Override
    public final void onClick(View v) {

        VideoPlayerView playerView = owner.player;
        boolean closeOk = playerView != null;
        if (closeOk && owner.closeEnabled) {

            AdData adData = owner.adData;
            // Tracking is skipped when there is no AdData or its URL list is empty; the close
            // message is still sent.
            if( adData != null && !adData.trackUrls.urls.isEmpty() ) {
                ImpressionTracker.getInstance();
                ImpressionTracker.sendUrls(owner.adData.trackUrls.urls);
            }

            VideoViewListener callback = owner.progressCallback;
            if(callback != null) {
                // The cast requires the progress callback to be an AdLayoutVideoListener; any
                // other VideoViewListener throws ClassCastException here.
                AdLayout adLayout = ((AdLayoutVideoListener) callback).adLayout;
                Handler handler = adLayout.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(AdListener.CLOSE_SIMPLE);
                }
            }
        }

    }
}
