/*
 * Turns a single tap on a view into message 1 on the owning AdLayout's handler, with the view's
 * tag parsed into an integer id carried in arg1.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureTouchListener owner;
    public final View view;
    
    public TapListener(GestureTouchListener owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        AdLayout owner1 = owner.owner;
        String tag = (String) view.getTag();

        int id = 0;
        // A missing or non-numeric tag leaves the id at 0 instead of cancelling the tap.
        try {
            id = Integer.parseInt(tag);
        } catch(Exception ex) {}

        Handler listener = owner1.listener;
        if(listener != null) {
            Message msg = listener.obtainMessage(1, id, 0);
            owner1.listener.sendMessage(msg);
        }
        // The tap is reported as handled even when no handler is set and no message is sent.
        return true;
    }
}
