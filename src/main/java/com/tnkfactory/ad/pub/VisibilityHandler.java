package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Every message, whatever its code, makes the owner's primary view visible. It
 * runs on the looper given to the constructor.
 */
public final class VisibilityHandler extends Handler {
    public final AdLayout owner;

    public VisibilityHandler(AdLayout owner, Looper l) {
        super(l);
        this.owner = owner;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        View view = this.owner.primaryView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
