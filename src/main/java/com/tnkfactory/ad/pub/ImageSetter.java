/*
 * Sets the given drawable on the owning ImageLoadTask's image view, on whichever thread runs this,
 * such as one it was posted to.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.Drawable;

public final class ImageSetter implements Runnable {
	public final Drawable drawable;
	public final ImageLoadTask owner;

	public ImageSetter(ImageLoadTask owner, Drawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		owner.imageView.setImageDrawable(drawable);
	}
}
