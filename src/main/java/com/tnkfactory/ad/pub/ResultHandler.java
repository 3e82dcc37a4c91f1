/*
 * Delivers a background result to a ResultCallback on the main thread: a message with what 1 calls
 * onError when obj is a Throwable and onSuccess otherwise.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultHandler extends Handler {

    public final ResultCallback callback;

    public ResultHandler(ResultCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            Object obj = msg.obj;
            // Messages with any other code are ignored.
            if (msg.what == 1) {
                ResultCallback callback = this.callback;
                if (obj instanceof Throwable) {
                    callback.onError((Throwable) obj);
                } else {
                    callback.onSuccess(obj);
                }
            }
        } catch (Throwable t) {
            // Exceptions from the callback are printed and swallowed, so the main looper keeps
            // running.
            t.printStackTrace();
        }
    }
}
