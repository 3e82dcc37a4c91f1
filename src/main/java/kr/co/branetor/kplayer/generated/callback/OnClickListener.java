/*
 * Adapts View.OnClickListener to one callback that also receives a fixed integer source id, so a
 * single Listener can handle clicks from many views and tell them apart by that id.
 */
package kr.co.branetor.kplayer.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public static interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
