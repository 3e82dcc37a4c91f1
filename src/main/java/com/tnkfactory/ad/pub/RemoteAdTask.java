/*
 * Starts a background ad request for a slot. The slot id and reward flag are sent with a
 * ContentHolder config, and the reply comes back through a ResultHandler to a ContentLoadCallback,
 * which prepares any web view before calling the caller's callback.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public abstract class RemoteAdTask extends AdTaskBase {

	public RemoteAdTask(Context context) {
		super(context);
	}

	public final void requestAd(String slotId, int supportReward, ResultCallback callback) {
		String requestTarget = StringDecoder.decrypt("d66d03d8f9");
		String requestAction = StringDecoder.decrypt("c17d15b7ed7d9878e7");
		Object[] params = new Object[]{slotId, supportReward};
		ContentHolder holder = new ContentHolder(this);

		ContentLoadCallback loadCallback = new ContentLoadCallback(context, callback);

		AdRequestThread requestThread = new AdRequestThread(context, endpoint, requestTarget, requestAction, params, null);
		requestThread.adConfig = holder;
		requestThread.useMessages = true;
		requestThread.handler = new ResultHandler(loadCallback);
		requestThread.start();
	}
}
