/*
 * When a view is attached to a window, pads it by the root window's system window insets on all
 * four sides so its content stays clear of the system bars. A null view, or one without root
 * insets, is left unchanged.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnAttachStateChangeListener {
	@Override
	public final void onViewDetachedFromWindow(View view) {}

	@Override
	public final void onViewAttachedToWindow(View view) {
		int i = PopupAdView.DEFAULT_INDEX;

		WindowInsets insets = null;
		if((view != null) && ((insets = view.getRootWindowInsets()) != null)) {
			int top = insets.getSystemWindowInsetTop();
			int bottom = insets.getSystemWindowInsetBottom();
			int left = insets.getSystemWindowInsetLeft();
			int right = insets.getSystemWindowInsetRight();
			
			view.setPadding(left, top, right, bottom);
		}
	}
	
	
}
