package com.tnkfactory.ad.pub;

import android.view.View;

// Stub click listener; every click throws.
public final class ThrowingClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		view.getContext();
		// Throwing null raises a NullPointerException, so callers see that type.
		throw null;
	}
}
