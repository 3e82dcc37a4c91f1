/*
 * A Runnable that, when run, initializes ImpressionTracker and then tracks one impression for the
 * stored type and key.
 */
package com.tnkfactory.ad.pub;

public final class DeferredCall implements Runnable {
    public final String key;
    public final int type;

    public DeferredCall(String key, int type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final void run() {
        ImpressionTracker.init();

        String instanceKey = key;
        int adType = type;
        
        ImpressionTracker.track(adType, instanceKey);
    }
}
