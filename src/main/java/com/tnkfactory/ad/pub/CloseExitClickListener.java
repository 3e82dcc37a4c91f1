/*
 * Click handler that sends an empty AdListener.CLOSE_EXIT message to the owning AdLayout's
 * listener handler. When that handler is null, the click is ignored.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.view.View;

import com.tnkfactory.ad.AdListener;

public final class CloseExitClickListener implements View.OnClickListener {
    public final AdLayout owner;

    public CloseExitClickListener(AdLayout owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int what = AdListener.CLOSE_EXIT;
        // The handler is read at click time, so one set or cleared on the layout after this
        // listener was attached still takes effect.
        Handler handler = this.owner.listener;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
