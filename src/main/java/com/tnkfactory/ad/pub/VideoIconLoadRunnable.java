/*
 * Downloads the image at the URL of the vdoIcons entry at position and decodes it into a Drawable.
 * It then posts a SetImageDrawableRunnable so the ImageView is updated on its own thread. The read
 * is a blocking network call, so this runnable belongs on a background thread.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class VideoIconLoadRunnable implements Runnable {
    public final ImageView imageView;
    public final AdData owner;
    public final int position;

    public VideoIconLoadRunnable(AdData owner, int position, ImageView imageView) {
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int position = this.position;
        AdData owner = this.owner;
        try {
            // An empty URL ends the run with no download and no change to the view.
            if (!TextUtils.isEmpty(((AdItem2) owner.vdoIcons.get(position)).url)) {
                InputStream is = (InputStream) new URL(((AdItem2) owner.vdoIcons.get(position)).url).getContent();
                try {
                    final Drawable drawable = Drawable.createFromStream(is, "src");
                    // Drawable.createFromStream returns null when decoding fails, and that null is
                    // still posted, which clears the image.
                    this.imageView.post(new SetImageDrawableRunnable(this, drawable));
                } finally {
                    // The stream is closed in finally, even when decoding throws.
                    is.close();
                }
            }
        } catch (IOException e) {
            // Only IOException is caught and printed; other errors, such as a position outside
            // vdoIcons, propagate to the caller.
            e.printStackTrace();
        }
    }
}
