/*
 * Passes each touch on its view to the owner's contentView and returns false, so the touched view
 * still handles the event itself.
 */
package com.tnkfactory.ad.pub;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    public final RemoteWebView owner;

    public TouchListener(RemoteWebView currentInstance) {
        this.owner = currentInstance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        owner.contentView.onTouchEvent(event);

        return false;
    }
}
