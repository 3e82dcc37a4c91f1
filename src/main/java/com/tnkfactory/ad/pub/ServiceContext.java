/*
 * Pairs a VideoView with a Context as a ServiceProvider; both references are fixed at
 * construction.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class ServiceContext implements ServiceProvider {

    public final VideoView factory;
    public final Context context;

    public ServiceContext(VideoView factory, Context context) {
        this.factory = factory;
        this.context = context;
    }
}
