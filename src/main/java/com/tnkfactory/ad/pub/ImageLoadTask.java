/*
 * Downloads the image at the item's url on whichever thread runs this task and decodes it into a
 * Drawable. It then posts an ImageSetter to the ImageView, so the result is applied on the view's
 * UI thread. An empty or null url does nothing.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageLoadTask implements Runnable {
    public final AdItem2 source;
    public final ImageView imageView;

    public ImageLoadTask(AdItem2 source, ImageView imageView) {
        this.source = source;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        AdItem2 source2 = source;
        ImageView imageView2 = imageView;

        try {
            if (!TextUtils.isEmpty(source2.url)) {
                URL mUrl = new URL(source2.url);
                InputStream stream = (InputStream)mUrl.getContent();
                try {
                    Drawable drawable = Drawable.createFromStream(stream, "src");
                    imageView2.post(new ImageSetter(this, drawable));
                } finally {
                    // The stream is closed even when decoding throws. IOExceptions from fetching
                    // or closing are only printed, and the view keeps its current image.
                    stream.close();
                }
            }

            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }
}
