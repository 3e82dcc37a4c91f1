/*
 * Handler subclass whose handleMessage receives the messages sent to this handler's queue.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Message;

public final class AdHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        throw null;
    }
}
