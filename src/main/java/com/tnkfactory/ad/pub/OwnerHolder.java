/*
 * Immutable holder that keeps a reference to one RemoteWebView owner.
 */
package com.tnkfactory.ad.pub;

public final class OwnerHolder {

    public final RemoteWebView owner;

    public OwnerHolder(RemoteWebView owner) {
        this.owner = owner;
    }
}
