/*
 * Touch listener that passes an event to the owning PagerLayout's handleTouch only when it comes
 * from that layout's horizontalScroll view. For any other view it returns false, so the touch is
 * not consumed.
 */
package com.tnkfactory.ad.pub;

import android.view.MotionEvent;
import android.view.View;

public final class OwnerTouchListener implements View.OnTouchListener {
    public final PagerLayout owner;

    public OwnerTouchListener(PagerLayout owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (v != this.owner.horizontalScroll) {
            return false;
        }
        return this.owner.handleTouch(event);
    }
}
