/*
 * Callback that starts the owning AdStartTask once onReady fires; onPrepared does nothing, so
 * being prepared alone starts nothing.
 */
package com.tnkfactory.ad.pub;

public final class EventForwardingListener implements AdEventCallback {
    public final AdStartTask owner;

    public EventForwardingListener(AdStartTask owner) {
        this.owner = owner;
    }

    @Override // com.tnkfactory.ad.pub.AdEventCallback
    public final void onPrepared() {
    }

    @Override // com.tnkfactory.ad.pub.AdEventCallback
    public final void onReady() {
        this.owner.start();
    }
}
