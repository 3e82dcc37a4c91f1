/*
 * Forwards a button tap to the owning layout's handler as message 1, with the view's tag parsed as
 * an integer position in arg1.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
	public final AdLayout owner;

	public ButtonClickListener(AdLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Position stays 0 when the view is null or its tag is null or not numeric.
		int pos = 0;
		if(v != null) {
			String tag = (String) v.getTag();
			try { pos = Integer.parseInt(tag); } catch (Exception e) {} // avoid exception
		}

		Handler handler = owner.listener;
		if (handler != null) {
			Message msg = handler.obtainMessage(1, pos, 0);
			owner.listener.sendMessage(msg);
		}
	}
}
