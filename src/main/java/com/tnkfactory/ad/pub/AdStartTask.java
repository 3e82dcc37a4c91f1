/*
 * Starts one ad request per AdData. start() marks the data as nested, so any later call on the
 * same data returns at once. It then builds an AdRequestThread from two decoded strings, the ad id
 * and title, and the holder settings, hands it the impression URL list and runs it.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

import java.util.ArrayList;

public final class AdStartTask extends AdTaskBase {

    public final AdData config;

    public AdStartTask(Context context, AdData config) {
        super(context, config.adKey);
        this.config = config;
    }

    /**
     * Synchronized so that two threads calling this task cannot both pass the isNested check
     * before it is set.
     */
    public final synchronized void start() {
        if( config.isNested ) {
            // nothing to do.
            return;
        }
        else {
            config.isNested = true;
        }


        String name = StringDecoder.decrypt("d66d03d8e0");
        String tag = StringDecoder.decrypt("d66a0e95ec428242fe6f76462dea3cbf84");
        Object[] params = new Object[] { config.adId, config.title };
        AdSettings settings = config.adHolder;
        ArrayList<String> impressionUrls = config.impressionUrls;

        AdRequestThread thread = new AdRequestThread(context, endpoint, name, tag, params, settings);
        thread.callbacks = impressionUrls;
        thread.start();
    }
}
