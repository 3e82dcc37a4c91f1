/*
 * Sets a decoded drawable on the ImageView held by a VideoIconLoadRunnable. It is posted through
 * that view, so the call runs on the view's UI thread.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.Drawable;

public final class SetImageDrawableRunnable implements Runnable {
    public final VideoIconLoadRunnable holder;
    public final Drawable drawable;

    public SetImageDrawableRunnable(VideoIconLoadRunnable holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.imageView.setImageDrawable(this.drawable);
    }
}
